/*
 * Copies every request header listed in the current capabilities onto each outgoing request; when
 * no capabilities are available, the request proceeds unchanged.
 */
package app.network3

import android.app.Application
import app.auth.flow.FeatureFlagStore
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import app.config.CapabilityProvider

internal class CapabilityHeaderInterceptor(
    private val capabilityProvider: CapabilityProvider,
    application: Application,
    featureToggles: FeatureFlagStore,
) : BaseInterceptor(application, featureToggles) {
    override fun process(chain: RealInterceptorChain): Response {
        val requestBuilder = chain.request().newBuilder()
        capabilityProvider.getCapabilities()
            ?.requestHeaders
            ?.forEach {
                // header() replaces any existing value with that name, so a later entry with a
                // duplicate name overrides an earlier one.
                requestBuilder.header(it.name, it.value)
            }
        return chain.proceed(requestBuilder.build())
    }
}
