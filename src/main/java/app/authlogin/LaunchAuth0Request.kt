/*
 * A login event carrying the Auth0 account and authorize settings, which
 * LoginEventHandler.launchAuth0 turns into a web login.
 */
package app.authlogin

import java.util.LinkedHashMap

data class LaunchAuth0Request(
    val auth0: com.auth0.android.Auth0,
    val redirectUri: String,
    val audience: String,
    val parameters: LinkedHashMap<String, Any?>,
    val scope: String,
) : LoginEvent
