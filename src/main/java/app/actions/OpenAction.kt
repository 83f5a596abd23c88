package app.actions

import app.navigation.ActionHost
import au.com.valdevan.domain.model.ActionV2

/** Opens [action] through the host's router; a card or tile without an action opens nothing. */
fun ActionHost.openAction(action: ActionV2?) {
    if (action != null) deepLinkRouter.handleActionV2(action)
}
