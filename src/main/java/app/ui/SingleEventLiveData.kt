/*
 * A MutableLiveData that records in valueSet that a value has been set, and that wraps every
 * observer in a ForwardingObserver, which also receives this instance. Registering while an active
 * observer exists only logs a warning.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class SingleEventLiveData<T> : MutableLiveData<T>() {
    @JvmField val valueSet = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.Forest.w("Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, ForwardingObserver(this, observer))
    }

    override fun setValue(value: T?) {
        // postValue also reaches this override on the main thread, so valueSet covers both
        // setValue and postValue.
        valueSet.set(true)
        super.setValue(value)
    }
}
