package au.com.valdevan.domain.model

import android.content.SharedPreferences
import android.text.TextUtils
import net.openid.appauth.AsciiStringListUtil
import net.openid.appauth.AuthState
import net.openid.appauth.AuthState.AuthStateAction
import net.openid.appauth.`AuthState$1`
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.NoClientAuthentication
import net.openid.appauth.Preconditions
import net.openid.appauth.SystemClock
import net.openid.appauth.TokenRequest
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The whole AuthState is persisted as JSON under the "accessToken" key, not just the token.
 */
class AppAuthAuthentication(
    preferences: SharedPreferences,
    private val authService: AuthorizationService,
    jwtHandler: JWTIdentityUtil
) : Authentication(jwtHandler, preferences) {

    override fun updateAuthenticationResponse(response: Any) {
        // Callers must pass the serialized JSON String; any other type throws ClassCastException.
        getSharedPreferences().edit().putString("accessToken", response as String)
            .apply()
    }

    override fun clearData() {
        getSharedPreferences().edit().remove("accessToken")
            .apply()
    }

    fun getAuthState(): AuthState? {
        val jsonAuthState = getSharedPreferences().getString("accessToken", null)
        // The state is parsed afresh from preferences on every call. The result is null when
        // nothing is stored.
        jsonAuthState?.let { return AuthState.d(jsonAuthState) }

        return null
    }

    override suspend fun getCurrentToken(): String? {
        return getAuthState()?.a()
    }

    /**
     * Suspends until the action resumes the continuation. The result is null when there is no
     * stored state or the refresh fails.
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

                // The updated state is persisted so that refreshed tokens survive beyond this
                // call.
                val jsonResult = authState.e()
                updateAuthenticationResponse(jsonResult)
                cont.resume(accessToken!!)
            }
        }
        // Performs the action with fresh tokens, refreshing them first when needed
        val clientAuth = NoClientAuthentication.a
        val additionalParameters = Collections.emptyMap<String, String>()
        val clock = SystemClock.a
        Preconditions.c(authService, "service cannot be null")
        Preconditions.c(clientAuth, "client authentication cannot be null")
        Preconditions.c(additionalParameters, "additional params cannot be null")
        Preconditions.c(clock, "clock cannot be null")
        Preconditions.c(action, "action cannot be null")

        // The current token stays valid for at least another minute, so no refresh is needed
        if (!authState.j && (if (authState.b() == null) authState.a() != null
            else authState.b()!! > clock.a() + 60000.toLong())
        ) {
            // Runs synchronously with the current tokens, resuming before this function returns.
            action.execute(authState.a(), authState.c(), null)
        } else if (authState.a_4 == null) {
            // With no refresh token available, the action receives an error, so the caller gets
            // null.
            action.execute(
                null, null,
                AuthorizationException.i(
                    AuthorizationException.AuthorizationRequestErrors.h,
                    IllegalStateException("No refresh token available and token have expired")
                )
            )
        } else {
            Preconditions.c(authState.h, "pending actions sync object cannot be null")
            synchronized(authState.h) {
                if (authState.i != null) {
                    // A refresh is already running; the action is run once it completes
                    authState.i.add(action)
                    // The continuation stays suspended until the queued action is executed.
                    return@suspendCoroutine
                } else {
                    // Only this branch goes on to send the refresh request below.
                    authState.i = arrayListOf<AuthStateAction>(action)
                }
            }

            check(authState.a_4 != null) { "No refresh token available for refresh request" }
            val lastResponse = authState.d
            checkNotNull(
                lastResponse
            ) { "No authorization configuration available for refresh request" }

            val builder = TokenRequest.Builder(lastResponse.a.a_4, lastResponse.a.b)
            builder.c("refresh_token")
            val refreshScope = authState.d.a.h
            // An empty scope sends no scope. Otherwise the scope is split on runs of spaces, e.g.
            // "openid  profile" gives [openid, profile].
            if (TextUtils.isEmpty(refreshScope)) {
                builder.e = null
            } else {
                builder.e = AsciiStringListUtil.a(
                    refreshScope.split(" +".toRegex()).dropLastWhile { it.isEmpty() }
                )
            }
            val refreshToken1 = authState.a_4
            if (refreshToken1 != null) {
                Preconditions.b(refreshToken1, "refresh token cannot be empty if defined")
            }
            builder.g = refreshToken1
            builder.b(additionalParameters)

            // The response is handled by `AuthState$1` for this authState.
            authService.b(
                builder.a(),
                clientAuth,
                `AuthState$1`(authState)
            )
        }
    }

    /**
     * Intentionally empty: no AppAuth-specific work follows a successful logout.
     */
    override fun logoutSuccess() {}
}
