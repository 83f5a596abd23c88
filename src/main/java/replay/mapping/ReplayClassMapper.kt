/*
 * Maps an id to a looked-up or resolved object from the source's state, with the variant choosing
 * the path. Variants 0 and 1 read a result by integer index, then either resolve it through the
 * listener locally or find a classifier in the listener's lookup scope.
 */
package replay.mapping

import indexes.IndexTable
import lookup.HandoffNonceContinuation
import model.EntryDetails
import resolution.DetailsResolver
import app.support.ReaderHelpers
import app.support.ScreenState
import tables.DetailsTable

class ReplayClassMapper(
    val source: ButtonItem,
    val variant: Int
) : Function1<Any, Any?> {

    // Variants 0 and 1 look up a classifier by index (1 keeps only HandoffNonceContinuation results);
    // any other variant resolves the given EntryDetails.
    override fun invoke(id: Any): Any? {
        return when (variant) {
            0 -> {
                // id must be a Number here; anything else throws ClassCastException.
                val classId = (id as Number).toInt()
                val targetState = source.state
                val result = ReaderHelpers.readPeriod(targetState.b as IndexTable, classId)
                val listener = targetState.a as ClickListener
                if (result.isLocal) listener.resolveLocal(result) else ScreenState.findClassifier(listener.lookupScope, result)
            }
            1 -> {
                val classId = (id as Number).toInt()
                val targetState = source.state
                val result = ReaderHelpers.readPeriod(targetState.b as IndexTable, classId)
                // Local results give null rather than the listener's local resolution, so only
                // classifiers found by scope lookup can come through.
                if (result.isLocal) return null

                val listener = targetState.a as ClickListener
                val screenState = ScreenState.findClassifier(listener.lookupScope, result)
                // A classifier of any other type also ends as null.
                screenState as? HandoffNonceContinuation
            }
            else -> {
                val details = id as EntryDetails
                DetailsResolver.resolve(details, source.state.d as DetailsTable)
            }
        }
    }
}
