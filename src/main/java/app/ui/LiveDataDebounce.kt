package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Written from its caller (app.gst.FunctionDispatcher): passes the source's value on once it has
 * stood unchanged for [duration] ms, each change dropping the pending one, as the inlined form in
 * GstUpdateViewModel does with its job reference.
 */
fun <T> LiveData<T>.debounce(duration: Long, scope: CoroutineScope): LiveData<T> =
    MediatorLiveData<T>().also { mediator ->
        var job: Job? = null
        mediator.addSource(this) {
            job?.cancel()
            job = scope.launch {
                delay(duration)
                mediator.postValue(this@debounce.value)
            }
        }
    }
