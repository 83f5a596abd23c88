package app.container

import app.auth.AuthResult
import app.biometric.BiometricCallbacks
import app.ui2.BiometricAuthCallback

/**
 * Forwards each biometric outcome to its matching action. The error text and the result are not
 * passed on.
 */
class BiometricCallback(
    private val callbacks: BiometricCallbacks,
) : BiometricAuthCallback() {

    override fun onAuthenticationSucceeded(result: AuthResult) {
        callbacks.successAction()
    }

    override fun onAuthenticationError(errString: CharSequence) {
        callbacks.errorAction()
    }

    override fun onAuthenticationFailed() {
        callbacks.failedAction()
    }
}
