package app.biometric

/**
 * The actions that BiometricCallback runs for a biometric prompt's outcomes: a recognised read, an
 * error that ends the prompt, and a read that was not recognised.
 */
class BiometricCallbacks(
    val successAction: () -> Unit,
    val errorAction: () -> Unit,
    val failedAction: () -> Unit,
)
