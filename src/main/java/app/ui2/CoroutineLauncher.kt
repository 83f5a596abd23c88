package app.ui2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The coroutine builders as the view models call them; an exception of block goes to error
 * (onError), cancellation goes on as it is.
 */
object CoroutineLauncher {

    fun launch(scope: CoroutineScope, error: (suspend (Exception) -> Unit)? = null, block: suspend CoroutineScope.() -> Unit): Job =
        launchCatching(scope, null, error, block, 1)

    /** launchCatching under the name the compiled Java calls it by (the Kotlin compiler's form of launch with its defaults). */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, onError: (suspend (Exception) -> Unit)?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        launchCatching(scope, context, onError, block, mask)

    /** The app string named [name], read through [fragment]'s resources. */
    fun stringByName(fragment: androidx.fragment.app.Fragment, name: String): String =
        fragment.getString(fragment.resources.getIdentifier(name, "string", fragment.requireContext().packageName))

    fun <T> async(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> =
        scope.async(block = block)

    /** mask 1: context left to its default. */
    @JvmStatic
    fun launchCatching(
        scope: CoroutineScope,
        context: CoroutineContext?,
        onError: (suspend (Exception) -> Unit)?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!) {
        if (onError == null) {
            block()
        } else {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e)
            }
        }
    }
}
