/*
 * Runs block and returns its result. On any non-cancellation Exception it logs the error, passes
 * it to errorHandler and returns null.
 */
package app.image

import java.util.concurrent.CancellationException
import timber.log.Timber

suspend inline fun <T> launchBlock(
    crossinline block: suspend () -> T,
    crossinline errorHandler: suspend (Exception) -> Unit
): T? {
    var result: T? = null

    try {
        result = block.invoke()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "Failed to execute launch coroutine")
        errorHandler.invoke(e)
    }

    return result
}
