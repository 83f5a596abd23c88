// Stand-in for a shrunk observable-value class (no registry serves it): a LiveData that holds the
// value set with m, or, built over sources, takes f() again whenever one of them changes.
package q.m

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

open class l<T>(vararg sources: LiveData<*>) : MediatorLiveData<T>() {
    init {
        for (source in sources) addSource(source) { value = f() }
    }

    open fun f(): T? = value

    fun m(newValue: T?) {
        value = newValue
    }
}
