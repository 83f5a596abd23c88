/*
 * Footnote text tied to a section ID, with a background colour that defaults to null.
 */
package au.com.valdevan.domain.model.feed

data class FootnoteComponent(
    val sectionId: String,
    val footnote: String,
    val sectionBackgroundColour: String? = null
)
