package au.com.valdevan.domain.model

import android.content.SharedPreferences
import app.config.AuthConfigReader
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import app.ui.BaseState
import app.ui.Failure
import app.ui.Success
import timber.log.Timber
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the current token state and derives identity details from it. Selection keys live in
 * sharedPreferences, and refreshes are shared through a replaying flow.
 */
abstract class Authentication(
    private var jwtHandler: JWTIdentityUtil,
    var sharedPreferences: SharedPreferences,
    val featureToggles: FeatureFlagStore,
    private val authConfigProvider: AuthConfigReader
) {
    private var _token = makeEmptyRefreshFlow()
    /**
     * Set while a refresh is running, so callers arriving meanwhile wait for that result instead
     * of starting another refresh.
     */
    private val isRefreshing = AtomicBoolean(false)

    abstract fun clearData()
    abstract val currentToken: String?
    abstract val identityToken: String?
    abstract fun logoutSuccess()
    abstract fun updateAuthenticationResponse(response: Any)
    @Throws(IOException::class, GeneralSecurityException::class)
    abstract suspend fun getSSOToken(scope: String): BaseState
    abstract suspend fun getRefreshTokenAsync(): BaseState
    abstract fun shouldLogout(exception: Exception): Boolean

    /**
     * Shows the sign-in screen and returns once the user has signed in; throws when sign-in fails
     * or no sign-in screen is at hand.
     */
    open suspend fun signinUI(): Unit = throw IllegalStateException("No sign-in screen.")

    /** Hands the stored token to callers waiting on a refresh, as after a sign-in. */
    fun loadAuthenticationState() {
        _token.tryEmit(currentToken)
    }

    val selectedProductId: String?
        get() = sharedPreferences.getString("selected_product_id_key", null)

    /**
     * Turning on the native green pass flag stops any user counting as green-pass-only, which also
     * re-enables the product switcher.
     */
    val isGreenPassOnlyMember: Boolean
        get() = jwtHandler.isGreenPassOnlyMember(currentToken) && !featureToggles.isEnabled(FeatureFlag.NativeGreenpassEnabled)

    val isMultiIdentity: Boolean
        get() = jwtHandler.isMultiIdentity(currentToken)

    val supportProductSwitcher: Boolean
        get() = !isGreenPassOnlyMember

    val identities: List<HealthIdentity>
        get() = jwtHandler.getHealthIdentities(currentToken)

    val greenPassIdentities: List<GreenPass>
        get() = jwtHandler.getGreenPassIdentities(currentToken)

    val listContactIds: List<String>
        get() = this.identities.map { it.contactId }

    val selectedPartyId: String?
        get() = selectedMultiIdentity()

    fun identityCount(): Int {
        return identities.size
    }

    /**
     * replay = 1 lets a caller that collects after the emit still receive the refreshed token.
     */
    private fun makeEmptyRefreshFlow(): MutableSharedFlow<Any?> = MutableSharedFlow(replay = 1)

    fun selectedMultiIdentity() =
        sharedPreferences.getString("selected_multi_identity", null)

    /**
     * Refreshes, then rejects a token whose identity structure no longer fits the stored
     * selection. A null refreshed value becomes a Failure.
     */
    suspend fun doRefreshWithTokenChecks(): BaseState {
        val originalToken = currentToken
            ?: return Failure(Exception("Original token is null when token refresh requested."))
        val originalVersion = jwtHandler.getVersion(originalToken)
        return when (val refreshResponse = refreshToken()) {
            is Success<*> -> {
                val updatedVersion = jwtHandler.getVersion(refreshResponse.value as String?)
                val refreshedToken = if (refreshResponse.value != null) {
                    Success(refreshResponse.value)
                } else {
                    Failure(Exception("Token is null after refresh."))
                }

                // The version and identity checks below only apply when the config enables multi
                // identity.
                if (!authConfigProvider.hasMultiIdentity()) {
                    return refreshedToken
                }

                // If the token version has changed, check the multiIdentity
                if (originalVersion == 1 && updatedVersion == 2 && isMultiIdentity) {
                    return Failure(Exception("Token version changed from 1 to 2, and new token has multiple identities."))
                } else if (updatedVersion == 2 && originalVersion == 2) {
                    // If the token is V2 for both refreshes, check that if multi identity, the selected user should always exist
                    val selectedContactId = selectedMultiIdentity()
                    // Between two version 2 tokens, a multi-identity user must already have a
                    // selection, and any stored selection must still be among the token's contact
                    // ids.
                    if (isMultiIdentity && selectedContactId == null) {
                        return Failure(Exception("Token structure changed for multi identity, no previous selected id."))
                    } else if (selectedContactId != null && !listContactIds.contains(selectedContactId)) {
                        return Failure(Exception("Token structure changed for multi identity, current selected user not in list of available users."))
                    }
                }

                refreshedToken
            }
            else -> Failure((refreshResponse as Failure).failure)
        }
    }

    fun updateSelectedProductAndParty(
        contactId: String,
        productId: String
    ) {
        // Both keys go in one edit so they are written together. apply() persists asynchronously.
        val editor = sharedPreferences.edit()
        editor.putString("selected_multi_identity", contactId)
        editor.putString("selected_product_id_key", productId)
        editor.apply()
    }

    fun getUserId(ssoToken: String): String? {
        return jwtHandler.getUserId(ssoToken)
    }

    val version: Int
        get() = jwtHandler.getVersion(currentToken)

    val hasAccessToken: Boolean
        get() = currentToken?.isNotEmpty() ?: false

    // True when there is no token, the background session has expired or the user forced a lock
    fun shouldAuthenticate(): Boolean {
        val sessionBiometricExpirationTime =
            authConfigProvider.findAuth()?.biometricSessionExpirationTime?.toLong() ?: -1L
        val lastBackgroundTime = sharedPreferences.getLong("lastBackgroundTime", 0)
        val token = currentToken
        val userForceLock = sharedPreferences.getBoolean("userForceLockKey", false)
        Timber.tag("debug_auth").d(("Should authenticate running. Token is $token").take(100))
        // Config gives seconds, so 300 becomes 300000 ms. The fallback is 15 min, which is 900000
        // ms.
        val biometricTimeout = if (sessionBiometricExpirationTime != -1L) {
            sessionBiometricExpirationTime * 1000
        } else {
            // As a fallback, assume 15 mins if unspecified in config.
            15L * 60L * 1000L
        }
        // A lastBackgroundTime of -1 forces expiry. The default of 0 means never backgrounded, so
        // it never counts as expired.
        val isSessionExpired =
            (lastBackgroundTime == -1L || (lastBackgroundTime != 0L && System.currentTimeMillis() - lastBackgroundTime > biometricTimeout))
        Timber.tag("debug_auth").d("Session expired: $isSessionExpired")
        return token == null || isSessionExpired || userForceLock
    }

    suspend fun refreshToken(): BaseState {
        // A fresh flow holds no value yet, so waiters cannot receive the token replayed from
        // an earlier refresh. It is set under the lock, so a caller that finds a refresh running
        // waits on that refresh's flow.
        if (synchronized(isRefreshing) { isRefreshing.compareAndSet(false, true).also { if (it) _token = makeEmptyRefreshFlow() } }) {
            Timber.tag("debug_auth").d("Token refresh flow running.")

            val refreshResponse = try {
                getRefreshTokenAsync()
            } catch (e: Exception) {
                _token.tryEmit(Failure(e))
                isRefreshing.set(false)
                throw e
            }
            when (val response = refreshResponse) {
                is Failure -> {
                    // On failure the Failure is emitted, so waiting callers receive it too.
                    _token.emit(response)
                    isRefreshing.set(false)
                    Timber.tag("debug_auth").d("isRefreshing set false.")
                    return Failure(response.failure)
                }
                is Success<*> -> {
                    Timber.tag("debug_auth").d("Refreshed token is: ${(response.value as String?)?.take(5)}.")

                    _token.emit(response.value)
                }
            }

            isRefreshing.set(false)
            Timber.tag("debug_auth").d("isRefreshing set false.")
        }
        // Suspends until the current flow holds a result, then returns a token as Success or the
        // refresh's Failure.
        val result = _token.first()
        return result as? Failure ?: Success(result)
    }
}
