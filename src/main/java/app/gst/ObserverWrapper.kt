/*
 * Wraps a plain function as a LiveData observer that passes each value on. Equality and hash
 * follow the wrapped function, so two wrappers around the same function object count as the same
 * observer.
 */
package app.gst

import androidx.lifecycle.Observer

class ObserverWrapper(private val observerWrapperResId: Int, private val function: (Any?) -> Any?) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
