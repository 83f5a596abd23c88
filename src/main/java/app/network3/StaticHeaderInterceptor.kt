/*
 * Either stamps client headers onto the request or rewrites its URL, chosen by the kind passed at
 * construction.
 */
package app.network3

import app.support.fillAppPlaceholders
import android.app.Application
import android.os.Build
import app.auth.flow.FeatureFlagStore
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import app.di.BuildInfo
import java.util.TimeZone

internal class StaticHeaderInterceptor(
    application: Application,
    featureToggles: FeatureFlagStore,
    private val kind: Int,
) : BaseInterceptor(application, featureToggles) {
    override fun process(chain: RealInterceptorChain): Response {
        // Kind 0 adds the OS version, default time zone ID and build date headers. Every other
        // value, for example 1, only runs the URL through fillAppPlaceholders.
        when (kind) {
            0 -> {
                val request = chain.request()
                val requestBuilder = request.newBuilder()
                // header() overwrites any value of the same name already on the request rather
                // than adding a second one.
                requestBuilder.header("X-OS-VERSION", Build.VERSION.RELEASE)
                requestBuilder.header(
                    "X-CLIENT-TIMEZONE",
                    TimeZone.getDefault().id,
                )
                requestBuilder.header(
                    "X-APP-BUILD-DATE",
                    BuildInfo.buildDate.toString(),
                )
                return chain.proceed(requestBuilder.build())
            }

            else -> {
                val request = chain.request()
                val requestBuilder = request.newBuilder()
                // The rewritten string must still parse as a URL, since Request.Builder.url throws
                // IllegalArgumentException for an invalid one.
                val updatedUrl = request.url.toString().fillAppPlaceholders()
                requestBuilder.url(updatedUrl)
                return chain.proceed(requestBuilder.build())
            }
        }
    }
}
