package app.livedata

import androidx.lifecycle.Observer

/**
 * Hands each value of an observed LiveData to [onEvent].
 */
class EventObserver<T>(private val onEvent: (T) -> Any?) : Observer<T> {
    override fun onChanged(value: T) {
        onEvent(value)
    }
}
