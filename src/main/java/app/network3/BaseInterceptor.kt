/*
 * Gives subclasses a process hook that intercept wraps with optional failure logging, gated by the
 * NETWORK_LOGGING_ENABLED feature flag.
 */
package app.network3

import android.app.Application
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

abstract class BaseInterceptor(
    application: Application,
    private val featureToggles: FeatureFlagStore,
) : Interceptor {
    @Throws(IOException::class)
    abstract fun process(chain: RealInterceptorChain): Response?

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            // The cast assumes OkHttp passes in its RealInterceptorChain. A null from process
            // becomes an IllegalArgumentException via requireNotNull.
            requireNotNull(process(chain as RealInterceptorChain)).apply {
                // Only 400 and 5xx responses are logged; a 404 or 401 passes through without a log
                // entry.
                if (code >= 500 || code == 400) {
                    if (featureToggles.isEnabled(FeatureFlag.NETWORK_LOGGING_ENABLED)) logResponse(chain.request(), this)
                }
            }
        } catch (e: HttpException) {
            // With logging on, the HttpException is logged from its raw response and the original
            // request is sent again down the chain. With logging off, the exception propagates.
            if (featureToggles.isEnabled(FeatureFlag.NETWORK_LOGGING_ENABLED)) {
                val response = requireNotNull(e.response()).raw()
                logResponse(chain.request(), response)
                return chain.proceed(chain.request())
            }
            throw e
        }
    }

    private companion object {
        fun logResponse(
            original: Request,
            response: Response,
        ) {
            // Logs the response message, passing the correlation header, URL, method and status
            // code as extra arguments.
            Timber.d(
                response.message,
                mapOf(
                    "Nib-CorrelationId" to response.header("Nib-CorrelationId"),
                    "url" to original.url,
                ),
                mapOf(
                    "http.url" to original.url,
                    "http.method" to original.method,
                    "http.statusCode" to response.code,
                ),
                listOf(original.url, response.code),
            )
        }
    }
}
