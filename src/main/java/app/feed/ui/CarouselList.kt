/*
 * Wraps a CarouselComponent as a dismissible feed entry whose dismissed state lives in
 * showTopPadding. Equality and hashing cover both fields, so a dismissed copy and an undismissed
 * copy of the same carousel compare unequal.
 */
package app.feed.ui

import au.com.valdevan.domain.model.feed.CarouselComponent

class CarouselList(
    val carouselComponent: CarouselComponent,
    var showTopPadding: Boolean,
) : ExpandableItem(), Dismissible {
    override fun isDismissed(): Boolean = showTopPadding

    override fun setDismissed(value: Boolean) {
        showTopPadding = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselList) return false
        if (carouselComponent != other.carouselComponent) return false
        if (showTopPadding != other.showTopPadding) return false
        return true
    }

    override fun hashCode(): Int {
        var result = carouselComponent.hashCode()
        // true and false have different Boolean hash codes, so toggling dismissal changes the
        // hash.
        result = 31 * result + showTopPadding.hashCode()
        return result
    }

    override fun toString(): String = "CarouselList(carouselComponent=$carouselComponent, showTopPadding=$showTopPadding)"
}
