/*
 * An untyped item list whose optional section title is also passed to BaseLabel.
 */
package app.ui.cards2

data class CardsSection(
    val sectionTitle: String?,
    val items: List<Any>,
) : BaseLabel(sectionTitle)
