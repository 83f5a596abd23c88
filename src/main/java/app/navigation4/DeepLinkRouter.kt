/*
 * Turns server-sent actions and in-app deep-link URLs into navigation to the main activity,
 * account screens, payment flows, external apps and the browser. handleAction and handleActionV2
 * are the entry points for the two action models. Both rewrite app links to the app's scheme, pick
 * a payload and pass the URL to navigateToDestination, which splits the path and routes by
 * section. The open* helpers are shared by these routes and return the analytics screen that was
 * shown; they fall back to showHomePage when a feature flag, capability or stored item is missing.
 * When the isLoggedIn value passed in is true, only contact and profile sections are routed, and
 * everything else goes to the account screen.
 */
package app.navigation4

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.ui.AccountIntentFactory
import app.account.menu.NavigationArgs
import app.account.menu.AccountSection
import app.navigation4.AccountSection as AccountDestination
import app.adapter.text.createPaymentIntent
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore as FeatureToggles
import app.benefits.header.NavigationHandler as WebLinkNavigationHandler
import app.benefits.header.ActionNavigator
import app.auth0.IncludedLayouts
import app.config.NotificationCapabilityProvider
import app.priterix.PriteRixStore
import app.priterix.MemberRepository as UserContactDataRepo
import app.di.ProductInfoFragmentArgs
import app.di.VisaDetailFragmentArgs
import app.feed.ui.MainScreenNavigationHandler
import app.support.UrlPayloadParser
import app.ui.NfcAvailability
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateActivity
import au.com.valdevan.features.apphops.ui.AppHopsActivity
import au.com.valdevan.features.card.ui.NewOrderCardActivity
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.main.NavigationHandler.AppStoreActionData
import au.com.valdevan.features.mycover.productinfo.ProductInfoType
import au.com.valdevan.features.security.ui.SecurityActivity
import timber.log.Timber
import kotlinx.serialization.json.Json
import java.net.URLDecoder
import java.util.Locale

/**
 * Every property is a val set at construction, so flags and capabilities are read from the
 * collaborators at call time. The one exception is notificationsEnabled, which is computed once.
 */
