package coroutines.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers that the DI graph hands to view models and services.
 */
object DispatcherProvider {

    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default

    @JvmStatic
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
