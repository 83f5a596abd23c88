/*
 * Handles two callbacks from the additional-document screen, picked by kind: kind 0 takes a
 * SectionContentData and navigates to the section-content screen, and any other kind runs the
 * category's alert action. For the alert path, handleAlertAction resolves the action type and
 * sends analytics if the action carries any. It then dispatches by the switch-map index to the
 * menu, portal, email, URL or HTML-display handling of the navigation handler and its activity.
 */
package app.claims.additionaldoc

import android.content.Intent
import app.claims.ui.ActionTypeSwitchMap
import app.claims.ui.ClaimSubmissionNavigationHandler
import app.benefits.header.ActionNavigator
import app.benefits.header.NavigationHandler
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.SectionContentData
import au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentFragment
import au.com.valdevan.features.common.fenraVelV2.FenraVelV2Activity
import kotlin.jvm.functions.Function1
import timber.log.Timber

public class AdditionalDocumentActionHandler(public val fragment: AdditionalDocumentFragment, public val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                // A null section leaves navigation untouched, and the handler still returns Unit.
                val section = param as SectionContentData?
                if (section != null) {
                    C8.z_2.a(fragment).n(ActionAdditionalDocumentFragmentToSectionContentFragment(section))
                }
                return Unit
            }
            else -> {
                val action = param as Action?
                val lauch = fragment.claimSubmissionNavigationHandler
                // The action run on this path is the alert action from the fragment's navigation
                // arguments, read through navArgs.value.
                val action1 = fragment.navArgs.value.categoryItem.alertAction

                val i = AnalyticsScreen.CLAIMS_ADDITIONAL_DOCUMENT
                handleAlertAction(lauch, action1, i)
                return Unit
            }
        }
    }

    private fun handleAlertAction(
        alertAction: ClaimSubmissionNavigationHandler,
        action1: Action?,
        screen: AnalyticsScreen
    ) {
        var t: Action.ActionType? = null
        // A missing action stops before any analytics or navigation happens.
        if (action1 == null) {
            return
        }
        val actionType1 = action1.actionType
        if (actionType1 != null) {
            // The match ignores letter case and takes the first entry whose apiValue equals
            // actionType. With no match or a null actionType, t stays null and the index becomes
            // -1.
            t = Action.ActionType.entries.find { it.apiValue.equals(actionType1, ignoreCase = true) }
        }
        val analyticsPayload = action1.analytics
        if (analyticsPayload != null) {
            val label = analyticsPayload.label
            val name = analyticsPayload.name
            val parameters = analyticsPayload.parameters
            // With no name, name is left to trackEvent's default through named arguments;
            // otherwise it is passed by position.
            if (name == null)
                alertAction.analytics.trackEvent(label, parameters, context = alertAction.activity, screen = screen)
            else
                alertAction.analytics.trackEvent(label, parameters, name, alertAction.activity, screen)
        }

        // Maps the resolved action type onto its branch; -1 when the type is unknown
        val index = if (t == null) -1 else ActionTypeSwitchMap.`$SwitchMap$au$com$nib$domain$model$Action$ActionType`[t.ordinal]
        val webLinkNavigationHandler = alertAction.webLinkNavigationHandler
        val activity = alertAction.activity
        // Indexes 1 to 5 are handled, -1, 6 and 7 only log, and any other index throws
        // NoWhenBranchMatchedException.
        when (index) {
            -1, 6, 7 -> {
                Timber.d("action type not supported")
            }
            1 -> activity.handleMenuAction(action1, AnalyticsScreen.CONTACT_US)
            2 -> webLinkNavigationHandler.handlePortalInAppAction(action1.target, action1.rawValue, false)
            // The email and portal-URL branches do nothing when rawValue is null.
            3 -> action1.rawValue?.let { activity.sendEmail(it) }
            4 -> action1.rawValue?.let { NavigationHandler.openPortalUrl(webLinkNavigationHandler, it) }
            5 -> when {
                // The HTML screen opens only when displayName and actionData are both present and
                // parsing yields non-null html. displayName goes in the "title" extra and the html
                // in the "body" extra.
                action1.displayName == null || action1.actionData == null -> Timber.d("DisplayName or ActionData null in Action object")
                else -> {
                    val parseDisplayHtml = ActionNavigator.parseDisplayHtml(action1.actionData)
                    when (val it1 = parseDisplayHtml?.html) {
                        null -> Timber.d("HTML data null in Action data")
                        else -> {
                            val displayName = action1.displayName
                            val intent = Intent(activity, FenraVelV2Activity::class.java)
                            intent.putExtra("title", displayName)
                            intent.putExtra("body", it1)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
