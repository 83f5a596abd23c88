/*
 * A RowItem with a required title and an optional subtitle and trailing icon.
 */
package app.ui.cards2

data class SubtitleItem(
    val title: String,
    val subtitle: String?,
    val trailingIcon: String?,
) : RowItem()
