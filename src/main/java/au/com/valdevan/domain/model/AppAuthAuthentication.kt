/*
 * Keeps an AppAuth AuthState as serialized JSON under the single "accessToken" preferences key and
 * reads tokens out of it. Each read parses the JSON again. A refresh runs through
 * performActionWithFreshTokens, and the updated state is written back before the suspended caller
 * resumes.
 */
package au.com.valdevan.domain.model

import android.content.SharedPreferences
import net.openid.appauth.AuthState
import net.openid.appauth.AuthState.AuthStateAction
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppAuthAuthentication(
    preferences: SharedPreferences,
    private val authService: AuthorizationService,
    jwtHandler: JWTIdentityUtil
) : Authentication(jwtHandler, preferences) {

    override fun updateAuthenticationResponse(response: Any) {
        // The response must be a String, the serialized AuthState; any other type fails the cast
        // with a ClassCastException.
        getSharedPreferences().edit().putString("accessToken", response as String)
            .apply()
    }

    override fun clearData() {
        getSharedPreferences().edit().remove("accessToken")
            .apply()
    }

    fun getAuthState(): AuthState? {
        val jsonAuthState = getSharedPreferences().getString("accessToken", null)
        // Nothing is cached: each call parses the stored JSON again, so a write is seen by the
        // next read.
        jsonAuthState?.let { return AuthState.jsonDeserialize(jsonAuthState) }

        return null
    }

    override suspend fun getCurrentToken(): String? {
        return getAuthState()?.accessToken
    }

    /**
     * The caller stays suspended until AppAuth runs the callback. Each path resumes it once, with
     * null when no state is saved or the refresh fails.
     */
    override suspend fun getRefreshTokenAsync(): String? = suspendCoroutine { cont ->
        val authState = getAuthState()
        if (authState == null) {
            cont.resume(null)
            return@suspendCoroutine
        }
        val action = object : AuthStateAction {
            override fun execute(
                accessToken: String?,
                idToken: String?,
                ex: AuthorizationException?
            ) {
                if (ex != null) {
                    c0.a.a.a("debug_auth").a("Token refresh failed in AppAuth: " + ex)
                    cont.resume(null)
                    return
                }

                // The state is serialized after the callback runs, so any tokens refreshed by
                // AppAuth are saved for later reads.
                val jsonResult = authState.jsonSerializeString()
                updateAuthenticationResponse(jsonResult)
                cont.resume(accessToken!!)
            }
        }
        // Performs the action with fresh tokens, refreshing them first when needed
        authState.performActionWithFreshTokens(authService, action)
    }

    override fun logoutSuccess() {}
}
