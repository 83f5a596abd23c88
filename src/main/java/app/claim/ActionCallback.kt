/*
 * Turns one click-style callback into a claim-screen action, with the constructor's kind choosing
 * the branch and fixing what type the argument must have. In kind 0 the fragment's alert action is
 * matched to a known action type, tracked for analytics and then opened by type through the
 * ClaimActivity host. In every other kind the alert banner's details, if any, are tracked as a
 * link click and opened as section content through the host's nav controller.
 */
package app.claim

import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.claims.AdditionalDocumentFragment
import au.com.valdevan.features.claims.ClaimActivity
import app.benefits.header.ActionNavigator
import app.benefits.header.NavigationHandler
import app.di.SectionContentDirections
import timber.log.Timber

/**
 * Each branch casts the argument to its own expected type, so a kind paired with the wrong
 * argument throws ClassCastException when invoked, not when constructed.
 */
class ActionCallback(
    val fragment: AdditionalDocumentFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (kind) {
            0 -> {
                action as Unit

                // Throws ClassCastException unless the fragment's screen host is a ClaimActivity.
                val activity = fragment.claimScreenHost.value as ClaimActivity
                val alertAction = fragment.navArgs.value.categoryItem.alertAction
                val analyticsScreen = AnalyticsScreen.CLAIMS_ADDITIONAL_DOCUMENT
                // The non-null assertion throws if the fragment's binding is null, so this branch
                // needs the fragment's view to exist.
                val binding = fragment.binding!!

                // With no alert action nothing happens at all, including analytics.
                if (alertAction != null) {
                    // Match the action's api value to a known type, ignoring case
                    val actionType = alertAction.actionType?.let { apiValue ->
                        Action.ActionType.entries.firstOrNull {
                            // A null actionType, or one matching no entry, leaves actionType null,
                            // and the when below sends it to the logging branch; with duplicate
                            // api values the first entry wins.
                            it.apiValue.equals(apiValue, ignoreCase = true)
                        }
                    }
                    // Analytics go out before dispatch, so even unsupported action types are
                    // tracked.
                    alertAction.analytics?.let {
                        activity.trackScreenEvent(
                            label = it.label,
                            action = it.name,
                            data = it.parameters,
                            screen = analyticsScreen,
                        )
                    }
                    when (actionType) {
                        // Calls are reported under the contact-us screen, not the
                        // additional-document screen used above.
                        Action.ActionType.CALL -> {
                            activity.handleMenuAction(
                                alertAction,
                                screen = AnalyticsScreen.CONTACT_US,
                            )
                        }

                        Action.ActionType.LOCALHTML -> {
                            ActionNavigator.openFenraVel(
                                action = alertAction,
                                navigation = activity,
                                view = null,
                            )
                        }

                        Action.ActionType.DOCUMENTLINK -> {
                            // Document links and emails do nothing when rawValue is null.
                            alertAction.rawValue?.let {
                                activity.navigationHandler.openPortalUrl(
                                    url = it,
                                )
                            }
                        }

                        Action.ActionType.WEBLINK -> {
                            // Unlike the two branches around it, this passes rawValue on even when
                            // it is null.
                            activity.navigationHandler.navigate(
                                target = alertAction.target,
                                uri = alertAction.rawValue,
                                useTaq = false,
                            )
                        }

                        Action.ActionType.EMAIL -> {
                            alertAction.rawValue?.let {
                                activity.sendEmail(it)
                            }
                        }

                        else -> {
                            Timber.d("action type not supported")
                        }
                    }
                }
            }
            else -> {
                // The argument must be an Action, but its value is not read; what opens depends
                // only on the banner.
                action as Action

                val alertBannerData = fragment.navArgs.value.categoryItem.alertBanner
                // No banner or no details means no tracking and no navigation.
                alertBannerData?.details?.let { details ->
                    fragment.screenTracker.trackEvent(
                        eventLabel = "hmp_click",
                        params = mapOf(
                            "tealium_event" to "link_click",
                            "tealium_event_type" to "event",
                        ),
                        eventName = "link_click",
                        context = fragment.requireActivity(),
                        screen = AnalyticsScreen.CLAIM_CATEGORIES_ALERT,
                    )
                    val host = fragment.claimScreenHost.value as ClaimActivity
                    host.navController.navigate(SectionContentDirections(details))
                }
            }
        }
    }
}
