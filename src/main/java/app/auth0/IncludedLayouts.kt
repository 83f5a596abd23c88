package app.auth0

import au.com.valdevan.domain.model.ActionV2
import items.ContactParcel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * MainActivity's callback service (its injector builds one for each activity): it handles the API
 * callbacks an action carries, off the main thread. Stand-in: the client it is built with holds no
 * callback call, so each callback is only logged, not sent.
 */
class IncludedLayouts(
    private val client: ContactParcel,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
) {
    fun handleCallback(action: ActionV2) {
        val callbacks = action.callbacks ?: return
        scope.launch(dispatcher) {
            callbacks.forEach { Timber.d("callback %s %s", it.method, it.url) }
        }
    }
}
