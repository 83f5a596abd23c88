package com.tealium.core

import com.tealium.dispatcher.Dispatch

/**
 * Stand-in for the Tealium analytics SDK, which no registry serves: it holds a visitor and a
 * session and sends nothing. It keeps the trace id joined (joinTrace/leaveTrace) and a scope to call them in.
 */
class Tealium {
    val visitorInfo = VisitorInfo()
    val session = Session()
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
    var traceId: String? = null

    fun joinTrace(id: String) { traceId = id }

    fun leaveTrace() { traceId = null }

    fun track(dispatch: Dispatch) {}

    class VisitorInfo(val visitorId: String? = null)

    class Session(val id: Long = 0L)

    companion object {
        private val instances = mutableMapOf<String, Tealium>()

        /** Makes an instance under the name and calls onReady on it at once; it sends nothing. */
        fun create(name: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium =
            Tealium().also { instances[name] = it; onReady?.invoke(it) }
    }
}
