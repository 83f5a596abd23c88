package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class SingleEventLiveData : MutableLiveData<Any?>() {
    val valueSet = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        if (c > 0) {
            Timber.Forest.l()
        }
        // Every observer is wrapped in a ForwardingObserver before it is registered.
        super.observe(owner, ForwardingObserver(this, observer))
    }

    override fun k(value: Any?) {
        // valueSet is raised before delegating, so it is already true during delivery.
        valueSet.set(true)
        super.k(value)
    }
}
