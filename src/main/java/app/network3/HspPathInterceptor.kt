package app.network3

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import app.benefits.header.AppConfig
import java.io.IOException

/**
 * When enabled, rewrites the request URL so that the mobile BFF path segment carries the configured
 * BFF slice suffix, unless the URL already contains "HSP" or the suffixed segment.
 */
class HspPathInterceptor(private val enabled: Boolean) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = (chain as RealInterceptorChain).request()
        val request = original.newBuilder()

        if (enabled) {
            var path = original.url.toString()
            // The suffix is added only when a slice is set and the URL has neither "HSP" nor the
            // suffixed name, so it is never applied twice. E.g. slice "a":
            // ".../nib-hsp-mobile-bff/x" becomes ".../nib-hsp-mobile-bff_a/x".
            if (AppConfig.bffSlice?.isNotBlank() == true && !path.contains("HSP") && !path.contains("nib-hsp-mobile-bff_${AppConfig.bffSlice}")) {
                path = path.replace("nib-hsp-mobile-bff", "nib-hsp-mobile-bff_${AppConfig.bffSlice}")
            }
            request.url(path)
        }

        return chain.proceed(request.build())
    }
}
