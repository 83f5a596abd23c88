/*
 * Card event that carries the learn-more URL to open.
 */
package app.card

data class NavigateToLearnMoreLink(
    val url: String
) : CardEvent()
