/*
 * Routes many unrelated callbacks through one Function1 whose behaviour is picked by caseId, with
 * receiver and extra captured at construction and cast to whatever the chosen case needs. The
 * cases form three groups. Reducers take a state and return a modified copy (direct debit, web
 * view, tax statement, onboarding). Factories build a ComposeView or a ViewModel. Side-effect
 * handlers deal with clicks, layout, web view loading and lazy list content, and return Unit.
 * Cases share nothing; each touches only what its receiver, extra or argument point to, and a
 * caseId with no branch of its own falls to the member detail list builder.
 */
package app.directdebit4

import selmezo.SelmeZoArgs
import app.selmezo.SelmeZoViewModel
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import app.hops2.ActionItem
import apphops.AppHopsStateReducer
import app.hops2.AppHopsViewModel
import apphops.ExpiredEntryFilter
import apphops.OpenFileChooserState
import app.hops2.WebViewState
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.composable.AccountSwitcherItem
import au.com.valdevan.domain.model.feed.SearchBar
import au.com.valdevan.features.card.ui.selmeZo.SelmeZoFragment
import au.com.valdevan.features.card.ui.onboarding.OnboardingFragment
import au.com.valdevan.features.card.ui.orderCardV1.OrderCardHandler
import au.com.valdevan.features.feed.SwitchboardActivity
import au.com.valdevan.features.feed.home.ui.HomeFragment
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import au.com.valdevan.features.rewards.ui.RewardsFragment
import app.ui.cards2.RadioButtonItem
import app.ui.cards2.ScrollStateBinder
import com.google.android.material.button.MaterialButton
import app.benefits.viewholder.CoverViewModel
import app.image.openPdf
import feed.HomeTab
import io.sentry.android.core.internal.util.e_2
import kotlin.jvm.functions.Function1
import memberdetail.MemberAlert
import memberdetail.MemberDetailHeader
import app.memberdetail.MemberDetailState
import memberdetail.MemberRow
import memberdetail.MemberSection
import memberdetail.MemberSwitcher
import app.benefits.header.NavigationHandler
import app.onboarding.PriteRix2
import app.onboarding.PriteRixData2
import app.onboarding.PriteRixViewModel2
import app.onboarding.OnboardingArgs
import app.onboarding.OnboardingState
import onboarding.OnboardingStep
import ordercard.OrderCardForm
import app.payments2.StateReducer
import storage.NfcPreferences
import app.raltefen.TaxStatement
import app.raltefen.TaxStatementData
import app.raltefen.TaxStatementState
import app.raltefen.RalteFenViewModel

/**
 * receiver and extra are untyped slots whose meaning differs per case; a value of the wrong type
 * for the chosen caseId fails with ClassCastException at its cast.
 */
