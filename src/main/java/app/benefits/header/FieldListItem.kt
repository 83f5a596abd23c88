/*
 * Card item for one field row in a list, holding a heading, title, date, field data, an action,
 * edge position for drawing and an optional select callback. Equality covers only the content
 * fields, so items rebuilt from unchanged data compare equal even when they carry new lambdas.
 */
package app.benefits.header

import app.ui.EdgeFlag
import app.selection.ItemEdges
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Field

class FieldListItem(
    val heading: String? = null,
    val title: String?,
    val date: String,
    val items: List<Field>?,
    val field: Field?,
    val value: String?,
    val action: Action?,
    val position: ItemEdges = ItemEdges(EdgeFlag.ALL, false),
    val hasDivider: Boolean,
    val onSelect: ((action: Action?) -> Unit)?
) : CardItem() {

    // heading, position, hasDivider and onSelect are left out of equality
    override fun equals(other: Any?): Boolean {
        if (other !is FieldListItem) return false
        return title == other.title &&
            date == other.date &&
            items == other.items &&
            field == other.field &&
            value == other.value &&
            action == other.action
    }

    /**
     * Folds the same six fields as equals with multiplier 31 and 0 for nulls, so equal items
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = result * 31 + date.hashCode()
        result = result * 31 + (items?.hashCode() ?: 0)
        result = result * 31 + (field?.hashCode() ?: 0)
        result = result * 31 + (value?.hashCode() ?: 0)
        return result * 31 + (action?.hashCode() ?: 0)
    }
}
