/*
 * Formats log messages and writes them under one fixed Android log tag, prefixing each message
 * with a per-instance tag string. The constructor chosen sets that tag: a Base64 JSON descriptor,
 * a caller value with a level, or a caller value prefixed with process ids. debug, info and error
 * check Log.isLoggable first, then build their text through formatMessage.
 */
package auth.telemetry

import android.os.Build
import android.os.Process
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.support.AppLog
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.IllegalFormatException
import java.util.Locale

class TelemetryLogger : za.l {

    @JvmField
    val level: Int

    @JvmField
    val tag: String

    // Tag is the URL-safe Base64 of a JSON block naming the client library and environment
    constructor() {
        // This constructor uses level 2; only level 1 changes what toString returns.
        level = 2
        TextUtils.isEmpty("Auth0.Android")
        TextUtils.isEmpty("3.2.1")
        val tags = hashMapOf<String, String?>()
        tags.put("android", Build.VERSION.SDK_INT.toString())
        if (!TextUtils.isEmpty(null)) {
            tags.put("auth0.android", null)
        }
        val env = Collections.unmodifiableMap<String, String?>(tags)
        val envelope = hashMapOf<String, Any?>()
        envelope.put("name", "Auth0.Android")
        envelope.put("version", "3.2.1")
        envelope.put("env", env)
        val json = com.auth0.android.request.internal.b_2.a.toJson(envelope)
        // Flag 10 also includes NO_WRAP, so the encoded tag contains no line breaks.
        tag = String(Base64.encode(json.toByteArray(StandardCharsets.UTF_8), 10), StandardCharsets.UTF_8)
    }

    constructor(tag: String, level: Int) {
        this.level = level
        this.tag = tag
    }

    constructor(tag: String) {
        level = 0
        // Example: uid 10123, pid 4567 and tag X give "UID: [10123]  PID: [4567] X", with two
        // spaces before PID.
        this.tag = "UID: [${Process.myUid()}]  PID: [${Process.myPid()}] " + tag
    }

    fun debug(format: String, vararg args: Any?) {
        // 3, 4 and 6 are Log.DEBUG, INFO and ERROR, and formatting is skipped entirely when the
        // level is disabled.
        if (Log.isLoggable("PlayCore", 3)) {
            val message = tag.formatMessage(format, *args)
            Log.d("PlayCore", message)
        }
    }

    fun info(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", 4)) {
            val message = tag.formatMessage(format, *args)
            Log.i("PlayCore", message)
        }
    }

    fun error(throwable: RemoteException, format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", 6)) {
            val message = tag.formatMessage(format, *args)
            AppLog.logErrorWithThrowable("PlayCore", message, throwable)
        }
    }

    override fun r(): Any? {
        // Always throws an xa.l built from the tag, so r never returns normally.
        throw xa.l(tag)
    }

    override fun toString(): String =
        when (this.level) {
            1 -> "<$tag>"
            else -> super.toString()
        }

    companion object {
        @JvmStatic
        fun String.formatMessage(format: String, vararg args: Any?): String {
            var message: String = format
            // With no args the format is returned as written, so a stray % is never interpreted.
            if (args.size > 0) {
                try {
                    message = String.format(Locale.US, format, *args)
                } catch (e: IllegalFormatException) {
                    AppLog.logErrorWithThrowable("PlayCore", "Unable to format $format", e)
                    message = "$format [${TextUtils.join(", ", args)}]"
                }
            }
            return "$this : $message"
        }
    }
}
