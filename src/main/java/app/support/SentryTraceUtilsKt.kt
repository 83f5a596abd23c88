/*
 * Decides whether a request to url gets trace data, and builds it if so. It returns null when
 * trace sampling is off or the url is not a propagation target. Otherwise the data comes from the
 * instrumentation object when it is present and r() is false. Failing that, it comes from the
 * trace context read out of the current scope.
 */
package app.support

import app.auth0.TraceContext
import app.dispatch.BroadcastHelper
import app.tracing.PropagationData

fun resolveTraceDebugMeta(
    sentryOptions: io.sentry.J_2,
    url: String?,
    targets: List<String>?,
    instrumentation: io.sentry.U?
): io.sentry.internal.debugmeta.c_2? {
    val options = sentryOptions.t()
    // Both checks run before any scope access, so non-target requests cost nothing further.
    if (!options.isTraceSampling || !TracePropagation.isTarget(url, options.tracePropagationTargets)) {
        return null
    }
    val currentOptions = sentryOptions.t()

    if (instrumentation != null && !instrumentation.r()) {
        return io.sentry.internal.debugmeta.c_2(
            instrumentation.f(),
            27,
            instrumentation.v(targets)
        )
    }

    // The scope callback stores the current trace context in the holder
    val store = BroadcastHelper('\u0000', 29)
    // The holder is cleared first, so if the callback stores nothing, the function returns null
    // below.
    store.value = null
    sentryOptions.m(io.sentry.instrumentation.file.c_2(store, 2, currentOptions))
    val resource = store.value as TraceContext? ?: return null

    // Baggage headers are only built when the context carries propagation data; otherwise the map
    // is null.
    val propagationHeaderMap = (resource.baggage as PropagationData?)?.let { io.sentry.c_2.a(it, targets) }
    return io.sentry.internal.debugmeta.c_2(
        com.braintreepayments.api.k(
            resource.traceId as io.sentry.protocol.SentryId,
            resource.spanId as io.sentry.SpanId,
            null,
            28
        ),
        27,
        propagationHeaderMap
    )
}
