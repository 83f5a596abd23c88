/*
 * Reads the component's store, builds a database flow over its selectAll query, and collects the
 * result with a CollectorAdapter bound to the given scope and serializer. The call suspends until
 * that flow completes.
 */
package app.feedback

import app.flow.CollectorAdapter
import app.store.StoreQuery
import app.support.createDatabaseFlow
import com.usabilla.sdk.ixrarex.UsabillaInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ConfigLoadJob(
    private val usabillaInternal: UsabillaInternal,
    private val dataSerializer: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val component = usabillaInternal.f()
        val store = component.mapper
        // Without a store a single empty string is emitted
        val result: Flow<*> = if (store != null) {
            Ie.W(createDatabaseFlow(store.updates, StoreQuery.selectAll), store, component, 3)
        } else {
            Ie.l(1, "")
        }
        result.collect(CollectorAdapter(scope, usabillaInternal, dataSerializer))
    }
}
