/*
 * Adds a bearer token, and where required an identity header, to requests bound for one gateway
 * host before passing them down the chain. The token and identity come from Authentication.
 * Whether the identity header is needed depends on AuthConfigReader and on an annotation on the
 * Retrofit method that created the request.
 */
package app.network3

import android.app.Application
import au.com.valdevan.domain.model.Authentication
import app.auth.flow.FeatureFlagStore
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.Response
import retrofit2.Invocation
import timber.log.Timber
import v6.AllowNoIdentityId
import app.config.AuthConfigReader
import java.io.IOException

class AuthInterceptor internal constructor(
    application: Application,
    private val authentication: Authentication,
    private val authConfigProvider: AuthConfigReader,
    featureToggles: FeatureFlagStore,
) : BaseInterceptor(application, featureToggles) {
    override fun process(chain: RealInterceptorChain): Response {
        Timber.tag("debug_auth")
        val request = chain.request()
        Timber.d("Starting Network request: $request")
        val token = authentication.currentToken

        val requestBuilder = request.newBuilder()
        if (token != null) {
            val url = request.url
            // The check asks whether the fixed URL string contains the request host. Any host that
            // is a substring of that string qualifies, including the exact gateway host.
            if ("https://api-gateway.insurer.example".contains(url.host)) {
                requestBuilder.addHeader("Authorization", "Bearer $token")
                // By default any request has to have nib-identityId header
                // unless it is marked as AllowNoIdentityId
                val tagMethod = request.tag(Invocation::class.java)?.method()
                if (tagMethod?.isAnnotationPresent(AllowNoIdentityId::class.java) != true && authConfigProvider.hasMultiIdentity()) {
                    // Falls back from the selected party to the first identity's accountId. With
                    // neither, the IOException fails the call before it is sent.
                    val nibIdentityId = authentication.selectedPartyId ?: authentication.greenPassIdentities.firstOrNull()?.accountId ?: throw IOException("No available value for nib-identityId header, but it is required for this URL: $url")
                    requestBuilder.addHeader("nib-identityId", nibIdentityId)
                }
            } else {
                Timber.tag("debug_auth")
                Timber.d("Network request token null, proceeding anyway.")
            }
        } else {
            Timber.tag("debug_auth")
            Timber.d("Network request token null, proceeding anyway.")
        }
        return chain.proceed(requestBuilder.build())
    }
}
