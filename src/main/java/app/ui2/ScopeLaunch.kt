package app.ui2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob

/** Launches block; an exception of it goes to errorHandler, cancellation goes on as it is. */
fun CoroutineScope.launch(errorHandler: suspend (Exception) -> Unit, block: suspend CoroutineScope.() -> Unit): Job =
    launchJob {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorHandler(e)
        }
    }
