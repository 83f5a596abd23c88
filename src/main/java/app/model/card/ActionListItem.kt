/*
 * Pairs an optional action and an open-in-new flag with a handler that takes the action.
 */
package app.model.card

import au.com.valdevan.domain.model.Action

data class ActionListItem(
    val action: Action?,
    val isOpenInNew: Boolean,
    val onClick: (Action) -> Unit
)
