/*
 * Each callback forwards its value unchanged, credentials on success and the exception on failure,
 * so a caller handles the login with two plain functions.
 */
package auth

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials

/** Hands Auth0's web login result to [onResult] or [onError]. */
class Auth0LoginCallback(
    private val onResult: (Credentials) -> Unit,
    private val onError: (AuthenticationException) -> Unit,
) : Callback<Credentials, AuthenticationException> {
    override fun onSuccess(result: Credentials) = onResult(result)

    override fun onFailure(error: AuthenticationException) = onError(error)
}
