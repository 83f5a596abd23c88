/*
 * A section with an optional title and footnote and untyped items; only the title goes to
 * BaseLabel.
 */
package app.ui.cards2

data class ListSection(
    val sectionTitle: String?,
    val footnote: String?,
    val items: List<Any>,
) : BaseLabel(sectionTitle)
