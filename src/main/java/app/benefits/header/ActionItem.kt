/*
 * Card item for an action notification: it holds an optional Action, its text, a click callback
 * and a style string, derives display flags and a banner style, and compares by content, so two
 * items built from the same data are equal.
 */
package app.benefits.header

import au.com.valdevan.domain.model.Action

class ActionItem(
    val action: Action?,
    val title: String,
    val description: String,
    val onClick: (action: Action?) -> Unit,
    val style: String?
) : CardItem() {
    override val layoutRes: Int = R.layout.item_action_notification

    val hasActionType: Boolean = action?.actionType != null

    val hasTitle: Boolean = title.isNotEmpty()

    /**
     * Matches the style string against each BannerStyle case-insensitively; when no entry matches,
     * ERROR is used.
     */
    val styleType: BannerStyle = BannerStyle.entries.find {
        it.style.equals(style, ignoreCase = true)
    } ?: BannerStyle.ERROR

    // onClick is left out of equality
    override fun equals(other: Any?): Boolean {
        if (other !is ActionItem) return false
        return title == other.title &&
            description == other.description &&
            layoutRes == other.layoutRes &&
            action == other.action &&
            style == other.style
    }

    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = result * 31 + title.hashCode()
        result = result * 31 + description.hashCode()
        return result * 31 + layoutRes
    }
}
