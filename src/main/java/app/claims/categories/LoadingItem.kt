/*
 * Stands for a placeholder row shown while categories load and is identified only by its edge
 * placement, so two placeholders are equal whenever their ItemEdges are equal.
 */
package app.claims.categories

import app.support.ClaimCategoryRow
import app.selection.ItemEdges

class LoadingItem(val positionalItem: ItemEdges) : ClaimCategoryRow() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoadingItem) {
            return false
        }
        if (positionalItem != other.positionalItem) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = positionalItem.hashCode()

    override fun toString(): String = "Loading(positionalItem=$positionalItem)"
}
