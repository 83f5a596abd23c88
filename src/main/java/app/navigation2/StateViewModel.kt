package app.navigation2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model holding a single state that is updated atomically through reducers.
 */
abstract class StateViewModel<T>(initialState: T) : ViewModel() {
    val state = MutableStateFlow(initialState)

    fun update(reduce: (T) -> T) {
        // Under contention, reduce can run more than once, so it must have no side effects.
        do {
            val prevValue = state.value
            val nextValue = reduce(prevValue)
        } while (!state.compareAndSet(prevValue, nextValue))
    }

    fun setState(reduce: T.() -> T) = update(reduce)

    /** An untyped reducer (UiActionFunction) applied as [update] applies a typed one. */
    @Suppress("UNCHECKED_CAST")
    fun sendAction(action: Function1<*, *>) = update(action as (T) -> T)

    /** The reducers the Java callbacks post (error handlers, reload actions): applied as [sendAction]. */
    fun postEvent(event: Function1<*, *>) = sendAction(event)

    /** The reducers the error handlers hand on by this name: applied as [sendAction]. */
    fun updateState(event: Function1<*, *>) = sendAction(event)

    /** The reducers the compiled event handlers send by this name: applied as [sendAction]. */
    fun sendEvent(event: Function1<*, *>) = sendAction(event)

    /** The reducers the compiled event handlers hand on by this name: applied as [sendAction]. */
    fun onEvent(event: Function1<*, *>) = sendAction(event)

    /** The reducers the push prompt's compiled handlers dispatch by this name: applied as [sendAction]. */
    fun dispatch(event: Function1<*, *>) = sendAction(event)
}
