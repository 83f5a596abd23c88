/*
 * Runs a block that returns nothing. Cancellation is rethrown, and any other Exception is logged
 * and then handed to errorHandler.
 */
package app.image

import java.util.concurrent.CancellationException
import timber.log.Timber

suspend inline fun launchCatchingBlock(
    crossinline block: suspend () -> Unit,
    crossinline errorHandler: suspend (Exception) -> Unit
) {
    try {
        block.invoke()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "Failed to execute launch coroutine")
        errorHandler.invoke(e)
    }
}
