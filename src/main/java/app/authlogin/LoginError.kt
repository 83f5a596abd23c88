/*
 * A login event whose message LoginEventHandler shows through the fragment's showLoginError.
 */
package app.authlogin

data class LoginError(val error: String) : LoginEvent