class SwitchLambda(
    val receiver: Any?,
    val caseId: Int,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * The result is Unit for side-effect cases, a new copy of the incoming state for reducer
     * cases, and a new View or ViewModel for factory cases, so the caller must know which caseId
     * it built.
     */
    override fun invoke(it: Any?): Any? = when (caseId) {
        0 -> {
            // The receiver callback sees the item before the payment type is parsed and stored.
            val item = it as RadioButtonItem
            (receiver as (RadioButtonItem) -> Unit).invoke(item)
            // valueOf throws IllegalArgumentException if the radio item id is not a PaymentMethod
            // constant name; by then the receiver callback has already run.
            val paymentType = PaymentMethod.valueOf(item.id)
            val viewModel = extra as DirectDebitPaymentViewModel
            // The state copy is set before refreshState is called.
            viewModel.setState { copy(paymentType = paymentType) }
            viewModel.refreshState()
            Unit
        }
        1 -> {
            val state = it as DirectDebitPaymentState
            val frequencyOptions =
                state.data?.let { options -> FrequencyOptions(options.frequencyRates, options.selectableDates.toMutableMap().apply { this[receiver as String] = extra as List<java.util.Date> }) }
            state.copy(data = frequencyOptions)
        }
        2 -> {
            val url = it as String?
            val now = System.currentTimeMillis()
            val viewModel = receiver as AppHopsViewModel
            // StateReducer(29) is applied on every call, before the SSO check and regardless of
            // its outcome.
            viewModel.setState(StateReducer(29))
            val interception = viewModel.capabilities.appHops()?.ssoLoginInterception
            // The loop check runs only when interception is configured, the URL is non-empty and
            // it starts with one of the listed URLs ignoring case; the extra callback runs
            // afterwards in every case.
            if (interception != null && !url.isNullOrEmpty() && interception.urls.any { url.startsWith(it, true) }) {
                // Counts repeated requests to an SSO login URL within the loop window
                val loopRetryAttempts = interception.loopRetryAttempts
                val loopWindowInSeconds = interception.loopWindowInSeconds
                val pendingRequests = viewModel.pendingRequests
                // Entries matched by ExpiredEntryFilter for the current time and window are
                // dropped first, so counting restarts for URLs it removes.
                pendingRequests.entries.removeAll(ExpiredEntryFilter(0, now, loopWindowInSeconds))
                val entry = pendingRequests.getOrPut(url) { now to 0 }
                val firstSeen = entry.first
                // A first sighting is stored as (now, 0), so attempts becomes 1; firstSeen is kept
                // unchanged on later hits.
                val attempts = entry.second + 1
                // Example with loopRetryAttempts 2: the first and second hits store attempts 1 and
                // 2 and reload; the third gives 3, which removes the entry without reloading, so a
                // fourth hit starts again at 1.
                if (attempts > loopRetryAttempts) {
                    pendingRequests.remove(url)
                } else {
                    pendingRequests[url] = firstSeen to attempts
                    viewModel.reload(false, true)
                }
            }
            (extra as () -> Unit).invoke()
            Unit
        }
        3 -> {
            val action = it as ActionItem
            val hasContent = extra != null
            val viewModel = receiver as AppHopsViewModel
            // The reset happens only when extra is null and the action equals DEFAULT_ACTION; any
            // other combination leaves the state unchanged.
            if (!hasContent && action == AppHopsViewModel.DEFAULT_ACTION) {
                viewModel.setState(AppHopsStateReducer(0))
            }
            Unit
        }
        // Reducer that puts the receiver's URI list and the extra ValueCallback into a new
        // OpenFileChooserState on a copy of the web view state.
        4 -> (it as WebViewState).copy(openFileChooserState = OpenFileChooserState(receiver as ArrayList<Uri>, extra as ValueCallback<Array<Uri>>))
        5 -> {
            val view = it as View
            val switchboardData = (extra as SearchBar).switchboardData
            val fragment = receiver as HomeFragment
            // Without switchboardData the click does nothing.
            if (switchboardData != null) {
                // The search input is disabled before the switchboard activity is launched;
                // nothing in this case enables it again.
                fragment.mBinding!!.searchBar.searchInput.isEnabled = false
                val navigationHandler = fragment.mainScreenNavigationHandler
                val onActionHandled = fragment::handleAction
                val activity = navigationHandler.activity
                // The tapped view becomes the shared element of the scene transition, under a
                // transition name read from a string resource.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, activity.getString(2132018057))
                // onActionHandled and the shared element list are set before launch is called.
                navigationHandler.onActionHandled = onActionHandled
                activity.sharedElementViews.add(view)
                val intent = Intent(activity, SwitchboardActivity::class.java)
                intent.putExtra("search_bar_data", switchboardData)
                navigationHandler.switchboardLauncher.launch(intent, options)
                val viewModel = fragment.viewModel
                val params = mapOf("tealium_event" to "link_click", "tealium_event_type" to "activity")
                // The analytics screen follows the current home tab: Home maps to HOME_PAGE and
                // MyHealth to HEALTH.
                val screen = when (viewModel.tab) {
                    HomeTab.Home -> AnalyticsScreen.HOME_PAGE
                    HomeTab.MyHealth -> AnalyticsScreen.HEALTH
                }
                viewModel.analytics.trackEvent("switchboard", params, screen = screen)
            }
            Unit
        }
        6 -> {
            val hasExecuted = extra as MutableState<Boolean>
            // Runs the receiver at most once per flag: the flag is set to true before the call, so
            // a re-entrant or later invocation with the same state skips it.
            if (!hasExecuted.value) {
                hasExecuted.value = true
                (receiver as () -> Unit).invoke()
            }
            Unit
        }
        7 -> {
            val shouldShow = it as Boolean
            (receiver as RewardsFragment).run {
                mBinding!!.varFormIncomes.f(!shouldShow, true, true)
                // Only the show path touches the web view, and a null web URL skips loading. A
                // supplied Bundle is restored and then cleared; the URL is loaded only when no
                // Bundle was supplied.
                if (shouldShow) {
                    (viewModel.webUrl.d() as String?)?.let { url ->
                        (extra as Bundle?)?.let {
                            mBinding!!.webView.restoreState(it)
                            it.clear()
                        } ?: mBinding!!.webView.loadUrl(url)
                    }
                    // Progress is switched to determinate on every show, even when the URL is
                    // null.
                    mBinding!!.progressBar.setIndeterminate(false)
                }
            }
            Unit
        }
        8 -> {
            // Enabled only when the argument is true and isLoading exists with a false value. For
            // example, true with isLoading null gives false, true with false gives true, and false
            // gives false without reading isLoading.
            val enabled = if (it as Boolean) {
                val loading = (extra as CoverViewModel).isLoading
                loading != null && loading.d() == false
            } else {
                false
            }
            (receiver as MediatorLiveData<Boolean>).setValue(enabled)
            Unit
        }
        9 -> {
            val mimeType = it as String?
            (receiver as NavigationHandler).run {
                // Only the exact string application/pdf opens extra as a PDF; null or any other
                // type, including different casing, goes to openUrl with false.
                if (mimeType == "application/pdf") context.openPdf(extra as String) else openUrl(extra as String, false)
            }
            Unit
        }
        10 -> {
            val coordinates = it as LayoutCoordinates
            // The pixel height is converted to Dp with the receiver density; for example, 300 px
            // at density 2 gives 150.dp.
            val height = with(receiver as Density) { coordinates.size.height.toDp() }
            val binder = extra as ScrollStateBinder?
            val currentHeight = binder?.sizeState?.height
            // Writes only when the height changed and a binder exists; if sizeState is null,
            // currentHeight is null and differs, but the safe-call write then does nothing.
            if (currentHeight != height && binder != null) {
                binder.sizeState?.heightState?.value = height
            }
            Unit
        }
        11 -> {
            // Formats the retry message resource with the Long argument and publishes the text
            // through the extra string state.
            val text = (receiver as Context).getString(R.string.app_hops_retry_message, it as Long)
            (extra as MutableState<String>).value = text
            Unit
        }
        12 -> {
            val state = extra as MutableState<Int>
            val view = receiver as View
            // The same listener instance is registered here and removed in onDispose, which
            // removeOnGlobalLayoutListener needs in order to detach it; the onDispose result is
            // this case's return value.
            val listener = e_2(view, state)
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            (it as DisposableEffectScope).onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }
        13 -> {
            val view = ComposeView(it as Context)
            // The new ComposeView takes the receiver as its transition name and renders the extra
            // content, which is passed the view itself; the view is returned.
            view.setTransitionName(receiver as String)
            val content = extra as @Composable (ComposeView) -> Unit
            view.setContent { content(view) }
            view
        }
        14 -> {
            val selectYearBottomSheetItem = it as TaxStatementState
            // Reducer that sets the switcher item and the selected statement; a null extra clears
            // the selection.
            selectYearBottomSheetItem.copy(memberSwitcherItem = receiver as AccountSwitcherItem, selectedStatement = extra as TaxStatement?)
        }
        15 -> {
            // Picks the statement whose id equals extra from the view model's current uiState;
            // first throws NoSuchElementException if none matches.
            val selectYearBottomSheetItem = it as TaxStatementState
            (receiver as RalteFenViewModel).uiState.value.statements.first { extra as String == it.id }.run { selectYearBottomSheetItem.copy(selectedStatement = this) }
        }
        16 -> {
            val selectYearBottomSheetItem = it as TaxStatementState
            // Stores the loaded accounts and statements and clears the loading and error flags
            // together.
            TaxStatementData(receiver as List<AccountSwitcherItem>, extra as List<TaxStatement>).run { selectYearBottomSheetItem.copy(isLoading = false, data = this, isError = false) }
        }
        17 -> {
            // The argument is a color resource id, resolved through the ImageView's context into a
            // single-color tint for the button icon.
            val color = it as Int
            (receiver as MaterialButton).setIconTint(ContextCompat.getColor((extra as ImageView).context, color).let { ColorStateList.valueOf(it) })
            Unit
        }
        18 -> {
            // Factory case: builds the SelmeZo view model from the order card repository plus the
            // memberId and data read from the lazy args, which compute their value once.
            val selmeZoFragment = receiver as SelmeZoFragment
            val viewModelFactory = selmeZoFragment.viewModelFactory
            val argsLazy = extra as Lazy<SelmeZoArgs>
            val selmeZoArgs = argsLazy.value
            val selmeZoArgs2 = argsLazy.value
            val selmeZoArgs3 = argsLazy.value
            val orderCardFlowRepository = viewModelFactory.appComponent.singletonComponent.orderCardRepositoryProvider.get()
            val memberId = selmeZoArgs.memberId
            val selmeZoData = selmeZoArgs2.data
            SelmeZoViewModel(orderCardFlowRepository, memberId, selmeZoData)
        }
        19 -> {
            // Factory case: gathers dependencies from the singleton and activity components, wraps
            // shared preferences in NfcPreferences, and passes onboardingArgs.isReorder as the
            // last constructor argument.
            val onboardingFragment = receiver as OnboardingFragment
            val viewModelFactory = onboardingFragment.viewModelFactory
            val onboardingArgs = (extra as Lazy<OnboardingArgs>).value
            val appComponent = viewModelFactory.appComponent
            val nfcAvailability = appComponent.singletonComponent.nfcAvailabilityProvider.get()
            val singletonComponent = appComponent.singletonComponent
            val policyRepository = singletonComponent.policyRepositoryProvider.get()
            val preferences = appComponent.activityComponent.appModule.sharedPreferencesProvider.get()
            val sharedPref = NfcPreferences(preferences)
            val featureFlagStore = singletonComponent.featureFlagStoreProvider.get()
            val memberRepository = singletonComponent.memberRepositoryProvider.get()
            val priteRixStore = singletonComponent.priteRixStoreProvider.get()
            val dispatcherProviderFactory = onboardingArgs.isReorder
            PriteRixViewModel2(nfcAvailability, policyRepository, sharedPref, featureFlagStore, memberRepository, priteRixStore, dispatcherProviderFactory)
        }
        20 -> {
            val onboardingState = it as OnboardingState
            // Reducer that stops loading, stores the receiver with the card settings enabled flag,
            // and moves the step to CardReady.
            val mapRiskGuardState = (extra as PriteRixViewModel2).cardSettings.isEnabled()
            val priteRix = receiver as PriteRix2
            onboardingState.copy(isLoading = false, priteRixData = PriteRixData2(priteRix, mapRiskGuardState), onboardingState = OnboardingStep.CardReady)
        }
        // True only when the argument is false, the referenced form exists and is selected, and
        // extra is non-null; a true argument always gives false.
        21 -> if (!(it as Boolean)) {
            val form = (receiver as OrderCardHandler).formReference?.get() as OrderCardForm?
            val isSelected = form?.isSelected?.get() == true
            isSelected && extra != null
        } else {
            false
        }
        else -> {
            // Fallback for every other caseId: builds the member detail lazy list in a fixed order
            // (optional alert, optional switcher, the header, then one row per member), each
            // tagged with a contentType so Compose can reuse items of the same section.
            val scope = it as LazyListScope
            val memberDetailState = receiver as MemberDetailState
            val alert = memberDetailState.alert
            if (alert != null) {
                scope.item(contentType = MemberSection.Alert) { MemberAlert(alert) }
            }
            // The switcher appears only when showMemberSwitcher is true and memberSwitcher is
            // non-null; extra is cast only in that case.
            if (memberDetailState.showMemberSwitcher && memberDetailState.memberSwitcher != null) {
                val onSwitchMember = extra as () -> Unit
                scope.item(contentType = MemberSection.MemberSwitcher) { MemberSwitcher(memberDetailState, onSwitchMember) }
            }
            scope.item(contentType = MemberSection.MemberDetail) { MemberDetailHeader() }
            val list = memberDetailState.details.members
            scope.items(list, contentType = { MemberSection.Member }) { member -> MemberRow(member) }
            Unit
        }
    }
}
