/*
 * Returns how many items an EntryDetails snapshot holds.
 */
package replay.mapping

import model.EntryDetails

object SizeSelector : Function1<EntryDetails, Int> {

    override fun invoke(snapshot: EntryDetails) = snapshot.items.size
}
