package app.refresh

/**
 * Invokes the given suspending block.
 */
class SuspendInvoker(
    private val block: suspend () -> Unit
) {
    suspend operator fun invoke() {
        // Runs in the caller's coroutine; any exception propagates to the caller.
        block()
    }
}
