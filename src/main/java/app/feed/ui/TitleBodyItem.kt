/*
 * Wraps a TitleBodyComponent as a dismissible feed entry. Its dismissed state is stored in
 * showTopPadding, and that flag is part of equals and hashCode.
 */
package app.feed.ui

import au.com.valdevan.domain.model.feed.TitleBodyComponent

class TitleBodyItem(
    val titleBodyComponent: TitleBodyComponent,
    var showTopPadding: Boolean,
) : ExpandableItem(), Dismissible {
    override fun isDismissed(): Boolean = showTopPadding

    /**
     * Setting this to true makes isDismissed return true and makes the item unequal to an
     * otherwise identical undismissed one.
     */
    override fun setDismissed(value: Boolean) {
        showTopPadding = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleBodyItem) return false
        if (titleBodyComponent != other.titleBodyComponent) return false
        if (showTopPadding != other.showTopPadding) return false
        return true
    }

    override fun hashCode(): Int {
        var result = titleBodyComponent.hashCode()
        result = 31 * result + showTopPadding.hashCode()
        return result
    }

    override fun toString(): String = "ComponentTitleBody(titleBodyComponent=$titleBodyComponent, showTopPadding=$showTopPadding)"
}
