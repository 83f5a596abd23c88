/*
 * Turns server-supplied Action objects into navigation calls on MainNavigation, WebLinkNavigation
 * and LocalHtmlNavigation. handleAction first resolves the action type and fires any analytics
 * event, then dispatches by type. App links are split on slashes, and their path segments are
 * matched case-insensitively against the nested enums to pick a private handler for claims, cover,
 * extras, payments or profile. Most unmatched segments fall back to a landing screen for that area
 * rather than failing. Call actions do nothing in handleAction and go through handleCallAction
 * instead.
 */
package au.com.valdevan.features.main

import android.os.Bundle
import androidx.annotation.Keep
import app.priterix.MemberRepository as UserContactDataRepo
import app.navigation4.BaseNavigationActivity as LocalHtmlNavigation
import app.benefits.header.NavigationHandler as WebLinkNavigation
import app.benefits.header.ActionNavigator
import au.com.valdevan.features.main.MainNavigation
import app.core.shared.ui.productinfo.ProductInfoDestination
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.mycover.productinfo.ProductInfoViewModel
import au.com.valdevan.features.payments.add.AddPaymentFragment
import au.com.valdevan.features.payments.add.AddPaymentViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.NoWhenBranchMatchedException
import timber.log.Timber

/**
 * Holds no state beyond the four injected collaborators, so its methods can be called in any order
 * and any number of times.
 */
