/*
 * Keeps the user's Auth0 credentials in one encrypted file and uses them to sign in, renew tokens
 * and revoke them. Auth0Authentication signs in through the browser, writes the resulting
 * Credentials as JSON through EncryptedFile, and reads that file back each time currentToken or
 * identityToken is read. Renewal goes through refreshCredentials, which turns the SDK callback
 * into a coroutine result of Success or Failure; getRefreshTokenAsync and getSSOToken then decide
 * which part of the result gets stored. The file is the only state these methods share, so
 * saveCredential deletes any old copy before writing, and clearData and logoutSuccess remove it.
 */
package au.com.valdevan.domain.model

import com.auth0.android.Auth0
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import au.com.valdevan.BaseApplication
import app.di.BaseAppInterface
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.request.DefaultClient
import com.auth0.android.request.internal.b_2
import com.auth0.android.result.Credentials
import app.config.AuthConfigReader
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import app.benefits.header.InstallationIdFetcher
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.ui.BaseState
import app.ui.EncryptedCredentialsReader
import app.ui.Failure
import app.ui.Success
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

/**
 * preferences, jwtHandler and featureToggles are plain parameters handed to Authentication, so the
 * featureToggles used in the methods below is the member inherited from the base class, not this
 * parameter.
 */
class Auth0Authentication(
    preferences: SharedPreferences,
    jwtHandler: JWTIdentityUtil,
    featureToggles: FeatureFlagStore,
    private val secureStorage: EncryptedCredentialsReader,
    private val deviceIdProvider: InstallationIdFetcher,
    private val authConfigProvider: AuthConfigReader,
    private val baseAppInterface: BaseAppInterface
) : Authentication(jwtHandler, preferences, featureToggles, authConfigProvider) {

    companion object {
        const val AUTH0_CANCELLED = "a0.authentication_canceled"
        /**
         * The one file name is used for every delete and write, always inside
         * secureStorage.filesDir.
         */
        const val FILENAME_CREDENTIAL = "autho_credentials.txt"
    }

    // Auth0's own Gson, which reads and writes Credentials as the SDK does.
    private val gson = b_2.a

    /**
     * Only the file is removed and the encryption key stays. When there is no file, nothing
     * happens.
     */
    private fun clearCredential() {
        val file = File(secureStorage.filesDir, FILENAME_CREDENTIAL)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * The two try blocks keep a failed read apart from a failed JSON decode in the log. Either
     * failure returns null, so callers cannot tell a missing file from a damaged one. The property
     * getters pass report = false and stay silent.
     */
    private fun getCredentials(report: Boolean = false): Credentials? {
        return try {
            val credentialsString = String(secureStorage.readCredentials(), Charset.defaultCharset())
            try {
                gson.fromJson(credentialsString, Credentials::class.java)
            } catch (e: Exception) {
                if (report) {
                    Timber.e(e, "Credentials decode error from secure storage.")
                }
                null
            }
        } catch (e: Exception) {
            if (report) {
                Timber.e(e, "Error reading credentials file.")
            }
            null
        }
    }

    /**
     * The stored credentials and the device id are read before suspending, so the callback only
     * uses values already in hand. The scope sent is the argument, else the configured scope, else
     * an empty string. For example, getSSOToken("x") sends "x", while getRefreshTokenAsync sends
     * the config's scope.
     */
    private suspend fun refreshCredentials(scope: String? = null): BaseState {
        val credentials = getCredentials(true)
        val deviceId = deviceIdProvider.fetchInstallationId()
        // Every branch resumes the continuation exactly once. Either a missing Auth0 account or a
        // missing stored refresh token gives a Failure without any network call.
        return suspendCoroutine<BaseState> { continuation ->
            val account = getAuth0()
            if (account != null) {
                val token = credentials?.refreshToken
                if (token != null) {
                    // Auth0's token request: client_id, refresh_token and grant_type=refresh_token
                    // posted to /oauth/token.
                    val request = AuthenticationAPIClient(account).renewAuth(token)
                    request.addParameter("scope", scope ?: authConfigProvider.findAuth()?.scope ?: "")
                    // authDeviceId is only added while this flag is on. Otherwise the request
                    // carries just the scope beyond the SDK's own fields.
                    if (featureToggles.isEnabled(FeatureFlag.APP_HOPS_V2_ENABLED)) {
                        request.addParameter("authDeviceId", deviceId)
                    }
                    request.start(object : Callback<Credentials, AuthenticationException> {
                        override fun onFailure(exception: AuthenticationException) {
                            continuation.resume(Failure(exception))
                        }

                        override fun onSuccess(result: Credentials) {
                            // A new refresh token may not be returned every time, so the original one is reused
                            continuation.resume(
                                Success(
                                    Credentials(
                                        result.idToken,
                                        result.accessToken,
                                        result.type,
                                        result.refreshToken ?: token,
                                        result.expiresAt,
                                        result.scope
                                    )
                                )
                            )
                        }
                    })
                } else {
                    continuation.resume(Failure(Exception("Token is null after refresh")))
                }
            } else {
                continuation.resume(Failure(Exception("Token is null after refresh")))
            }
        }
    }

    /**
     * Writes the full credentials as JSON. The old file is deleted first because the encrypted
     * output cannot be opened over an existing file.
     */
    private fun saveCredential(credentials: Credentials) {
        val credentialsString = gson.toJson(credentials)
        val file = File(secureStorage.filesDir, FILENAME_CREDENTIAL)
        if (file.exists()) {
            file.delete()
        }
        // A fresh File for the same path, created after the deletion above.
        val outputFile = File(secureStorage.filesDir, FILENAME_CREDENTIAL)
        // The credentials are written encrypted with an AES256-GCM key
        val context = secureStorage.context
        val keyBuilder = MasterKey.Builder(context)
        keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        val storageKey = keyBuilder.build()
        val encryptedFile =
            EncryptedFile.Builder(context, outputFile, storageKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build()
        val bytes = credentialsString.toByteArray(StandardCharsets.UTF_8)
        // openFileOutput throws when the target file already exists. Closing the stream ends the
        // encrypted file, so it is complete only after close().
        encryptedFile.openFileOutput().apply {
            write(bytes)
            flush()
            close()
        }
    }

    /**
     * Only the refresh token is replaced. The id token, access token, expiry and scope stay as
     * they were stored. When nothing is stored, nothing is written.
     */
    private fun saveRefreshToken(token : String){
        getCredentials()?.let {
            saveCredential(
                Credentials(
                    it.idToken,
                    it.accessToken,
                    it.type,
                    token,
                    it.expiresAt,
                    it.scope
                )
            )
        }
    }

    /** Auth0's browser sign-in with the config's redirect URI, audience and scope; the credentials are stored. */
    override suspend fun signinUI() {
        // A missing auth config throws IllegalArgumentException here, and so does a missing client
        // id or domain in getAuth0 below.
        val auth = requireNotNull(authConfigProvider.findAuth())
        // The application context starts the browser activity, which needs a task of its own.
        val context = object : ContextWrapper(secureStorage.context) {
            override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // prompt=login asks Auth0 to show the login page even when a browser session exists. await
        // throws on failure or cancellation, and in that case nothing is saved.
        val credentials = WebAuthProvider.login(requireNotNull(getAuth0())).withRedirectUri(auth.redirectUri)
            .withAudience(auth.audience).withScope(auth.scope).withParameters(mapOf("prompt" to "login")).await(context)
        saveCredential(credentials)
    }

    override fun clearData() {
        clearCredential()
    }

    /**
     * A new Auth0 instance is built on every call from the current config. It is null when either
     * the client id or the domain is absent.
     */
    fun getAuth0(): Auth0? {
        val clientId = authConfigProvider.findAuth()?.clientID
        val domain = authConfigProvider.findAuth()?.domain
        if (clientId == null || domain == null) return null
        // Auth0 itself rejects an http:// domain and adds https:// when no scheme is given.
        val account = Auth0(clientId, domain)
        // Both timeouts are in seconds.
        account.networkingClient = DefaultClient(connectTimeout = 30, readTimeout = 30)
        return account
    }

    /**
     * Each read decrypts and parses the file again and gives null when it is missing or
     * unreadable.
     */
    override val currentToken: String?
        get() = getCredentials()?.accessToken

    override val identityToken: String?
        get() = getCredentials()?.idToken

    /**
     * On success the whole renewed credentials replace the stored ones, and the capability refresh
     * may follow. On failure the Failure's cause is passed on unchanged, and stored credentials
     * are left as they are.
     */
    override suspend fun getRefreshTokenAsync(): BaseState {
        val credential = refreshCredentials()
        return when (credential) {
            is Success<*> -> {
                // A failure while saving or refreshing capabilities is ignored, and the new access token
                // is still returned.
                (credential.value as Credentials?)?.let { credential ->
                    try {
                        saveCredential(credential)
                        // The capability refresh runs only when both a party and a product are selected.
                        if (selectedPartyId != null && selectedProductId != null) {
                            (baseAppInterface as BaseApplication).backgroundServiceHelper.capabilityRefreshableService.fetchRemote()
                        }
                    } catch (e: Exception) {
                    }
                }
                // The access token is returned even if saving threw above.
                Success((credential.value as Credentials?)?.accessToken)
            }
            else -> Failure((credential as Failure).failure)
        }
    }

    /**
     * Uses the caller's scope but stores only the refresh token. The stored access token therefore
     * stays the one for the default scope, and the scoped token is only returned.
     */
    override suspend fun getSSOToken(scope: String): BaseState {
        val credential = refreshCredentials(scope)
        return when (credential) {
            is Success<*> -> {
                (credential.value as Credentials?)?.refreshToken?.let {
                    saveRefreshToken(it)
                }
                Success((credential.value as Credentials?)?.accessToken)
            }
            else -> Failure((credential as Failure).failure)
        }
    }

    override fun logoutSuccess() {
        clearCredential()
    }

    /**
     * Returns true only when Auth0 accepts the revocation. It returns false for a null or empty
     * stored token, or for a failed request. The credentials file is not touched either way.
     */
    suspend fun revokeRefreshToken(): Boolean {
        val refreshToken = getCredentials(true)?.refreshToken
        if (!refreshToken.isNullOrEmpty()) {
            // getAuth0 returning null throws NullPointerException here, before any request is
            // made.
            val account = getAuth0()!!
            return suspendCoroutine { continuation ->
                // Auth0's revocation: client_id and token posted to /oauth/revoke; the response
                // body is ignored.
                val request = AuthenticationAPIClient(account).revokeToken(refreshToken)
                request.start(object : Callback<Void?, AuthenticationException> {
                    override fun onFailure(exception: AuthenticationException) {
                        Timber.e(exception, "Error revoking refresh token")
                        continuation.resume(false)
                    }

                    override fun onSuccess(result: Void?) {
                        Timber.d("Refresh token revoked.")
                        continuation.resume(true)
                    }
                })
            }
        }
        // Reached only for a null or empty token, since the other branch always returns.
        Timber.d("Refresh token is null.")
        return false
    }

    /**
     * Returns false only when all four conditions hold. For example, with the flag on, a 500 whose
     * body has "logoutRequired": false gives false. A 401, a 500 with true, or a 500 with the
     * string "false" each give true.
     */
    override fun shouldLogout(exception: Exception): Boolean {
        return !(exception is AuthenticationException &&
                featureToggles.isEnabled(FeatureFlag.REFRESH_TOKEN_FAILURE_WITH_OPTIONAL_LOGOUT)
                && exception.statusCode == 500 &&
                // Auth0 reads a JSON error body into the exception's values; a body that is not
                // JSON leaves no value.
                exception.getValue("logoutRequired") == false)
    }

    /**
     * A response that is not Credentials deletes the stored file. Credentials without a refresh
     * token leave the stored file unchanged. Exceptions from saving are swallowed, so callers
     * never see a failure.
     */
    override fun updateAuthenticationResponse(response: Any) {
        try {
            if(response !is Credentials) {
                clearCredential()
                throw Exception("Incorrect data type.")
            }
            if (response.refreshToken == null) {
                throw Exception("Refresh token is null.")
            }
            saveCredential(response)
        } catch (_: Exception) { }
    }
}