class DeepLinkRouter(private val navigation: MainActivity,
                                      private val webLinkNavigationHandler: WebLinkNavigationHandler,
                                      private val localHTMLNavigation: MainActivity,
                                      private val userContactDataRepo: UserContactDataRepo,
                                      private val featureToggles: FeatureToggles,
                                      private val nfcHelper: NfcAvailability,
                                      private val callbackService: IncludedLayouts,
                                      private val json: Json,
                                      private val isLoggedIn: Boolean,
                                      private val priteRixPersistence: PriteRixStore,
                                      private val mainScreenNavigationHandler: MainScreenNavigationHandler,
                                      private val globalNavigationHandler: GlobalNavigationHandler,
                                      private val authentication: Authentication,
                                      notificationCapabilityProvider: NotificationCapabilityProvider,
) {
    /**
     * Evaluated once when the router is built. It is true only when the notifications capability
     * is present and the marketing push flag is on, so later changes to either are not seen by
     * this router. It is used only by the communication preferences route.
     */
    private val notificationsEnabled: Boolean =
        notificationCapabilityProvider.capabilityProvider.getCapabilities()?.notifications != null &&
            featureToggles.isEnabled(FeatureFlag.MARKETING_PUSH_ENABLED)

    /** Handles the main screen's clicked shared views (MainActivityClickListener). */
    val sharedViewHandler = SharedViewHandler(navigation)

    /**
     * Result callback handed to the one-off payment flow. A returned action takes priority and is
     * handled as if raised on the one-time payment screen. Without one, the payment status section
     * opens only when showPaymentStatus is true; otherwise nothing happens.
     */
    fun handleResultFromOneOffPayment(action: Action?, showPaymentStatus: Boolean) {
        if (action != null) {
            handleAction(action, AnalyticsScreen.ONE_TIME_PAYMENT)
        } else if (showPaymentStatus) {
            mainScreenNavigationHandler.startAccountActivity(AccountSection.PaymentStatus)
        }
    }

    /**
     * Dispatches a legacy action by its type string, matched case-insensitively against each
     * ActionType apiValue, so "WEBLINK" and "weblink" resolve alike. theme, hasVisaCard and view
     * are used only by the app-link route, and isExternal only by the web-link route.
     */
    fun handleAction(action: Action, screen: AnalyticsScreen?, theme: Int? = null, isExternal: Boolean = false, hasVisaCard: Boolean = false, view: View? = null) {
        val actionType = action.actionType
        val type = actionType?.let { value ->
            Action.ActionType.entries.firstOrNull { it.apiValue.equals(value, true) }
        }
        // Analytics are sent before dispatch, so they are recorded even when the type is unknown
        // or the action has no raw value.
        action.analytics?.let {
            navigation.trackScreenEvent(it.label, it.name, it.parameters, screen)
        }
        when (type) {
            // An unknown or missing type only logs a warning, and no navigation happens.
            null -> Timber.Forest.w("action type not supported")
            Action.ActionType.CALL -> {
                navigation.handleMenuAction(action, AnalyticsScreen.CONTACT_US)
            }
            Action.ActionType.WEBLINK -> {
                webLinkNavigationHandler.navigate(action.target, action.rawValue, isExternal)
            }
            Action.ActionType.EMAIL -> {
                action.rawValue?.let { navigation.sendEmail(it) }
            }
            Action.ActionType.APPLINK -> {
                action.rawValue?.let { rawValue ->
                    val deepLink = rawValue.replace("{app_scheme}", "nib-member-app")
                    // Query parameters in the link take priority over actionData. actionData is
                    // used only when the link has none.
                    val data = if (UrlPayloadParser.hasQueryParameters(deepLink)) {
                        UrlPayloadParser.parseUrlPayload(deepLink)
                    } else {
                        action.actionData
                    }
                    // Tracked under a fixed label, separately from the action's own analytics sent
                    // above.
                    navigation.trackScreenEvent("applink", "mobile_deeplink", mapOf("deeplink" to deepLink), screen)
                    navigateToDestination(deepLink, data, screen, theme, hasVisaCard, view)
                }
            }
            Action.ActionType.DOCUMENTLINK -> {
                action.rawValue?.let { webLinkNavigationHandler.openPortalUrl(it) }
            }
            Action.ActionType.LOCALHTML -> {
                ActionNavigator.openFenraVel(action, localHTMLNavigation, null)
            }
            Action.ActionType.APP_STORE -> {
                // Malformed JSON is logged and treated as no data, which makes this branch do
                // nothing rather than throw.
                val data = action.actionData?.let {
                    try {
                        json.decodeFromString(AppStoreActionDataSerializer, it)
                    } catch (e: Exception) {
                        Timber.Forest.e(e, "Error parsing app store data")
                        null
                    }
                }
                val packageName = data?.googlePlayPackage
                // Without a Play package name the action is ignored.
                if (packageName != null) {
                    val rawValue = action.rawValue
                    // A non-null launch intent means the package is installed and launchable, so
                    // it is opened directly.
                    var launchIntent = navigation.packageManager.getLaunchIntentForPackage(packageName)
                    if (launchIntent == null) {
                        navigation.trackScreenEvent(packageName, "external_app_download", null, screen)
                        val storeUri = rawValue ?: "market://details?id=$packageName"
                        launchIntent = Intent("android.intent.action.VIEW", Uri.parse(storeUri))
                    } else {
                        navigation.trackScreenEvent(packageName, "external_app_open", null, screen)
                    }
                    navigation.startActivity(launchIntent)
                }
            }
        }
    }

    /**
     * Shared fallback for routes whose target is unavailable. It returns HOME_PAGE so callers can
     * report the screen they ended on.
     */
    fun showHomePage(): AnalyticsScreen {
        navigation.navigateToDestination(R.id.home, R.id.home_nav_graph, null)
        return AnalyticsScreen.HOME_PAGE
    }

    /**
     * Dispatches the newer action model. Each action reaches callbackService exactly once:
     * non-callback types before routing, and ApiCallback types in their own branch.
     */
    fun handleActionV2(action: ActionV2) {
        if (action.type != ActionV2.Type.ApiCallback) {
            callbackService.handleCallback(action)
        }
        // Types without a branch here throw IllegalStateException, so callers must route them
        // before calling this.
        when (action.type) {
            ActionV2.Type.AppLink -> {
                action.link?.also {
                    val targetS = it.replace("{app_scheme}", "nib-member-app")
                    // actionData is kept unless the rewritten link carries query parameters,
                    // matching the priority used in handleAction.
                    var data = action.actionData
                    if (UrlPayloadParser.hasQueryParameters(targetS)) {
                        data = UrlPayloadParser.parseUrlPayload(targetS)
                    }
                    navigateToDestination(targetS, data, null, null, false, null)
                }
            }
            ActionV2.Type.WebLink -> {
                // The target enum name is lowercased with the root locale, so the result does not
                // depend on the device language.
                val targetS = action.target?.name?.lowercase(Locale.ROOT)
                webLinkNavigationHandler.navigate(targetS, action.link, false)
            }
            ActionV2.Type.TelLink -> {
                action.link?.let {
                    navigation.callPhoneNumber(it)
                }
            }
            ActionV2.Type.EmailLink -> {
                action.link?.let { navigation.sendEmail(it) }
            }
            ActionV2.Type.ApiCallback -> {
                callbackService.handleCallback(action)
            }
            else -> throw IllegalStateException(action.type.toString() + " should be handled in activity/fragment for context menu")
        }
    }

    /**
     * Routes within the claims graph. A null filter throws, and ALL opens the claims list through
     * the global handler with the view. HISTORY needs a claim URL, and any other filter opens the
     * claims home.
     */
    fun handleClaimsDeepLink(baseFragment: OrderListFilter?, claimUrl: String?, view: View?) {
        when (baseFragment) {
            null -> throw IllegalStateException("unhandled deeplink")
            OrderListFilter.ALL -> {
                globalNavigationHandler.openClaims(view)
            }
            OrderListFilter.HISTORY -> {
                // A null URL on the history route throws IllegalArgumentException instead of
                // opening a detail screen with no claim.
                val url = claimUrl ?: throw IllegalArgumentException("ClaimUrl can not be null")
                val bundle = Bundle()
                bundle.putString("claimUrl", url)
                navigation.navigateToDestination(R.id.claimDetailsFragment, R.id.claims_nav_graph, bundle)
            }
            // the landing page and the remaining claim screens open the claims home
            else -> {
                navigation.navigateToDestination(R.id.claims, R.id.claims_nav_graph, null)
            }
        }
    }

    /**
     * Opens the inbox only when its flag is on. Otherwise it shows the home page and reports that
     * screen.
     */
    fun openCommsInbox(): AnalyticsScreen {
        if (featureToggles.isEnabled(FeatureFlag.INBOX_COMMUNICATION_ENABLED)) {
            mainScreenNavigationHandler.startAccountActivity(AccountSection.CommsInbox)
            return AnalyticsScreen.COMMS_INBOX_PAGE
        }
        return showHomePage()
    }

    fun openVisaCard(cardType: String?): AnalyticsScreen {
        // Matches the card type case-insensitively. A null or unknown value falls through to the
        // PriteRix section below.
        val card = CardAction.entries.firstOrNull { it.rawValue.equals(cardType, true) }
        if (card == CardAction.ORDER_PLACEMENT_CARD) {
            // The flag chooses between the separate order-card activity and the account order-card
            // section. The activity is launched through the shared launcher after a click event is
            // sent.
            if (featureToggles.isEnabled(FeatureFlag.ENABLE_NEW_ORDER_CARD)) {
                val activity = globalNavigationHandler.activity
                val intent = Intent(activity, NewOrderCardActivity::class.java)
                globalNavigationHandler.analytics.trackEvent(
                    "order_card_clicked",
                    mapOf("tealium_event_type" to "event"),
                    "link_click",
                    activity,
                    AnalyticsScreen.NONE
                )
                globalNavigationHandler.newOrderCardLauncher.launch(intent, null)
            } else {
                mainScreenNavigationHandler.startAccountActivity(AccountSection.OrderCard)
            }
        } else {
            mainScreenNavigationHandler.startAccountActivity(AccountSection.PriteRix)
        }
        // The same screen is reported whichever of the three routes was taken.
        return AnalyticsScreen.MEMBER_NIB_CARD
    }

    fun openExtras(): AnalyticsScreen {
        Timber.Forest.i("handling extra")
        // Extras are shown only to members with benefits. The destinationKey of 1 is passed along
        // with the cover-and-extras destination.
        return if (userContactDataRepo.hasBenefits()) {
            val bundle = Bundle()
            bundle.putInt("destinationKey", 1)
            navigation.navigateToDestination(R.id.coverAndExtrasFragment, R.id.my_cover_nav_graph, bundle)
            AnalyticsScreen.EXTRAS
        } else {
            showHomePage()
        }
    }

    fun navigateToDestination(targetPath: String, actionData: String?, eventSource: AnalyticsScreen?, theme: Int?, hasVisaCard: Boolean, view: View?) {
        val pathSegments = targetPath.substringBefore("?").split("/")
        val destinationRawValue: String = pathSegments.getOrNull(3) ?: return
        val destinationValue = pathSegments.elementAtOrNull(4)
        val secondaryValue = pathSegments.elementAtOrNull(5)

        // A null result means the section is unknown. The second when below logs it, while the
        // first sends it to the account screen.
        val destination = SectionLookup.findByRawValue(destinationRawValue)
        // in this mode only contact and account links are routed, everything else opens the account screen
        if (isLoggedIn) {
            when (destination) {
                DeepLinkSection.CONTACT_US -> {
                    mainScreenNavigationHandler.openContactUs(AnalyticsScreen.ACCOUNT_PAGE)
                }
                DeepLinkSection.PROFILE -> {
                    openAccountSection(destinationValue, secondaryValue)
                }
                else -> {
                    mainScreenNavigationHandler.startAccountActivity()
                }
            }
            return
        }
        when (destination) {
            // Unknown sections are logged with an exception for stack context, but nothing is
            // thrown.
            null -> Timber.Forest.e(NoWhenBranchMatchedException("can't handle destination: $destinationRawValue"))
            DeepLinkSection.CONTACT_US -> {
                mainScreenNavigationHandler.openContactUs(AnalyticsScreen.ACCOUNT_PAGE)
            }
            DeepLinkSection.PROFILE -> {
                openAccountSection(destinationValue, secondaryValue)
            }
            DeepLinkSection.COVER -> {
                // The sub-value picks a cover page case-insensitively. A missing or unknown one
                // opens the cover and extras page.
                val benefit = PolicyDetailSection.entries.firstOrNull { it.rawValue.equals(destinationValue, true) }
                when (benefit) {
                    null -> {
                        navigation.navigateToDestination(R.id.coverAndExtrasFragment, R.id.my_cover_nav_graph, null)
                    }
                    PolicyDetailSection.EXTEND -> {
                        // When theme is given, it is used as the graph id for the extend-cover
                        // destination; otherwise the cover graph is used.
                        val menuId = theme ?: R.id.my_cover_nav_graph
                        val bundle = Bundle()
                        bundle.putString("actionDataKey", actionData)
                        navigation.navigateToDestination(R.id.extendCoverActivity, menuId, bundle)
                    }
                    PolicyDetailSection.EXTRAS -> {
                        navigation.navigateWithDirections(R.id.my_cover_nav_graph, ProductInfoFragmentArgs(ProductInfoType.Extra))
                    }
                    PolicyDetailSection.HOSPITAL -> {
                        navigation.navigateWithDirections(R.id.my_cover_nav_graph, ProductInfoFragmentArgs(ProductInfoType.Hospital))
                    }
                    PolicyDetailSection.DOCUMENTS -> {
                        navigation.navigateWithDirections(R.id.my_cover_nav_graph, ActionOnlyNavDirections(R.id.action_myCoverFragment_to_coverDocumentsFragment))
                    }
                    PolicyDetailSection.USAGE -> {
                        openExtras()
                    }
                    PolicyDetailSection.VISA -> {
                        // Without actionData there is no argument to pass, so the visa route does
                        // nothing.
                        if (actionData != null) {
                            navigation.navigateWithDirections(R.id.my_cover_nav_graph, VisaDetailFragmentArgs(actionData))
                        }
                    }
                    PolicyDetailSection.AGR -> {
                        navigation.navigateWithDirections(R.id.my_cover_nav_graph, ActionOnlyNavDirections(R.id.action_myCoverFragment_to_agrDetailsFragment))
                    }
                    PolicyDetailSection.AGR_UPDATE -> {
                        val write = navigation.capabilityProvider.getCapabilities()?.agr?.write
                        // Opens the update screen when the write capability exists or the AGR
                        // changes flag is on. Otherwise the link is ignored.
                        if (write != null || navigation.featureFlagStore.isEnabled(FeatureFlag.AGR_CHANGES)) {
                            val intent = Intent(navigation, AgrUpdateActivity::class.java)
                            navigation.activityResultLauncher.launch(intent, null)
                        }
                    }
                }
            }
            DeepLinkSection.CLAIMING -> {
                handleClaimsDeepLink(OrderListFilter.LANDING, null, null)
            }
            DeepLinkSection.CLAIMS -> {
                val urlKey = "url="
                // Everything after url= is URL-decoded, so %2F becomes / and + becomes a space.
                // When the path has no url=, substringAfter returns the whole path, so claimUrl is
                // never null here.
                val claimUrl = URLDecoder.decode(targetPath.substringAfter(urlKey), "UTF-8")
                // An unknown or missing sub-value falls back to the landing page.
                val baseFragment = OrderListFilter.entries.firstOrNull { it.rawValue.equals(destinationValue, true) } ?: OrderListFilter.LANDING
                handleClaimsDeepLink(baseFragment, claimUrl, view)
            }
            DeepLinkSection.EXTRAS -> {
                openExtras()
            }
            DeepLinkSection.PAYMENTS -> {
                // A missing or unmatched payment sub-value opens the payments overview.
                when (PaymentActionCompanion.fromRawValue(destinationValue)) {
                    null -> {
                        openPayments()
                    }
                    PaymentAction.ADD_DIRECT_CREDIT, PaymentAction.UPDATE_DIRECT_CREDIT -> {
                        // Tracking runs only when hasVisaCard is true. The activity's
                        // showActionBarAfterPaymentUpdated is passed as the completion callback.
                        trackSelriNiaUpdate(eventSource, hasVisaCard)
                        globalNavigationHandler.openSelriNiaPayment(actionData, navigation::showActionBarAfterPaymentUpdated)
                    }
                    PaymentAction.DIRECT_DEBIT -> {}
                    PaymentAction.ADD_DIRECT_DEBIT, PaymentAction.UPDATE_DIRECT_DEBIT -> {
                        trackSelriNiaUpdate(eventSource, hasVisaCard)
                        globalNavigationHandler.openDirectDebitPayment(actionData, navigation::showActionBarAfterPaymentUpdated)
                    }
                    PaymentAction.ONE_OFF_PAYMENT -> {
                        // handleResultFromOneOffPayment is passed as the result callback, so an
                        // action returned by the payment flow re-enters handleAction.
                        globalNavigationHandler.openMakePayment(actionData, eventSource, ::handleResultFromOneOffPayment)
                    }
                    PaymentAction.UPDATE_GST -> {
                        // Opens the account screen through the intent factory with a named
                        // GSTUpdate request carrying actionData.
                        val request = NavigationArgs("GSTUpdate", actionData = actionData)
                        val context = mainScreenNavigationHandler.activity
                        context.startActivity(AccountIntentFactory.create(context, request))
                    }
                    PaymentAction.PAYMENT_HISTORY -> {
                        mainScreenNavigationHandler.startAccountActivity(AccountSection.PaymentHistory)
                    }
                }
            }
            DeepLinkSection.WALLET -> {
                // The payment screen needs NFC to be enabled and a card to be stored. If either is
                // missing, the PriteRix section opens instead.
                if (nfcHelper.isNfcEnabled() && priteRixPersistence.getCard() != null) {
                    val context = globalNavigationHandler.activity
                    context.startActivity(createPaymentIntent(context, false))
                } else {
                    mainScreenNavigationHandler.startAccountActivity(AccountSection.PriteRix)
                }
            }
            DeepLinkSection.COMMS_INBOX -> {
                openCommsInbox()
            }
            DeepLinkSection.ACCOUNT -> {
                mainScreenNavigationHandler.startAccountActivity()
            }
            DeepLinkSection.REWARD -> {
                navigation.navigateToDestination(R.id.rewardsFragment, R.id.rewards_nav_graph, null)
            }
            DeepLinkSection.HOME -> {
                // Only the notifications sub-value has its own page. A missing or unknown one
                // shows the home page.
                val section = NotificationSection.entries.firstOrNull { it.rawValue.equals(destinationValue, true) }
                when (section) {
                    NotificationSection.NOTIFICATIONS -> {
                        navigation.navigateToDestination(R.id.notificationsFragment, R.id.main_nav_graph, null)
                    }
                    null -> {
                        showHomePage()
                    }
                }
            }
            DeepLinkSection.MY_HEALTH -> {
                navigation.navigateToDestination(R.id.myHealthFragment, R.id.my_health_nav_graph, null)
            }
            DeepLinkSection.AppHop -> {
                if (destinationValue != null) {
                    val handler = webLinkNavigationHandler
                    // The sub-value is the key of an app hop, and its URL comes from the
                    // provider's list. When no hop matches or the list is missing, nothing opens.
                    val appHopUrl = handler.appHopsProvider.findAppHops()
                        ?.apps
                        ?.firstOrNull { it.key == destinationValue }
                        ?.url
                    if (appHopUrl != null) {
                        // With the v3 flag on, the URL opens in the in-app hops screen with portal
                        // bypass off. Otherwise it opens in the browser.
                        if (handler.featureToggles.isEnabled(FeatureFlag.AppHopsV3Enabled)) {
                            val context = handler.activity
                            val intent = Intent(context, AppHopsActivity::class.java)
                            intent.putExtra("app_hops_uri", appHopUrl)
                            intent.putExtra("app_hops_bypass_portal_url", false)
                            context.startActivity(intent)
                        } else {
                            handler.openInBrowser(appHopUrl, false)
                        }
                    }
                } else {
                    showHomePage()
                }
            }
        }
    }

    /**
     * Payments need both the payments capability and the flag. Otherwise the home page is shown
     * and reported.
     */
    fun openPayments(): AnalyticsScreen {
        val capabilities = userContactDataRepo.capabilityProvider.getCapabilities()
        if (capabilities?.payments != null && featureToggles.isEnabled(FeatureFlag.ENABLE_PAYMENTS)) {
            mainScreenNavigationHandler.startAccountActivity(AccountSection.PaymentStatus)
            return AnalyticsScreen.PAYMENTS
        }
        return showHomePage()
    }

    /**
     * Routes the profile sub-paths. section is matched case-insensitively, and data is used only
     * as the card type for the digital wallet route.
     */
    fun openAccountSection(section: String?, data: String?) {
        val destination = AccountDestination.entries.firstOrNull { it.rawValue.equals(section, true) }
        // In this mode only contact and security open. Every other value, including an unknown
        // one, does nothing.
        if (isLoggedIn) {
            when (destination) {
                AccountDestination.CONTACT_US -> {
                    mainScreenNavigationHandler.startAccountActivity(AccountSection.ContactUs)
                }
                AccountDestination.SECURITY -> {
                    val context = globalNavigationHandler.activity
                    context.startActivity(Intent(context, SecurityActivity::class.java))
                }
                else -> {}
            }
            return
        }
        when (destination) {
            // Outside that mode, an unknown section opens the account screen.
            null -> {
                mainScreenNavigationHandler.startAccountActivity()
            }
            AccountDestination.CONTACT_US -> {
                mainScreenNavigationHandler.startAccountActivity(AccountSection.ContactUs)
            }
            AccountDestination.SECURITY -> {
                val context = globalNavigationHandler.activity
                context.startActivity(Intent(context, SecurityActivity::class.java))
            }
            AccountDestination.TAX_STATEMENTS -> {
                mainScreenNavigationHandler.startAccountActivity(AccountSection.RalteFen)
            }
            AccountDestination.MEMBER_DETAILS -> {
                mainScreenNavigationHandler.startAccountActivity(AccountSection.MemberDetails)
            }
            AccountDestination.COMMUNICATION_INBOX -> {
                openCommsInbox()
            }
            AccountDestination.DIGITAL_WALLET -> {
                openVisaCard(data)
            }
            AccountDestination.COMM_PREFERENCES -> {
                // Uses the value fixed at construction. When it is false, the account screen opens
                // instead.
                if (notificationsEnabled) {
                    mainScreenNavigationHandler.startAccountActivity(AccountSection.NotificationSettings)
                } else {
                    mainScreenNavigationHandler.startAccountActivity()
                }
            }
        }
    }

    /**
     * Records a link click only when shouldTrack is true. The same update_direct_credit event name
     * is sent for both the credit and debit update routes.
     */
    fun trackSelriNiaUpdate(screen: AnalyticsScreen?, shouldTrack: Boolean) {
        if (!shouldTrack) {
            return
        }
        val parameters = mapOf("tealium_event" to "link_click", "tealium_event_type" to "activity")
        navigation.trackScreenEvent("update_direct_credit", "link_click", parameters, screen)
    }
}
