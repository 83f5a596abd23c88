/*
 * Holds one claim category together with its list-edge placement as a row of the categories list,
 * and two rows are equal only when both the category and the edges match.
 */
package app.claims.categories

import app.support.ClaimCategoryRow
import app.selection.ItemEdges
import au.com.valdevan.domain.model.ClaimCategoryItem

class CategoryItem(val category: ClaimCategoryItem, val positionalItem: ItemEdges) : ClaimCategoryRow() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CategoryItem) {
            return false
        }
        if (category != other.category) {
            return false
        }
        if (positionalItem != other.positionalItem) {
            return false
        }
        return true
    }

    /**
     * Combines both hashes as category * 31 + edges, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = category.hashCode() * 31 + positionalItem.hashCode()

    override fun toString(): String = "Category(category=$category, positionalItem=$positionalItem)"
}
