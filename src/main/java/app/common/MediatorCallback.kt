package app.common

import androidx.lifecycle.MediatorLiveData

/** A mediator source step: any change of the source hides the mediator's error (kind 23, the GST input). */
class MediatorCallback(private val kind: Int, private val mediator: MediatorLiveData<Any?>) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? {
        mediator.value = false
        return Unit
    }
}
