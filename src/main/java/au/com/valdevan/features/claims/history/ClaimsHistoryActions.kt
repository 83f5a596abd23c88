package au.com.valdevan.features.claims.history

import app.benefits.header.NavigationHandler
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.main.MainActivity

/**
 * The history rows' actions, as ClaimsHistoryFragment hands them to MainActivity's navigation
 * handler: the activity's action router (DeepLinkRouter) handles them, as it handles the claims
 * landing's rows.
 */
fun NavigationHandler.handleAction(action: Action) {
    (activity as MainActivity).deepLinkRouter.handleAction(action, null)
}
