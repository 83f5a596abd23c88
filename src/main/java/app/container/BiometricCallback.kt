/*
 * Adapts the biometric prompt's callback to a BiometricCallbacks holder, forwarding success, error
 * and failure to its three actions; the result, error code and message are not passed on.
 */
package app.container

import androidx.biometric.BiometricPrompt.AuthenticationResult as AuthResult
import app.biometric.BiometricCallbacks
import androidx.biometric.BiometricPrompt.AuthenticationCallback as BiometricAuthCallback

class BiometricCallback(
    private val callbacks: BiometricCallbacks,
) : BiometricAuthCallback() {

    override fun onAuthenticationSucceeded(result: AuthResult) {
        callbacks.successAction()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        callbacks.errorAction()
    }

    override fun onAuthenticationFailed() {
        callbacks.failedAction()
    }
}
