package app.gst

import androidx.lifecycle.Observer

class ObserverWrapper(private val observerWrapperResId: Int, private val function: (Any?) -> Any?) : Observer<Any?>, ld.l {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun b(): Xc.g_2<*> {
        return function
    }

    /**
     * Wrappers wrapping the same function compare equal and hash alike, so adding that function
     * again counts as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is ld.l) {
            return function == other.b()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
