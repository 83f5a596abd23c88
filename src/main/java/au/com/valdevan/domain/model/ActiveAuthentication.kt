/*
 * Picks between two Authentication stores by reading a feature flag, and moves saved tokens from
 * either store into the other. Each migration reads the source store's tokens and returns null
 * without writing anything when a required value is missing. Otherwise it writes the tokens into
 * the target store, clears the source and returns the migrated object. Moving from AppAuth needs
 * the AppAuth store to be an AppAuthAuthentication. Moving from Auth0 needs an Auth0Authentication
 * plus connection settings read from the injected shared preferences.
 */
package au.com.valdevan.domain.model

import android.content.SharedPreferences
import app.core.shared.config.featuretoggles.FeatureToggles
import app.core.shared.config.featuretoggles.FeatureToggles.FeatureFlag
import com.auth0.android.result.Credentials
import net.openid.appauth.AuthState
import java.util.Date

/**
 * Class responsible for selecting the correct authentication
 * implementation based on current feature toggle state.
 */
class ActiveAuthentication(
    private val featureToggles: FeatureToggles,
    private val sharedPreferences: SharedPreferences,
    private val appAuthAuthentication: Authentication,
    private val auth0Authentication: Authentication,
) {

    /**
     * The flag is read on every access and nothing is cached, so turning the flag on or off
     * changes the returned store at once.
     */
    val auth: Authentication
        get() {
            return if (featureToggles.isEnabled(FeatureFlag.ENABLE_AUTH0_SDK)) {
                auth0Authentication
            } else {
                appAuthAuthentication
            }
        }

    /**
     * Migrates tokens from the AppAuth store
     * to the Auth0 store.
     * A non-null result tells the migration was successful
     * and the credentials have now been stored by the Auth0 authentication.
     */
    fun migrateFromAppAuthtoAuth0(): Credentials? {
        // The safe cast yields null when the injected implementation is another Authentication
        // subclass, and the function then returns null exactly as if no state were saved.
        val appAuthAuthentication = appAuthAuthentication as? AppAuthAuthentication
        val authState = appAuthAuthentication?.getAuthState()

        if (authState == null) {
            return null
        } else {
            val expiryMs = authState.accessTokenExpirationTime
            val scope = authState.scope
            val accessToken = authState.accessToken
            val refreshToken = authState.refreshToken
            val tokenType = authState.lastTokenResponse?.tokenType
            val idToken = authState.idToken

            // The checks run in this order and the first missing value ends the migration, so
            // neither store has been touched when null is returned.
            if (accessToken.isNullOrEmpty()) {
                c0.a.a.a("debug_auth").g(
                    "Couldn't migrate from AppAuth to Auth0 because " +
                        "accessToken is null or empty"
                )
                return null
            }
            if (refreshToken.isNullOrEmpty()) {
                c0.a.a.a("debug_auth").g(
                    "Couldn't migrate from AppAuth to Auth0 because " +
                        "refreshToken is null or empty"
                )
                return null
            }
            if (tokenType.isNullOrEmpty()) {
                c0.a.a.a("debug_auth").g(
                    "Couldn't migrate from AppAuth to Auth0 because " +
                        "tokenType is null or empty"
                )
                return null
            }
            if (idToken.isNullOrEmpty()) {
                c0.a.a.a("debug_auth").g(
                    "Couldn't migrate from AppAuth to Auth0 because " +
                        "idToken is null or empty"
                )
                return null
            }

            // A missing expiry becomes Date(0), the 1970 epoch, which is earlier than any current
            // time. Scope is passed on unchecked and may be null.
            val credentials = Credentials(
                idToken,
                accessToken,
                tokenType,
                refreshToken,
                Date(expiryMs ?: 0),
                scope
            )

            // The target store is written before the source is cleared, so the tokens are held by
            // at least one store at each step.
            auth0Authentication.updateAuthenticationResponse(credentials)
            this.appAuthAuthentication.clearData()

            c0.a.a.a("debug_auth").g("Successfully migrated from AppAuth to Auth0")

            return credentials
        }
    }

    /**
     * Migrates tokens from the Auth0 store
     * to the AppAuth store.
     * A non-null result tells the migration was successful
     * and the credentials have now been stored by the AppAuth authentication.
     */
    fun migrateFromAuth0toAppAuth(): AuthState? {
        // Both a failed cast and null credentials lead to the null return below.
        val auth0Authentication = auth0Authentication as? Auth0Authentication
        val auth0credentials = auth0Authentication?.getCredentials(true)

        if (auth0credentials == null) {
            c0.a.a.a("debug_auth").g(
                "Couldn't migrate from Auth0 to AppAuth because Auth0 Credentials were null"
            )
            return null
        }

        val accessToken = auth0credentials.accessToken
        val refreshToken = auth0credentials.refreshToken
        val tokenType = auth0credentials.type
        val idToken = auth0credentials.idToken
        val expires = auth0credentials.expiresAt
        val scope = auth0credentials.scope

        // Of the credential fields, only the refresh token is checked; the access token, type, id
        // token and scope are copied into the JSON as they are.
        if (refreshToken.isNullOrEmpty()) {
            c0.a.a.a("debug_auth").g(
                "Couldn't migrate from Auth0 to AppAuth because " +
                    "credentials.refreshToken was null or empty"
            )
            return null
        }

        // Only a missing "domain" value stops the migration; the other settings below are only
        // reported when null, and the migration then goes on.
        var endpoint = sharedPreferences.getString("domain", null)
        val clientId = sharedPreferences.getString("clientID", null)
        val redirectUri = sharedPreferences.getString("redirectUri", null)
        val responseType = sharedPreferences.getString("responseType", null)
        val audience = sharedPreferences.getString("audience", null)

        if (endpoint == null) {
            c0.a.a.a("debug_auth").g(
                "Couldn't migrate from Auth0 to AppAuth because endpoint was null"
            )
            return null
        }
        if (clientId == null) {
            c0.a.a.a("debug_auth").g(
                "AuthConfig.cliendId was null during Auth0 to AppAuth migration"
            )
        }
        if (redirectUri == null) {
            c0.a.a.a("debug_auth").g(
                "AuthConfig.redirectUri was null during Auth0 to AppAuth migration"
            )
        }
        if (responseType == null) {
            c0.a.a.a("debug_auth").g(
                "AuthConfig.responseType was null during Auth0 to AppAuth migration"
            )
        }
        if (audience == null) {
            c0.a.a.a("debug_auth").g(
                "AuthConfig.audience was null during Auth0 to AppAuth migration"
            )
        }

        if (!endpoint.startsWith("https://")) {
            endpoint = "https://$endpoint"
        }

        // This hand-built JSON is parsed by AuthState.jsonDeserialize and stored by AppAuth. The authorization
        // code and state are fixed literals, not values from Auth0.
        val credentials =
            "{" +
                "\"refreshToken\":\"$refreshToken\"," +
                "\"scope\":\"$scope\"," +
                "\"lastAuthorizationResponse\":{" +
                "\"request\":{" +
                "\"configuration\":{" +
                "\"authorizationEndpoint\":\"$endpoint/authorize\"," +
                "\"tokenEndpoint\":\"$endpoint/oauth/token\"" +
                "}," +
                "\"clientId\":\"$clientId\"," +
                "\"responseType\":\"$responseType\"," +
                "\"redirectUri\":\"$redirectUri\"," +
                "\"scope\":\"$scope\"," +
                "\"prompt\":\"login\"," +
                "\"state\":\"Blank\"," +
                "\"additionalParameters\":{" +
                "\"audience\":\"$audience\"," +
                "\"domain\":\"$audience\"" +
                "}" +
                "}," +
                "\"additional_parameters\":{}" +
                "}," +
                "\"mLastTokenResponse\":{" +
                "\"request\":{" +
                "\"configuration\":{" +
                "\"authorizationEndpoint\":\"$endpoint/authorize\"," +
                "\"tokenEndpoint\":\"$endpoint/oauth/token\"" +
                "}," +
                "\"clientId\":\"$clientId\"," +
                "\"grantType\":\"authorization_code\"," +
                "\"redirectUri\":\"$redirectUri\"," +
                "\"authorizationCode\":\"DummyCodeNotNeeded\"," +
                "\"additionalParameters\":{}" +
                "}," +
                "\"token_type\":\"$tokenType\"," +
                "\"access_token\":\"$accessToken\"," +
                "\"expires_at\":\"${expires!!.time}\"," +
                "\"id_token\":\"$idToken\"," +
                "\"refresh_token\":\"$refreshToken\"," +
                "\"scope\":\"$scope\"," +
                "\"additionalParameters\":{}" +
                "}" +
                "}"

        // The JSON string is handed to the AppAuth store, and only after that is the Auth0 store
        // cleared, keeping the same write-then-clear order as the other migration.
        appAuthAuthentication.updateAuthenticationResponse(credentials)
        this.auth0Authentication.clearData()

        c0.a.a.a("debug_auth").g("Successfully migrated from Auth0 to AppAuth")

        // The returned AuthState is parsed from the same string just passed to the AppAuth store.
        return AuthState.jsonDeserialize(credentials)
    }
}
