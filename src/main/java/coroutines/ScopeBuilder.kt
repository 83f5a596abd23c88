package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/** Builds a view model's working scope: the parent scope's job, run on the given dispatcher. */
object ScopeBuilder {
    fun createScope(parent: CoroutineScope, dispatcher: CoroutineDispatcher): CoroutineScope = parent + dispatcher
}
