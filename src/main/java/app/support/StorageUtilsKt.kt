/*
 * Two helpers. storeEntry wraps key and data in a StoreEntry flagged true and writes it to the
 * store's database. removeAllFrom removes every given element from the set and reports whether the
 * set changed.
 */
package app.support

import app.adapter.text.ElementMultiset
import app.adapter.text.ElementSet
import app.query.StoreEntry
import app.storage.KeyValueStore

fun KeyValueStore.storeEntry(key: String, data: Any) =
    EntryWriter.write(database, StoreEntry(key, data, true))

fun ElementSet.removeAllFrom(elements: Collection<*>): Boolean {
    var source: Collection<*> = elements
    // A multiset is reduced to its distinct elements, so repeated elements are not removed twice.
    if (source is ElementMultiset) {
        source = source.elementSet()
    }
    var changed = false
    // A larger set is cheaper to probe than to iterate
    if (source is Set<*> && source.size > size) {
        val iterator = iterator()
        while (iterator.hasNext()) {
            if (source.contains(iterator.next())) {
                iterator.remove()
                changed = true
            }
        }
        return changed
    }
    for (element in source) {
        // The `or` does not short-circuit, so remove runs for every element even after a change.
        changed = changed or remove(element)
    }
    return changed
}
