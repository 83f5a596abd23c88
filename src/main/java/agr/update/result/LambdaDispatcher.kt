/*
 * Packs many unrelated one-argument callbacks into one function type. The constructor fixes a kind
 * code and a captured target, and each invoke casts the target (and the argument, where it is
 * used) to the type that kind expects, then runs that body. The bodies include dialog and
 * analytics callbacks, copy reducers over DirectDebitState, WebViewState and TaxStatementState,
 * and factory bodies that build view models or views. Others are toString helpers for
 * self-containing collections and maps, layout and semantics helpers, and a browser logout launch.
 * Apart from the two constructor values nothing is kept between calls. Side-effect kinds return
 * Unit and the others return a value.
 */
package agr.update.result

import account.AuthAccount
import actions.StateLambda
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import animation.AnimatedValue
import apphops.FileChooserRequest
import app.navigation2.StateViewModel
import app.hops2.WebViewState
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.composable.AccountSwitcherItem
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.app.AppErrorActivity
import au.com.valdevan.features.apphops.ui.AppHopsActivity
import au.com.valdevan.features.authentication.ui.logout.LogoutActivity
import au.com.valdevan.features.gst.GstUpdateFragment
import au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate
import au.com.valdevan.features.products.ProductsFragment
import au.com.valdevan.features.rewards.ui.RewardsV2Fragment
import app.auth.dradaria.DradaRiaAction
import com.auth0.android.provider.AuthenticationActivity
import composition.ComposableBlock
import coroutines.core.DispatcherProvider
import dashboard.AlertDismissed
import app.auth.flow.DashboardViewModel
import app.ui.binding.CardContainerBinding
import app.ui.binding.CollapsingScreenBinding
import app.directdebit4.AlertMessage
import directdebit.DirectDebitState
import app.directdebit4.PaymentMethod
import app.auth0.ErrorInfo
import app.feed.ui.ScreenContentComposable
import geometry.PixelOffset
import holders.ButtonData
import holders.IntHolder
import layout.PlacedItem
import layout.PlacementReceiver
import logout.ResultCallback
import math.Rounding
import payments.ClickCallback
import products.ProductsScreenViewModel
import providers.ProviderHolder
import rewards.RewardsViewModel
import semantics.IndexSemantics
import semanticsapi.SemanticsReceiver
import app.inject.LockType
import shared.ActionTracker
import app.benefits.header.LoadState
import app.raltefen.RalteFenViewModel
import app.raltefen.OpenUrl
import app.raltefen.TaxStatement
import app.raltefen.TaxStatementState
import support.Logs
import support.Offsets
import webauth.BrowserOptions
import webauth.LogoutManager
import webauth.WebAuthState

/**
 * One-argument function shared by several screens: [kind] selects the body and
 * [target] is the value it captured.
 */
class LambdaDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * A target or argument of the wrong type for the chosen kind fails its cast with
     * ClassCastException, so a caller must pair each kind with the matching target.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val dialog = p1 as DialogInterface
                (target as AgrUpdateViewModel).onDialogConfirmed()
                dialog.dismiss()
                Unit
            }
            1 -> {
                val event = p1 as Action
                (target as ActionTracker).track(event, AnalyticsScreen.PAYMENTS)
                Unit
            }
            2 -> {
                // Any event other than AlertDismissed is ignored. On dismissal the dashboard error
                // state is reset before the activity finishes.
                if (p1 == AlertDismissed) {
                    val activity = target as AppErrorActivity
                    val vm = activity.viewModel.value as DashboardViewModel
                    vm.errorState.reset()
                    activity.finish()
                }
                Unit
            }
            3 -> {
                val enabled = p1 as Boolean
                // When p1 is false the preference is never read. When the key is absent it
                // defaults to true, so the badge shows until the key is stored as false.
                enabled && (target as DashboardViewModel).preferences.getBoolean("show_health_tab_badge_key", true)
            }
            4 -> {
                val value = p1 as Long?
                (target as ClickCallback).invoke(value!!)
                Unit
            }
            5 -> {
                (p1 as DirectDebitState).copy(paymentMethod = target as PaymentMethod)
            }
            6 -> {
                (p1 as DirectDebitState).copy(alertMessage = target as AlertMessage)
            }
            // Besides the new rate, this marks the frequency as changed and clears any earlier
            // frequency error in the same copy.
            7 -> {
                (p1 as DirectDebitState).copy(
                    paymentFrequencyRate = target as PaymentFrequencyRate,
                    isFrequencyChanged = true,
                    frequencyError = null
                )
            }
            8 -> {
                val activity = target as AppHopsActivity
                // Reads the URI and bypass flag from the launching intent; a missing bypass extra
                // counts as false.
                activity.factory.create(activity.intent.getStringExtra("app_hops_uri"), activity.intent.getBooleanExtra("app_hops_bypass_portal_url", false))
            }
            9 -> {
                val url = p1 as String?
                val vm = target as StateViewModel
                if (url != null) {
                    // Portal URLs and the app's own hosts are handled in place.
                    val portalConfig = (vm.state.value as WebViewState).portalConfig
                    // The prefix match ignores no case, and a null portalConfig yields false
                    // through the == true check.
                    val isPortalUrl = portalConfig?.portalUrls?.any { url.startsWith(it, false) } == true
                    // The host must equal one of the two listed hosts exactly; a subdomain or a
                    // URL without a host does not match.
                    val isAllowedDomain = Uri.parse(url).host in listOf("go.healthfund.example", "app.healthfund.example")

                    // Returns false for URLs that are neither portal nor listed host, and true
                    // after pushing the URL into state; a null URL also returns false.
                    if (!isPortalUrl && !isAllowedDomain) {
                        false
                    } else {
                        vm.setState(StateLambda(url, 29))
                        true
                    }
                } else {
                    false
                }
            }
            10 -> {
                (p1 as WebViewState).let { state ->
                    state.copy(fileChooser = FileChooserRequest(target as ValueCallback<Array<Uri>>))
                }
            }
            11 -> {
                (target as DradaRiaAction).invoke()
                Unit
            }
            12 -> {
                val fragment = target as ProductsFragment
                val factory = fragment.viewModelFactory
                val args = fragment.args.value
                val dispatcher = DispatcherProvider.defaultDispatcher
                // Throws NullPointerException if the default dispatcher is null, before any
                // provider is read.
                dagger.internal.Preconditions.checkNotNull(dispatcher)
                val component = factory.factories.component
                val apiRepository = component.apiRepositoryProvider.get()
                val authentication = component.authenticationProvider.get()
                val memberRepository = component.memberRepositoryProvider.get()
                val capabilityLoader = component.capabilityLoaderProvider.get()
                val capabilityRefresher = component.capabilityRefresherProvider.get()
                val refreshManager = component.refreshManagerProvider.get()
                val productSwitchReader = component.productSwitchReaderProvider.get()
                val mode = args.mode
                // Each call reads every provider again and builds a new view model, using the mode
                // from the fragment's arguments.
                ProductsScreenViewModel(mode, dispatcher, apiRepository, authentication, memberRepository, capabilityLoader, capabilityRefresher, refreshManager, productSwitchReader)
            }
            13 -> {
                val show = p1 as Boolean?
                val composeView = (target as CollapsingScreenBinding).composeView
                // With no compose view the content is not set and nothing else happens.
                if (composeView != null) {
                    composeView.setContent(ComposableBlock(ScreenContentComposable(1, show), true, 368101671))
                }
                Unit
            }
            14 -> {
                val action = (target as ButtonData).action as Function0<*>?
                action?.invoke()
                Unit
            }
            15 -> {
                val editor = p1 as SharedPreferences.Editor
                val pair = target as Pair<*, *>
                // Stores the lock type's value under the pair's string key; nothing is applied or
                // committed here.
                editor.putString(pair.first as String, (pair.second as LockType).value)
                Unit
            }
            16 -> {
                // A collection that holds itself prints the marker instead of recursing into its
                // own toString.
                if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }
            17 -> {
                // Formats one map entry as key=value, with the marker in place of a key or value
                // that is the map itself; for example, an entry with the map as key and 1 as value
                // gives "(this Map)=1".
                val entry = p1 as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val key = entry.key
                val value = entry.value
                (if (key === map) "(this Map)" else key.toString()) + '=' + (if (value !== map) value.toString() else "(this Map)")
            }
            18 -> {
                (target as ProviderHolder).valueAt(p1 as Int)
            }
            19 -> {
                val activity = target as LogoutActivity
                val logoutBuilder = activity.logoutBuilder
                // Without a logout builder the logout completes at once; with one, a browser-based
                // logout is attempted.
                if (logoutBuilder != null) {
                    val callback = ResultCallback(activity)
                    // The shared manager is cleared first, so a failure below leaves no stale
                    // manager behind.
                    WebAuthState.currentManager = null
                    val packageManager = activity.packageManager
                    if ((logoutBuilder.d as BrowserOptions).findBrowserPackage(packageManager) != null) {
                        val returnTo = logoutBuilder.c as String?
                        val auth0 = logoutBuilder.b as AuthAccount
                        if (returnTo == null) {
                            val packageName = activity.applicationContext.packageName
                            val domain = auth0.domainUrl.url
                            var callbackUri: String? = null
                            // For an invalid domain the address stays null, and the !! below then
                            // throws.
                            if (!URLUtil.isValidUrl(domain)) {
                                Logs.error("p0", "The Domain is invalid and the Callback URI will not be set. You used: $domain")
                            } else {
                                val uri = Uri.parse(domain).buildUpon().scheme("https").appendPath("android").appendPath(packageName).appendPath("callback").build()
                                Log.v("p0", "The Callback URI is: $uri")
                                callbackUri = uri.toString()
                            }
                            // Writes the derived address back into the builder, so later reads see
                            // it.
                            logoutBuilder.c = callbackUri
                        }
                        val url = (logoutBuilder.c as String?)!!
                        val options = logoutBuilder.d as BrowserOptions
                        val logoutManager = LogoutManager(auth0, callback, url, options)
                        // Registered before launching, so the result returned later can reach this
                        // manager.
                        WebAuthState.currentManager = logoutManager
                        val parameters = logoutManager.parameters
                        parameters.put("auth0Client", auth0.telemetry.value)
                        parameters.put("client_id", auth0.clientId)
                        val builder = auth0.domainUrl.newBuilder()
                        // The counts 2 and 6 are the lengths of "v2" and "logout", so the path
                        // becomes <domain>/v2/logout.
                        builder.addPathSegment("v2", 0, 2, false, true)
                        builder.addPathSegment("logout", 0, 6, false, true)
                        val logoutUri = Uri.parse(builder.build().url).buildUpon()
                        // Every stored parameter becomes a query parameter, including the client
                        // telemetry and client id put above.
                        for (entry in parameters.entries) {
                            logoutUri.appendQueryParameter(entry.key as String, entry.value as String)
                        }
                        val finalUrl = logoutUri.build()
                        Log.d("u", "Using the following Logout URI: $finalUrl")
                        val ctOptions = logoutManager.options
                        val authIntent = Intent(activity, AuthenticationActivity::class.java)
                        authIntent.putExtra("com.auth0.android.EXTRA_AUTHORIZE_URI", finalUrl)
                        authIntent.putExtra("com.auth0.android.EXTRA_LAUNCH_AS_TWA", false)
                        authIntent.putExtra("com.auth0.android.EXTRA_CT_OPTIONS", ctOptions)
                        authIntent.addFlags(67108864)
                        activity.startActivity(authIntent)
                    } else {
                        // With no suitable browser, the callback gets an error and no activity is
                        // started.
                        callback.onFailure(ErrorInfo("a0.browser_not_available", "No compatible Browser application is installed."))
                    }
                } else {
                    // Passes true to completeLogout.
                    activity.completeLogout(true)
                }
                Unit
            }
            20 -> {
                val fragment = target as RewardsV2Fragment
                val factory = fragment.factory
                val rewardsProvider = fragment.rewardsProvider
                val rewards = rewardsProvider.capabilityRepository.currentCapabilities()?.rewards
                // The portal URL is null when there are no current capabilities or no rewards
                // entry.
                factory.create(rewards?.portalUrl, false)
            }
            21 -> {
                (target as RewardsViewModel).loadingState.update(LoadState.ERROR)
                Unit
            }
            22 -> {
                val fragment = target as GstUpdateFragment
                val tracker = fragment.analytics()
                val abn = fragment.viewModel().abn.current()
                // The event records the ABN as it stands when this runs.
                tracker.trackEvent("update_abn", mapOf("gst_abn" to abn), "update_abn", fragment.requireActivity(), AnalyticsScreen.GST_REGISTRATION)
                val inflater = fragment.layoutInflater
                // The inflated card becomes the toast's custom view.
                val inflatedLayout = DataBindingUtil.inflate<CardContainerBinding>(inflater, R.layout.card_container, null, false)
                val context: Context = fragment.requireContext()
                val toast = Toast(context)
                toast.setGravity(17, 0, 0)
                toast.setDuration(1)
                toast.setView(inflatedLayout.root)
                toast.show()
                Unit
            }
            23 -> {
                (target as androidx.lifecycle.MediatorLiveData<Boolean>).setValue(false)
                Unit
            }
            24 -> {
                val receiver = p1 as SemanticsReceiver
                val index = (target as IntHolder).value
                // Writes the captured index under the index semantics key of the receiver.
                IndexSemantics.key.setValue(receiver, index)
                Unit
            }
            25 -> {
                // Each call returns a new TextView built with the captured context.
                TextView(target as Context)
            }
            26 -> {
                val scope = p1 as PlacementReceiver
                val item = target as PlacedItem?
                if (item != null) {
                    PlacementReceiver.place(scope, item, 0, 0)
                }
                Unit
            }
            27 -> {
                // The animated value is rounded by Rounding.round and packed with 0 as its second
                // component.
                PixelOffset(Offsets.pack(Rounding.round(((target as AnimatedValue).current() as Number).toFloat()), 0))
            }
            28 -> {
                val item = p1 as AccountSwitcherItem
                val id = item.id
                val handler = target as RalteFenViewModel
                // Throws if there is no account selection in the state.
                val selection = (handler.state.value as TaxStatementState).accountSelection!!
                // first throws NoSuchElementException when no item has the tapped id.
                handler.selectAccount(selection.items.first { it.id == id })
                Unit
            }
            else -> {
                // Reached for kind 29 and for any other unlisted kind, and returns a state copy
                // whose pending action opens the statement URL.
                val state = p1 as TaxStatementState
                val webUrl = (target as TaxStatement).url
                state.copy(pendingAction = OpenUrl(webUrl))
            }
        }
    }
}