class NavigationHandler(
    private val navigation: MainNavigation,
    private val webLinkNavigation: WebLinkNavigation,
    private val localHtmlNavigation: LocalHtmlNavigation,
    private val userContactDataRepo: UserContactDataRepo
) {

    /**
     * Matched, ignoring case, against the piece of an app link at index 3 after splitting on
     * slashes; an unmatched value is only logged.
     */
    enum class HomeDestination(val rawValue: String) {
        COVER("cover"),
        CLAIMS("claims"),
        PROFILE("profile"),
        CLAIMING("claiming"),
        EXTRAS("extras"),
        PAYMENTS("payments"),
        WALLET("wallet")
    }

    /**
     * Matched against the segment after a claims destination; the rawValue is compared, not the
     * constant name.
     */
    enum class ClaimsDeepLink(val rawValue: String) {
        LANDING("landing"),
        NEW("new"),
        DETAIL("detail"),
        ALL("all")
    }

    /**
     * EXTRAS matches the segment inclusions, not extras; a missing or unknown cover segment opens
     * the cover overview.
     */
    enum class CoverDeepLink(val rawValue: String) {
        EXTEND("extend"),
        EXTRAS("inclusions"),
        HOSPITAL("hospital")
    }

    /**
     * Any other value, including a missing segment, opens the general account screen.
     */
    enum class AccountDeepLink(val rawValue: String) {
        CONTACT_US("contactUs"),
        TAX_STATEMENTS("ralteFen")
    }

    /**
     * Each add value and its update value lead to the same screen and payment mode in
     * handlePaymentDeepLink.
     */
    enum class PaymentAction(val rawValue: String) {
        ADD_DIRECT_CREDIT("addSelriNia"),
        UPDATE_DIRECT_CREDIT("updateSelriNia"),
        ADD_DIRECT_DEBIT("addDirectDebit"),
        UPDATE_DIRECT_DEBIT("updateDirectDebit"),
        ONE_OFF_PAYMENT("makePayment"),
        PAYMENT_HISTORY("history"),
        UPDATE_GST("updateGSTRegistration")
    }

    fun handleAction(action: Action) {
        // Null when actionType is absent or matches no ActionType apiValue, ignoring case; that
        // null reaches the first branch below and is only logged.
        val type = action.actionType?.let { actionType ->
            Action.ActionType.values().find { it.apiValue.equals(actionType, ignoreCase = true) }
        }

        // Analytics fire before dispatch, so an event is tracked even for unsupported types or for
        // actions that end up doing nothing.
        action.analytics?.let {
            navigation.trackEvent(it.label, it.name, it.parameters)
        }

        when (type) {
            null -> {
                Timber.d("action type not supported")
            }
            Action.ActionType.WEBLINK -> {
                // Only exact Target apiValue strings select in-app or tab; any other target,
                // including null, opens externally. A null rawValue makes every branch a no-op.
                when (action.target) {
                    Action.Target.APP.apiValue -> {
                        if (action.rawValue != null) webLinkNavigation.openInApp(
                            action.rawValue
                        )
                    }
                    Action.Target.TAB.apiValue -> {
                        if (action.rawValue != null) webLinkNavigation.openInTab(
                            action.rawValue
                        )
                    }
                    else -> {
                        if (action.rawValue != null) webLinkNavigation.openExternal(
                            action.rawValue
                        )
                    }
                }
            }
            Action.ActionType.CALL -> {
                // handled in handleCallAction
            }
            Action.ActionType.APPLINK -> {
                action.rawValue?.let { appLink ->
                    val updatedAppLink = appLink.replace("{app_scheme}", "example-member-app")
                    // The tracked deeplink is the link after substitution, recorded before any
                    // segment is checked, so unhandled links are tracked too.
                    navigation.trackEvent(
                        "applink",
                        "mobile_deeplink",
                        mapOf("deeplink" to updatedAppLink)
                    )

                    // The string template turns a null actionData into the text null, so the
                    // payment handlers always receive a non-null string.
                    val actionData = "${action.actionData}"
                    val destinationString = updatedAppLink.split("/").getOrNull(3) ?: return@let
                    val queryString = updatedAppLink.split("/").getOrNull(4)

                    val destination =
                        HomeDestination.values().find { it.rawValue.equals(destinationString, true) }
                    when (destination) {
                        // The exception is passed to the logger, not thrown.
                        null -> Timber.d(NoWhenBranchMatchedException("can't handle destination: $destinationString"))
                        HomeDestination.CLAIMS -> {
                            val deepLink =
                                ClaimsDeepLink.values()
                                    .find { it.rawValue.equals(queryString, true) }
                            // last() always yields a string, so the claim number is the final
                            // segment: 42 in the example above. A link ending in /detail passes
                            // the text detail itself.
                            handleClaimsDeepLink(deepLink, updatedAppLink.split("/").last())
                        }
                        HomeDestination.CLAIMING -> {
                            // Any further segments are ignored; this destination goes to the
                            // claims landing screen.
                            handleClaimsDeepLink(ClaimsDeepLink.LANDING, null)
                        }
                        HomeDestination.COVER -> {
                            handleCoverDeepLink(queryString)
                        }
                        HomeDestination.EXTRAS -> {
                            handleExtras()
                        }
                        HomeDestination.PAYMENTS -> handlePaymentDeepLink(queryString, actionData)
                        HomeDestination.PROFILE -> {
                            val account =
                                AccountDeepLink.values()
                                    .find { it.rawValue.equals(queryString, true) }

                            when {
                                account == AccountDeepLink.CONTACT_US -> navigation.openAccountSettings(null)
                                account == AccountDeepLink.TAX_STATEMENTS -> navigation.navigateTo(
                                    R.id.myRalteFenScreen,
                                    R.id.account_nav_graph
                                )
                                else -> navigation.navigateTo(
                                    R.id.accountFragment,
                                    R.id.account_nav_graph
                                )
                            }
                        }
                        HomeDestination.WALLET -> navigation.openSupport()
                    }
                }
            }
            Action.ActionType.LOCALHTML -> {
                ActionNavigator.openFenraVel(action, localHtmlNavigation, null)
            }
            Action.ActionType.APP_STORE -> {
                // A missing or malformed actionData leaves this null. Only JsonSyntaxException is
                // caught, and without a googlePlayPackage nothing opens.
                var appStoreActionData: AppStoreActionData? = null
                action.actionData?.let {
                    val gson = Gson()
                    try {
                        appStoreActionData = gson.fromJson(it, AppStoreActionData::class.java)
                    } catch (e: JsonSyntaxException) {
                        Timber.d(e)
                    }
                }
                appStoreActionData?.googlePlayPackage?.let {
                    // rawValue is handed on as the second argument and may be null.
                    navigation.openAppStore(it, action.rawValue)
                }
            }
            else -> {
                // Reached by any ActionType not matched by an earlier branch; the page is opened
                // with the fixed key contact_us.
                navigation.openActionPage(action, "contact_us")
            }
        }
    }

    /**
     * Only the prefix is checked against CALL's apiValue, and the rest of the string is not passed
     * to dialPhone. Strings without that prefix are ignored.
     */
    fun handleCallAction(actionString: String) {
        if (actionString.startsWith(Action.ActionType.CALL.apiValue)) {
            navigation.dialPhone()
        }
    }

    // Parsed by Gson from the action data
    @Keep
    data class AppStoreActionData(
        val googlePlayPackage: String? = null,
        val urlScheme: String? = null
    )

    /**
     * A null or unrecognised segment opens the cover and extras fragment in the my-cover graph.
     */
    private fun handleCoverDeepLink(queryString: String?) {
        val coverDeepLink = CoverDeepLink.values().find { it.rawValue.equals(queryString, true) }
        when (coverDeepLink) {
            null -> {
                navigation.navigateTo(R.id.coverAndExtrasFragment, R.id.my_cover_nav_graph)
            }
            CoverDeepLink.EXTEND -> {
                // Extend cover is opened in the home graph, unlike the other cover screens.
                navigation.navigateTo(R.id.extend_cover, R.id.home_nav_graph)
            }
            CoverDeepLink.EXTRAS -> {
                navigation.navigateToDestination(
                    R.id.my_cover_nav_graph,
                    ProductInfoDestination(ProductInfoViewModel.PageType.EXTRAS)
                )
            }
            CoverDeepLink.HOSPITAL -> {
                navigation.navigateToDestination(
                    R.id.my_cover_nav_graph,
                    ProductInfoDestination(ProductInfoViewModel.PageType.HOSPITAL)
                )
            }
        }
    }

    /**
     * Reached from an extras app link; the benefits check decides between the cover screen and
     * home.
     */
    private fun handleExtras() {
        Timber.i("handling extra")

        // Without benefits in the member's capabilities the user is sent home.
        if (userContactDataRepo.hasBenefits()) {
            val arguments = Bundle()
            // Opens the same fragment as the cover fallback, but with destinationKey set to 1.
            arguments.putInt("destinationKey", 1)
            navigation.navigateTo(R.id.coverAndExtrasFragment, R.id.my_cover_nav_graph, arguments)
            return
        }
        navigation.navigateTo(R.id.home, R.id.home_nav_graph)
    }

    private fun handleClaimsDeepLink(deepLink: ClaimsDeepLink?, claimNumber: String?) {
        // An unmatched or missing claims segment falls back to the claims landing screen. A DETAIL
        // link without a claim number throws. It is not caught here, so it propagates out of
        // handleAction.
        when (deepLink) {
            ClaimsDeepLink.LANDING -> navigation.navigateTo(R.id.claims, R.id.claims_nav_graph)
            ClaimsDeepLink.NEW -> navigation.openNewClaim()
            ClaimsDeepLink.ALL -> navigation.navigateTo(
                R.id.claimsHistoryFragment,
                R.id.claims_nav_graph
            )
            ClaimsDeepLink.DETAIL -> {
                if (claimNumber != null) {
                    val arguments = Bundle()
                    // The bundle key is claimUrl, but its value is the final link segment passed
                    // in as claimNumber.
                    arguments.putString("claimUrl", claimNumber)
                    navigation.navigateTo(
                        R.id.claimDetailsFragment,
                        R.id.claims_nav_graph,
                        arguments
                    )
                } else {
                    throw IllegalArgumentException("ClaimNumber can not be null")
                }
            }
            else -> navigation.navigateTo(R.id.claims, R.id.claims_nav_graph)
        }
    }

    /**
     * queryString is the segment after payments. actionData is forwarded to the add, one-off and
     * GST screens, but not to payment history or the settings fallback.
     */
    private fun handlePaymentDeepLink(queryString: String?, actionData: String?) {
        val paymentDeepLink =
            PaymentAction.values().find { it.rawValue.equals(queryString, true) }
        when (paymentDeepLink) {
            null -> {
                navigation.navigateTo(R.id.paymentSettingsFragment, R.id.account_nav_graph)
            }
            // Add and update open one screen; only the payment mode differs from the debit branch
            // below.
            PaymentAction.ADD_DIRECT_CREDIT, PaymentAction.UPDATE_DIRECT_CREDIT -> {
                val args = AddPaymentFragment.createArguments(
                    AddPaymentViewModel.PaymentMode.DIRECT_CREDIT,
                    actionData
                )
                navigation.navigateTo(R.id.addPaymentFragment, R.id.account_nav_graph, args)
            }
            PaymentAction.ADD_DIRECT_DEBIT, PaymentAction.UPDATE_DIRECT_DEBIT -> {
                val args = AddPaymentFragment.createArguments(
                    AddPaymentViewModel.PaymentMode.DIRECT_DEBIT,
                    actionData
                )
                navigation.navigateTo(R.id.addPaymentFragment, R.id.account_nav_graph, args)
            }
            PaymentAction.ONE_OFF_PAYMENT -> {
                val args = Bundle()
                // The one-off and GST screens both get the raw action data under actionDataKey,
                // which may be the text null.
                args.putString("actionDataKey", actionData)
                navigation.navigateTo(R.id.oneOffPaymentFragment, R.id.account_nav_graph, args)
            }
            PaymentAction.PAYMENT_HISTORY -> {
                navigation.navigateTo(R.id.paymentHistoryFragment, R.id.account_nav_graph)
            }
            PaymentAction.UPDATE_GST -> {
                val args = Bundle()
                args.putString("actionDataKey", actionData)
                navigation.navigateTo(R.id.updateGstFragment, R.id.account_nav_graph, args)
            }
        }
    }
}
