/*
 * Turns a server-driven Action into navigation, analytics or a contact request. handleAction
 * resolves the action type from its string and first sends the action's own analytics. Web links
 * go to the link navigator. App links are parsed into a section and a sub-section that choose a
 * payment screen. Calls and emails go to the hosting activity. Actions can also arrive through the
 * actions flow, which collectActions forwards to a listener.
 */
package app.benefits.header

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import app.navigation4.PaymentAction
import app.support.UrlPayloadParser
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import timber.log.Timber

class ActionHandler(
    val webLinkNavigationHandler: NavigationHandler,
    val accountNavigationHandler: app.account.menu.HomeNavigator,
    val globalNavigationHandler: app.navigation4.GlobalNavigationHandler,
    val analytics: app.benefits.header.AnalyticsTracker,
    val activity: app.core.AppCompatBaseActivity,
) {
    /**
     * Completion callback for the direct credit and direct debit screens. It stays null until
     * setPaymentUpdateDoneListener runs, and it is read each time an app link is dispatched.
     */
    var resultLauncher: (() -> Unit)? = null

    fun handleAction(
        action: Action,
        screen: AnalyticsScreen?,
        fromLanding: Boolean = false
    ) {
        // Matches the raw type against each ActionType apiValue ignoring letter case; a null or
        // unrecognised type becomes null and falls through to the debug log at the end.
        val actionType = action.actionType?.let { actionTypeAsString ->
            Action.ActionType.entries.firstOrNull { it.apiValue.equals(actionTypeAsString, ignoreCase = true) }
        }
        // Runs before the type is checked, so the action's own analytics are sent even for
        // unsupported types.
        action.analytics?.let { analytics ->
            trackEvent(analytics.label, analytics.name, analytics.parameters, screen)
        }
        when (actionType) {
            Action.ActionType.WEBLINK -> webLinkNavigationHandler.navigate(action.target, action.rawValue, fromLanding)
            Action.ActionType.APPLINK -> {
                // An app link with no raw value does nothing, not even the deeplink event.
                action.rawValue?.let { rawValue ->
                    val updatedRawValue = rawValue.replace("{app_scheme}", "example-member-app")
                    // Query parameters in the link take precedence over the action's stored
                    // actionData, which is used only when the link has no query.
                    val actionData = if (UrlPayloadParser.hasQueryParameters(updatedRawValue)) {
                        UrlPayloadParser.parseUrlPayload(updatedRawValue)
                    } else {
                        action.actionData
                    }

                    trackEvent("applink", "mobile_deeplink", mapOf("deeplink" to updatedRawValue), screen)

                    val trimmedUrl = updatedRawValue.substringBefore("?")
                    val stringKeys = trimmedUrl.split("/")
                    // Index 3 is required: a link with fewer than four segments is ignored.
                    // The sub-section at index 4 is optional.
                    val section = stringKeys.getOrNull(3) ?: return@let
                    val subSection = stringKeys.getOrNull(4)
                    when (app.navigation4.SectionLookup.findByRawValue(section)) {
                        app.navigation4.DeepLinkSection.PAYMENTS -> when (app.navigation4.PaymentActionCompanion.fromRawValue(subSection)) {
                            // A sub-section that the companion maps to null opens the account home
                            // screen instead of a payment screen.
                            null -> accountNavigationHandler.service.navigate(ActionOnlyNavDirections(R.id.navigation_account_home))
                            // Adding and updating a direct credit make the identical call, so they
                            // can differ only through actionData.
                            app.navigation4.PaymentAction.ADD_DIRECT_CREDIT -> globalNavigationHandler.openSelriNiaPayment(actionData, resultLauncher)
                            app.navigation4.PaymentAction.UPDATE_DIRECT_CREDIT -> globalNavigationHandler.openSelriNiaPayment(actionData, resultLauncher)
                            app.navigation4.PaymentAction.ADD_DIRECT_DEBIT -> globalNavigationHandler.openDirectDebitPayment(actionData, resultLauncher)
                            app.navigation4.PaymentAction.UPDATE_DIRECT_DEBIT -> globalNavigationHandler.openDirectDebitPayment(actionData, resultLauncher)
                            // The one-off payment gets the analytics screen and
                            // handleResultFromOneOffPayment as its callback; resultLauncher is not
                            // passed to it.
                            app.navigation4.PaymentAction.ONE_OFF_PAYMENT -> globalNavigationHandler.openMakePayment(actionData, screen, this::handleResultFromOneOffPayment)
                            app.navigation4.PaymentAction.DIRECT_DEBIT -> {
                                val bundle = Bundle()
                                bundle.putString("actionDataKey", actionData)
                                accountNavigationHandler.service.navigate(
                                    R.id.action_navigation_account_home_to_navigation_gap_direct_debit_transaction_at_risk,
                                    bundle
                                )
                            }
                            app.navigation4.PaymentAction.PAYMENT_HISTORY -> accountNavigationHandler.service.navigate(R.id.navigation_transaction_history)
                            else -> Unit
                        }
                        else -> Unit
                    }
                }
            }

            Action.ActionType.CALL -> {
                // Calls and emails are handled only inside a BaseNavigationActivity. Anywhere else they
                // are silently ignored.
                if (activity is app.navigation4.BaseNavigationActivity) {
                    activity.handleMenuAction(action, AnalyticsScreen.CONTACT_US)
                }
            }
            Action.ActionType.EMAIL -> {
                action.rawValue?.let { rawValue ->
                    if (activity is app.navigation4.BaseNavigationActivity) {
                        activity.sendEmail(rawValue)
                    }
                }
            }
            else -> Timber.d("Unsupported action type $actionType in account screen")
        }
    }

    private fun handleResultFromOneOffPayment(action: Action?, shouldReloadData: Boolean) {}

    /** The payment screens call [listener] back when their update is done (AccountActivity finishes on it). */
    fun setPaymentUpdateDoneListener(listener: () -> Unit) {
        // Replaces any earlier listener; only app links dispatched after this call receive it.
        resultLauncher = listener
    }

    /** Actions sent to this handler with their screen; [collectActions] hands each to its listener. */
    val actions = kotlinx.coroutines.flow.MutableSharedFlow<Pair<Action, AnalyticsScreen?>>()

    /**
     * Suspends while the caller's coroutine is active, because a shared flow never completes. The
     * flow has no replay or buffer, so actions emitted while nobody collects are dropped.
     */
    suspend fun collectActions(listener: ActionListener) {
        actions.collect { (action, screen) -> listener.onAction(action, screen) }
    }

    fun trackEvent(label: String?, name: String?, parameters: Map<String, Any?>?, screen: AnalyticsScreen?) {
        // A null name leaves the tracker's default event name in place; a null label makes the
        // tracker drop the event.
        name?.let { analytics.trackEvent(label, parameters, eventName = it, screen = screen) } ?: analytics.trackEvent(label, parameters, screen = screen)
    }
}
