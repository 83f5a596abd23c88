/*
 * Answers OkHttp authentication challenges by refreshing the access token and retrying the failed
 * request with the new bearer header. Returning null tells OkHttp to stop retrying. This happens
 * once logout has started, when a refresh fails without requiring logout, and, after logoutOnError
 * is called, for any thrown exception.
 */
package app.network3

import app.ui.Failure
import app.ui.Success
import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.Auth0Authentication
import au.com.valdevan.domain.model.Authentication
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.di.BaseAppInterface
import timber.log.Timber

class TokenAuthenticator internal constructor(
    private val authentication: Authentication,
    private val baseAppInterface: BaseAppInterface,
) : Authenticator {
    /**
     * Synchronized so that concurrent challenges on this instance refresh one at a time. The
     * runBlocking below blocks the calling OkHttp thread until the refresh finishes.
     */
    @Synchronized
    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        if ((baseAppInterface as BaseApplication).logoutStarted) return null
        var newAccessToken: String? = ""
        try {
            // Count the earlier responses of this call to cap the number of refresh attempts
            var responseCount = 0
            var priorResponse: Response? = response.priorResponse
            while (priorResponse != null) {
                responseCount++
                priorResponse = priorResponse.priorResponse
            }
            // For example, the fourth challenge in one call has three prior responses, so it is
            // abandoned with logout instead of another refresh.
            if (responseCount >= 3) throw Exception("Couldn't refresh token after 3 retries. Logging user out")
            runBlocking {
                when (val result = authentication.doRefreshWithTokenChecks()) {
                    is Success<*> -> {
                        // A Success holding null also ends in null below, so the request is not
                        // retried.
                        newAccessToken = result.value as String?
                    }
                    is Failure -> {
                        if (authentication is Auth0Authentication) {
                            // For Auth0, the shouldLogout check decides between logging out and
                            // quietly giving up. Any other Authentication logs out on every
                            // failure.
                            if (authentication.shouldLogout(result.failure as Exception)) {
                                throw Exception("Auth0 library didn't return token after refresh. Logging user out.", result.failure)
                            } else {
                                Timber.e(result.failure, "Auth0 library didn't return token after refresh, but logout not required")
                                newAccessToken = null
                            }
                        } else {
                            throw Exception("Authentication library didn't return token after refresh. Logging user out")
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            baseAppInterface.logoutOnError(exception, false)
            return null
        }
        return if (newAccessToken != null) {
            response.request
                .newBuilder()
                .header("Authorization", "Bearer $newAccessToken")
                .build()
        } else {
            null
        }
    }
}
