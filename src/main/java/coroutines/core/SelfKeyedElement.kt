package coroutines.core

import kotlin.coroutines.CoroutineContext

/**
 * A context element that serves as its own key.
 */
public object SelfKeyedElement : CoroutineContext.Element, CoroutineContext.Key<SelfKeyedElement> {
    /**
     * Returning itself lets a context lookup by this object find it.
     */
    override val key: CoroutineContext.Key<*> get() = this
}
