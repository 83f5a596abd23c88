/*
 * Packs one of several deferred callbacks into a Runnable so it can be posted and run later. The
 * public constructors reuse the same fields. statusCode holds a response status, a toast duration
 * or a request code, and responseText holds a response body, a message, a result wrapper or a send
 * exception. run() casts target and responseText according to kind.
 */
package app.claims.dispatch

import android.content.Intent
import android.content.IntentSender
import android.widget.Toast
import app.navigation2.BaseInsetsActivity
import java.io.Serializable
import timber.log.Timber

// kind selects what run() does: 0 forwards a result, 1 shows a toast,
// 2 dispatches a synchronous activity result, anything else reports a send-intent failure.
class CallbackRunnable private constructor(
    private val kind: Int,
    private val target: Any,
    private val statusCode: Int,
    private val responseText: Any?
) : Runnable {
    constructor(callback: ApiRepository, statusCode: Int, responseText: Serializable) : this(
        0,
        callback,
        statusCode,
        responseText
    )

    constructor(activity: BaseInsetsActivity, message: String, duration: Int) : this(
        1,
        activity,
        duration,
        message
    )

    /**
     * The caller's kind goes straight to run(), where only 2 and values above 2 treat target as a
     * registry.
     */
    constructor(registry: d.l, requestCode: Int, payload: Any, kind: Int) : this(
        kind,
        registry,
        requestCode,
        payload
    )

    override fun run() {
        when (kind) {
            0 -> {
                (target as ApiRepository).handler.handle(statusCode, responseText as Serializable)
            }
            1 -> {
                val message = responseText as String
                try {
                    // statusCode carries the toast duration in this branch; a failure is logged
                    // and not rethrown.
                    Toast.makeText(target as BaseInsetsActivity, message, statusCode).show()
                } catch (e: Exception) {
                    Timber.Forest.e(e, "Failed to toast $message")
                }
            }
            2 -> {
                val registry: g.i_2 = target as d.l
                val result = (responseText as Z7.i_2).b
                // The request code maps to a key; a code with no key drops the result.
                val key = registry.a.get(statusCode) as String?
                if (key != null) {
                    val entry = registry.e.get(key) as g.e_2?
                    if (entry?.a == null) {
                        registry.g_3.remove(key)
                        registry.f.put(key, result)
                    } else {
                        val callback = entry.a as androidx.activity.result.ActivityResultCallback<Any?>
                        // The result is delivered only when removing the key succeeds, so a key
                        // that is no longer in d gets no call.
                        if (registry.d.remove(key)) {
                            callback.onActivityResult(result)
                        }
                    }
                }
            }
            else -> {
                val registry: g.i_2 = target as d.l
                val exception = responseText as IntentSender.SendIntentException
                // The send failure is wrapped in an intent carrying the exception extra and handed
                // to the registry with the request code and result code 0
                // (Activity.RESULT_CANCELED).
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                registry.a(statusCode, 0, intent)
            }
        }
    }
}
