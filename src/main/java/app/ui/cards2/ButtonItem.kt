/*
 * A RowItem carrying a title, an optional trailing icon and an optional ActionV2.
 */
package app.ui.cards2

import au.com.valdevan.domain.model.ActionV2

data class ButtonItem(
    val title: String,
    val trailingIcon: String?,
    val action: ActionV2?,
) : RowItem()
