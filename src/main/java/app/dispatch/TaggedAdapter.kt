/*
 * Adapts many unrelated callback and delegate interfaces through one class. Each constructor
 * records a numeric kind and stores a single collaborator in target. Every method then casts
 * target to the type it needs and forwards to it, so a method called on an instance built for a
 * different collaborator throws ClassCastException. Only the kind(Int) constructor, k and toString
 * branch on kind. The companion object converts throwables into Sentry exception records and
 * writes log lines under a fixed tag.
 */
package app.dispatch

import A.A_2
import A.K0_2
import A.M0_2
import A.e_2
import A.t_2
import A.u_2
import A.w_2
import app.ui.binding.FormScreenBindingBase
import app.dispatch2.TaskRunner
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.braintreepayments.api.E1_2
import com.braintreepayments.api.O1_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

class TaggedAdapter : M0_2<t_2>, E9.c_2, E.b_2<Float, t_2>, I.m_2, retrofit2.Callback<Any?>, retrofit2.Converter<Any?, Any?>,
    M8.d_2<Any?>, androidx.databinding.i_2, Sd.n_2, V9.f_2<Any?>, OnCompleteListener<Any?>, E1_2,
    d8.j_2<Any?, Any?>, o.w_2 {

    /**
     * Read only by the kind(Int) constructor, k and toString; every other method depends solely on
     * what target holds at runtime.
     */
    @JvmField
    val kind: Int
    /**
     * Assigned by the constructors and never reassigned in this class; the marker constructor
     * leaves it null, which only the nullable casts in A, hideKeyboard and requestFocusSafely
     * tolerate.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(braintreeClient: com.braintreepayments.api.F_2) {
        kind = 20
        target = braintreeClient
    }

    /**
     * Only the adapter is kept, and p later casts target back to xa.v_2 to read the response body.
     */
    constructor(owner: xa.f_2?, adapter: xa.v_2?) {
        kind = 8
        target = adapter
    }

    /**
     * Converts the delay to milliseconds before posting TaskRunner(11, this) on the main looper,
     * so 5 seconds becomes 5000 ms; target holds the status observable while the monitor wrapping
     * it receives activity lifecycle callbacks.
     */
    constructor(application: Application, delaySeconds: Long) {
        kind = 19
        val handler = Handler(Looper.getMainLooper())
        val statusObservable = bb.b_2()
        val monitor = bb.a_2(statusObservable)
        target = statusObservable
        // A negative delay skips the delayed task, but the lifecycle monitor is still registered
        // below.
        if (delaySeconds >= 0) {
            handler.postDelayed(TaskRunner(11, this), TimeUnit.SECONDS.toMillis(delaySeconds))
        }
        application.registerActivityLifecycleCallbacks(monitor)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 22 builds the JSONObject that the set* methods and toString use, and kind 28 stores
        // a main-looper Handler; any kind not listed gets an empty node vector with capacity 16,
        // which dispatchEvent, removeEmptyNodes and updateAll expect.
        when (kind) {
            13 -> target = S1.j_2(this)
            22 -> {
                val json = JSONObject()
                target = json
                try {
                    // A JSONException here is ignored, leaving the object without the platform
                    // entry.
                    json.put("platform", "android")
                } catch (e: JSONException) {
                }
            }

            28 -> target = Handler(Looper.getMainLooper())
            else -> target = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<I0.g_2>(16), 0)
        }
    }

    constructor(first: Float, second: Float, vector: t_2?) {
        kind = 0
        // Without a vector the animation comes from b3.k(first, second); either way it is wrapped
        // in bf.c_2, which a, q, s, u and d cast target to.
        val animations: u_2 = if (vector != null) {
            K0_2(first, second, vector)
        } else {
            b3.k(first, second)
        }
        target = bf.c_2(animations)
    }

    companion object {
        @JvmStatic
        fun createException(
            throwable: Throwable,
            info: io.sentry.protocol.Mechanism?,
            id: Long?,
            items: List<Any?>?,
            marked: Boolean
        ): io.sentry.protocol.SentryException {
            // For java.lang.IllegalStateException the type becomes IllegalStateException and the
            // module java.lang; a class with no package keeps its full name and gets a null
            // module.
            val pkg = throwable.javaClass.getPackage()
            var name = throwable.javaClass.name
            val exception = io.sentry.protocol.SentryException()
            val message = throwable.message
            // Strip the package prefix from the class name
            if (pkg != null) {
                name = name.replace(pkg.name + ".", "")
            }
            val module = if (pkg != null) pkg.name else null
            // A stack trace is attached only when frames are supplied and the list is non-empty;
            // marked then flags it as a snapshot.
            if (items != null && !items.isEmpty()) {
                val trace = io.sentry.protocol.SentryStackTrace(items as List<io.sentry.protocol.SentryStackFrame>)
                if (marked) {
                    trace.snapshot = true
                }
                exception.stacktrace = trace
            }
            exception.threadId = id
            exception.type = name
            exception.mechanism = info
            exception.module = module
            // The throwable's message can be null, so value may be null too.
            exception.value = message
            return exception
        }

        @JvmStatic
        fun log(message: String) {
            Xa.m_2.a("Tealium-CollectDispatcher-1.1.1", message)
        }
    }

    override fun zza(): Any {
        // Walks target.b.b to reach the context that the returned D9.c_2 is built from.
        val context = ((target as w_2).b as D9.e_2).b
        return D9.c_2(context)
    }

    override fun C(name: Zd.g_2): Sd.o_2? {
        val key = name.b()
        // Only the names d1 and d2 map to Td.d_2, with index 0 and 1; any other name returns null.
        if ("d1" == key) {
            return Td.d_2(this, 0)
        }
        if ("d2" == key) {
            return Td.d_2(this, 1)
        }
        return null
    }

    override fun p(obj: Any?): Any? {
        val body = obj as okhttp3.ResponseBody
        // Reuses the reader cached on the body, or builds one with the content type's charset
        // (UTF-8 when no content type or charset is given) and caches it for later reads.
        var reader = body.a
        if (reader == null) {
            val source = body.d()
            val contentType = body.c()
            val charset: Charset = contentType?.a(Charsets.UTF_8) ?: Charsets.UTF_8
            reader = hf.N_2(source, charset)
            body.a = reader
        }
        val jsonReader = Ca.a_2(reader)
        jsonReader.q0(xa.s_2.LEGACY_STRICT)
        try {
            val value: Any? = (target as xa.v_2).a(jsonReader)
            // Trailing content is rejected: for a body of two JSON objects back to back, the
            // adapter reads the first, the next token is not END_DOCUMENT, and this throws.
            if (jsonReader.n0() != Ca.b_2.END_DOCUMENT) {
                throw xa.l("JSON document was not fully consumed.")
            }
            return value
        } finally {
            // The body is closed whether parsing succeeds or throws.
            body.close()
        }
    }

    override fun A(client: Any?, completion: Any?) {
        val gmsClient = client as h8.c_2
        val source = completion as M8.g_2
        val service = gmsClient.q() as h8.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.f)

        // A 0 or 1 marker precedes the request so the receiver can tell an absent request from a
        // present one.
        val request = target as f8.j_2?
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }

        try {
            // A null reply parcel is passed, so no reply is read; the request parcel is recycled
            // even if transact throws.
            service.e.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // Completion is signalled only after transact returns; an exception from transact skips
        // it.
        source.b(null)
    }

    fun dispatchEvent(input: x.l, layout: androidx.compose.ui.layout.LayoutCoordinates, event: w7.p_2, flag: Boolean): Boolean {
        val nodes = target as androidx.compose.runtime.collection.MutableVector<*>
        val count = nodes.size
        var handled = false
        if (count > 0) {
            val array = nodes
            var i = 0
            do {
                // The call comes before the OR so that every node receives the event even after an
                // earlier node has handled it.
                handled = (array[i] as I0.g_2).B(input, layout, event, flag) || handled
                i++
            } while (i < count)
        }
        return handled
    }

    fun removeEmptyNodes(event: w7.p_2) {
        val nodes = target as androidx.compose.runtime.collection.MutableVector<*>
        // Iterates from the end so that removing an entry does not shift the indices still to be
        // visited.
        for (i in nodes.size - 1 downTo 0) {
            if ((nodes[i] as I0.g_2).d.b == 0) {
                nodes.removeAt(i)
            }
        }
    }

    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        val failure = Result.failure<Any?>(t)
        (target as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(failure)
    }

    /**
     * A successful response with a null body fails the continuation with
     * KotlinNullPointerException naming the declaring class and method, a successful response with
     * a body resumes it with that body, and an unsuccessful one fails it with HttpException.
     */
    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        val successful = response.a.d()
        val continuation = target as kotlinx.coroutines.CancellableContinuation<Any?>
        if (successful) {
            val body = response.b
            if (body == null) {
                val request = call.r()
                // The !! makes a request without an Invocation tag throw NullPointerException
                // instead of resuming the continuation.
                val invocation = retrofit2.Invocation::class.java.cast(request.e[retrofit2.Invocation::class.java])!!
                val exception = KotlinNullPointerException(
                    "Response from " + invocation.a.name + "." + invocation.c.name +
                        " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure(exception))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            continuation.resumeWith(Result.failure(retrofit2.HttpException(response)))
        }
    }

    fun onCustomAction(i: Int, info: S1.i_2?, s1: String?, bundle: Bundle?) {
    }

    override fun h(i: Int): Float {
        val state = target as J.H_2
        val items = state.k().a as List<*>
        var item: J.k? = null
        // Returns the stored offset of the item whose index equals i; when no item matches, it
        // estimates the offset from the first index.
        for (index in 0 until items.size) {
            val candidate = items[index] as J.k
            if (candidate.a == i) {
                item = candidate
                break
            }
        }
        val f = if (item == null) {
            val distance = (i - state.j()).toFloat()
            val size = state.m()
            // For example, with j()=7, c=8, m()=100, a float state of 20 and n()=1, index 10
            // yields 3*108 - 20 = 304.
            distance * ((state.o.value as J.z_2).c + size) - (state.c.d as androidx.compose.runtime.MutableFloatState).floatValue * state.n()
        } else {
            item.m.toFloat()
        }
        return f
    }

    override suspend fun i(scope: D.B0_2, f: Float, f1: Float, step: E.d_2): E.a_2<Float, t_2> {
        return E.l.a(scope, f, e_2.b(0f, f1, 28), target as A_2, step)
    }

    override fun k(obj: JSONObject?, e: Exception?) {
        // Kind 21 forwards to O_2.a with the parts held by V6.a_2; all other kinds parse obj for
        // the listener.
        when (kind) {
            21 -> {
                val callback = target as V6.a_2
                com.braintreepayments.api.O_2.a(
                    callback.d as com.braintreepayments.api.O_2,
                    obj,
                    e,
                    callback.b as com.braintreepayments.api.h0_2
                )
            }

            else -> {
                val listener = target as com.braintreepayments.api.x0_2
                if (obj != null) {
                    try {
                        // A parse failure is reported as the error with no result; a null obj
                        // passes the incoming exception through unchanged.
                        listener.i(O1_2.a(obj), null)
                    } catch (je: JSONException) {
                        listener.i(null, je)
                    }
                } else {
                    listener.i(null, e)
                }
            }
        }
    }

    fun tokenizeCard(tokenizePayload: JSONObject, callback: TaggedAdapter) {
        val client = target as com.braintreepayments.api.F_2
        // The started event is recorded before the request is sent, and the reply goes to a
        // handler built from this adapter, the client and the caller's callback.
        client.d("card.graphql.tokenization.started", null)
        client.e(tokenizePayload.toString(), com.braintreepayments.api.k(this, client, callback, 18))
    }

    fun tokenizePaymentMethod(paymentMethod: Ha.e_2, callback: E1_2) {
        // A payment method whose e() returns cards is posted to /v1/payment_methods/cards.
        val path = "payment_methods/" + paymentMethod.e()
        val url = "/v1/$path"
        val client = target as com.braintreepayments.api.F_2
        // The client's value is assigned before a() is serialized into the request body.
        paymentMethod.b = client.c
        client.d("card.rest.tokenization.started", null)
        client.f(url, paymentMethod.a().toString(), V6.a_2(this, client, callback, 18))
    }

    override fun onSuccess(o1: Any?) {
        ((target as w_2).b as M8.g_2).a.r()
    }

    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            val imm: InputMethodManager = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    fun setIntegration(s1: String?) {
        try {
            (target as JSONObject).put("integration", s1)
        } catch (e: JSONException) {

        }
    }

    fun setSessionId(s1: String?) {
        try {
            (target as JSONObject).put("sessionId", s1)
        } catch (e: JSONException) {

        }
    }

    fun handleStatusResponse(i: Int, response: String) {
        // Only logs the status code and message under the fixed tag.
        Xa.m_2.a("Tealium-CollectDispatcher-1.1.1", "status code: ${i}, message: ${response}")
        target as Wa.c_2
    }

    fun setVersion() {
        try {
            (target as JSONObject).put("version", "4.45.0")
        } catch (e: JSONException) {

        }
    }

    override fun a(): Boolean {
        target as bf.c_2
        return false
    }

    override fun b(): Int {
        // This and the neighbouring e, j, f and l overrides read or update the J.H_2 state held in
        // target.
        return (target as J.H_2).l()
    }

    override fun q(time: Long, start: t_2, end: t_2, velocity: t_2): t_2 {
        return (target as bf.c_2).q(time, start, end, velocity)
    }

    fun handleResult(i: Int, i1: Int, bundle: Bundle?): Boolean {
        return false
    }

    override fun s(start: t_2, end: t_2, velocity: t_2): t_2 {
        return (target as bf.c_2).s(start, end, velocity)
    }

    override fun u(time: Long, start: t_2, end: t_2, velocity: t_2): t_2 {
        return (target as bf.c_2).u(time, start, end, velocity)
    }

    override fun c(menu: androidx.appcompat.view.menu.MenuBuilder, flag: Boolean) {
        // For a submenu, the panel is looked up by its root menu, because the panel holds the root
        // rather than the submenu.
        val root = menu.k()
        val isSubMenu = root !== menu
        val closed = if (isSubMenu) root else menu
        val delegate = target as j.z_2
        val panels = delegate.L
        // A null panel list counts as zero panels, so no panel is found and nothing happens.
        val count = if (panels != null) panels.size else 0

        var panel: j.y_2? = null
        var i = 0
        while (i < count) {
            val candidate = panels!![i]
            if (candidate != null && candidate.h === closed) {
                panel = candidate
                break
            }
            i++
        }
        if (panel != null) {
            // A closed submenu reports the root menu through q and then closes the panel with
            // true; a top-level menu closes it using the caller's flag.
            if (isSubMenu) {
                delegate.q(panel.a, panel, root)
                delegate.s(panel, true)
            } else {
                delegate.s(panel, flag)
            }
        }
    }

    override fun e(): Int {
        return (target as J.H_2).e
    }

    override fun d(start: t_2, end: t_2, velocity: t_2): Long {
        return (target as bf.c_2).d(start, end, velocity)
    }

    override fun j(): Int {
        return (target as J.H_2).d
    }

    fun findTab(i: Int): S1.i_2? {
        return null
    }

    fun findTabById(i: Int): S1.i_2? {
        return null
    }

    override fun n(name: Zd.g_2, o1: Any?) {
        val key = name.b()
        val isKind = "k" == key
        val header = target as Td.f_2
        // Each key updates a header field only when the value has the expected type; empty strings
        // are ignored for xs and pn.
        if (isKind) {
            if (o1 is Int) {
                header.g = Td.b_2.getById(o1)
            }
        } else if ("mv" == key) {
            if (o1 is IntArray) {
                header.a = o1
            }
        } else if ("xs" == key) {
            if (o1 is String) {
                if (o1.length > 0) {
                    header.b = o1
                }
            }
        } else if ("xi" == key) {
            if (o1 is Int) {
                header.c = o1
            }
        } else if ("pn" == key && o1 is String && o1.length > 0) {
            // The "pn" value is accepted but not stored
        }
    }

    override fun m() {
    }

    override fun y(classId: Zd.b_2, name: Zd.g_2): Sd.n_2? {
        return null
    }

    override fun f(): Int {
        // Returns the index of the last item; an empty list makes last() throw
        // NoSuchElementException.
        return ((target as J.H_2).k().a as List<*>).last().let { it as J.k }.a
    }

    override fun o(name: Zd.g_2, classId: Zd.b_2, entry: Zd.g_2) {
    }

    override fun z(name: Zd.g_2, value: ee.f_2) {
    }

    override fun l(i: Int) {
        val state = target as J.H_2
        // For any nonzero n() this is zero, so the float state is reset while the int state takes
        // the new index.
        val f = 0f / state.n()
        val position = state.c
        (position.c as androidx.compose.runtime.MutableIntState).intValue = i
        (position.f as I.G_2).b(i)
        (position.d as androidx.compose.runtime.MutableFloatState).floatValue = f
        // Clears e, and then l() is called on the value of w only when that value is not null.
        position.e = null
        (state.w.value as O0.H_2?)?.l()
    }

    override fun w() {
        val binding = target as FormScreenBindingBase

        val checkedRadioButtonId = binding.E.getCheckedRadioButtonId()
        // With no model bound, the checked id is read but discarded.
        val model = binding.J ?: return
        val data = model.j
        if (data != null) {
            data.k(checkedRadioButtonId)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }

    fun requestFocusSafely() {
        val anchor = target as View? ?: return
        // Unless the anchor is in edit mode or is a text editor, whatever view currently has focus
        // under its root is used; otherwise the anchor requests focus itself.
        var view: View? = if (!anchor.isInEditMode && !anchor.onCheckIsTextEditor()) {
            anchor.getRootView().findFocus()
        } else {
            anchor.requestFocus()
            anchor
        }
        // Fall back to the content view when nothing holds focus
        if (view == null) {
            view = anchor.getRootView().findViewById<View>(android.R.id.content)
        }

        // The runnable is posted only when the chosen view's window has focus.
        if (view != null && view.hasWindowFocus()) {
            view.post(R1.z_2(view, 0))
        }
    }

    fun updateAll() {
        val nodes = target as androidx.compose.runtime.collection.MutableVector<*>
        var i = 0
        while (i < nodes.size) {
            val node = nodes[i] as I0.g_2
            // An entry is removed right after S() runs on it, without advancing i, because
            // removeAt moves the next entry into slot i; for [A kept, B dropped, C kept], i goes
            // 0, 1, and then C is handled at 1.
            if (!node.c.m) {
                node.S()
                nodes.removeAt(i)
            } else {
                i++
                node.M()
            }
        }
    }

    override fun v(menu: androidx.appcompat.view.menu.MenuBuilder): Boolean {
        // Only the root menu is handled; the callback is notified only when F is set, a callback
        // exists and Q is false, and the method returns true in every case.
        if (menu === menu.k()) {
            val delegate = target as j.z_2
            if (delegate.F) {
                val callback = delegate.l_2.getCallback()
                if (callback != null && !delegate.Q) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    @Throws(GeneralSecurityException::class)
    override fun t(name: String): Any? {
        // Only providers that are actually installed are kept, in this order of preference.
        val providerNames = arrayOf<String?>("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val list: ArrayList<Provider> = ArrayList()
        var i = 0
        while (i < 3) {
            val provider: Provider? = Security.getProvider(providerNames[i])
            if (provider != null) {
                list.add(provider)
            }
            i++
        }
        // Try each available provider in order, remembering the first failure
        var lastException: Exception? = null
        for (provider in list) {
            try {
                // The first provider that succeeds supplies the result; a failure moves on to the
                // next provider.
                return (target as V9.h_2).e(name, provider)
            } catch (e2: Exception) {
                if (lastException == null) {
                    lastException = e2
                }
            }
        }
        // The first failure becomes the cause; if none of the providers is installed, the cause is
        // null.
        throw GeneralSecurityException("No good Provider found.", lastException)
    }

    override fun toString(): String {
        when (kind) {
            22 -> {
                // Kind 22 returns the JSON built by the constructor and setters, for example
                // {"platform":"android","sessionId":"s"}; key order is not guaranteed.
                val obj = target as JSONObject
                return obj.toString()
            }

            else -> {
                return super.toString()
            }
        }
    }
}
