/*
 * Event carrying the tapped footnote link's URL for AlvoNixContent.
 */
package app.alvonix

data class OpenLearnMoreClick(
    val url: String,
) : AlvoNixEvent
