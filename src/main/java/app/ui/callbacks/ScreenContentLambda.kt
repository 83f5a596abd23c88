/*
 * Supplies a two-argument composable body (composer, change flags) whose kind picks what is drawn:
 * an ActionButtonLayout.Content built from a ScreenState label (0), a material3 control bound to a
 * MutableState (1), an ActionButtonLayout.Content with overflow-menu content (2) or with a
 * GenericDetailData title (3), and the SelmeZo (4) or onboarding (other) screens. The three
 * untyped fields are cast per kind, so a caller must pair target, callback and host types with
 * kind; a mismatch throws ClassCastException only once that branch composes. Kinds 4 and above
 * remember a SwitchLambda, register it as a view-model initializer and build the screen from the
 * resulting view model.
 */
package app.ui.callbacks

import app.selmezo.SelmeZoScreenKt
import app.selmezo.SelmeZoViewModel
import app.auth0.IncludedLayouts
import app.compose.ViewTreeOwners
import app.core.ClickCallback
import app.directdebit4.SwitchLambda
import androidx.lifecycle.viewmodel.CreationExtras
import app.notifications.settings.NotificationSettingsState
import app.onboarding.OnboardingArgs
import app.onboarding.PriteRixViewModel2
import app.productinfo.ComposeContentLambda3
import app.support.NavControllerUtilsKt
import app.ui2.ActionButtonLayout
import app.ui2.SelmeZoScreen
import app.ui2.ComposeDefaults
import app.ui2.ExceptionMapper
import app.ui2.ViewModelComposer
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import au.com.valdevan.R
import au.com.valdevan.common.composable.GenericDetailData
import au.com.valdevan.common.composable.OverflowMenuItem
import au.com.valdevan.features.card.ui.selmeZo.SelmeZoFragment
import au.com.valdevan.features.card.ui.onboarding.OnboardingFragment
import io.sentry.j1_2

class ScreenContentLambda(
    val target: Any?,
    val callback: Any?,
    val host: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Reorders the arguments as (target, callback, host) and fixes kind 2, the overflow-menu
     * branch.
     */
    constructor(
        callback: Function0<*>?,
        host: IncludedLayouts?,
        target: OverflowMenuItem?,
    ) : this(target, callback, host, 2)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            // Skipping needs the low two bits of p2 to equal 2 exactly: changed = 2 may skip when
            // the composer is skipping, while 0, 1 or 3 always redraw.
            if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                val ui = target as ScreenState
                // The label yields a resource id that is resolved through the composer; the
                // close_content_description string fills the seventh position.
                val staticId = ui.label.getStringRes()
                val string = ExceptionMapper.getStringResource(composer, staticId)
                val defaultStyle = ComposeDefaults.defaultStyle()
                val dynamicId = ExceptionMapper.getStringResource(composer, R.string.close_content_description)
                val dynamicString = host as IncludedLayouts
                // The final 170 is binary 10101010, setting bits 1, 3, 5 and 7, which are exactly
                // the positions that receive null or false in this call.
                ActionButtonLayout.Content(
                    callback as Function0<Unit>,
                    null,
                    string,
                    null,
                    defaultStyle,
                    false,
                    dynamicId,
                    null,
                    dynamicString,
                    composer,
                    0,
                    170,
                )
            }
            Unit
        }
        1 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.ui.Modifier.Companion
                // The control is disabled while the settings state is loading.
                val enabled = !(target as NotificationSettingsState).isLoading
                val checkedState = host as androidx.compose.runtime.MutableState<Boolean>
                // Reading MutableState.value during composition subscribes this scope, so a change
                // to the state recomposes the control with the new value.
                val checkedState0 = checkedState.value
                val onCheckedChange = callback as Function1<Boolean, Unit>
                // The trailing 104 is binary 1101000, setting bits 3, 5 and 6, which match the
                // three null arguments; bits 7 and 8 in 384 fall on the modifier's position.
                androidx.compose.material3.d_2.a(
                    checkedState0,
                    onCheckedChange,
                    modifier,
                    null,
                    enabled,
                    null,
                    null,
                    composer,
                    384,
                    104,
                )
            }
            Unit
        }
        2 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                val defaultStyle = ComposeDefaults.defaultStyle()
                val dynamicId = ExceptionMapper.getStringResource(composer, R.string.close_content_description)
                // The content lambda is produced by l0.b_2.b from a fixed key, a
                // ComposeContentLambda3 of kind 3 over the menu item, and the composer, and it
                // fills the eighth position.
                val content = l0.b_2.b(
                    1322099291,
                    ComposeContentLambda3(3, target as OverflowMenuItem),
                    composer,
                )
                val dynamicString = host as IncludedLayouts
                // The trailing 46 is binary 101110, setting bits 1, 2, 3 and 5, which are the null
                // and false positions here; the title is null because the content lambda replaces
                // it.
                ActionButtonLayout.Content(
                    callback as Function0<Unit>,
                    null,
                    null,
                    null,
                    defaultStyle,
                    false,
                    dynamicId,
                    content,
                    dynamicString,
                    composer,
                    12582912,
                    46,
                )
            }
            Unit
        }
        3 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the title and the click callback are supplied; style, description and
                // content are left null.
                val title = (target as GenericDetailData).title
                val dynamicString = host as IncludedLayouts
                ActionButtonLayout.Content(
                    callback as Function0<Unit>,
                    null,
                    title,
                    null,
                    null,
                    false,
                    null,
                    null,
                    dynamicString,
                    composer,
                    0,
                    250,
                )
            }
            Unit
        }
        4 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                val composer1 = composer as androidx.compose.runtime.Composer
                composer1.startReplaceGroup(-177530621)
                val target = target as SelmeZoFragment
                // Both changedInstance calls always run because or does not short-circuit, so each
                // check is recorded on every pass.
                val registeredTrigger = composer1.changedInstance(target)
                val callback = callback as ClickCallback
                val registeredTrigger0 = composer1.changedInstance(callback)
                val newValue = registeredTrigger or registeredTrigger0
                val next = composer1.rememberedValue()
                // A new SwitchLambda is built and stored with e0 only if h flagged target or
                // callback, or if J() returned androidx.compose.runtime.Composer.Empty. Otherwise the stored lambda is reused and
                // keeps its original captures.
                val lambda = if (newValue || (next === androidx.compose.runtime.Composer.Empty)) {
                    val lambda = SwitchLambda(target, 18, callback)
                    composer1.updateRememberedValue(lambda)
                    lambda
                } else {
                    next
                }
                val lambda0 = lambda as Function1<Any?, Unit>
                composer1.endReplaceGroup()
                // This group wraps the view-model lookup and is closed by the endReplaceGroup call
                // below it.
                composer1.startReplaceableGroup(419377738)
                val lifecycleOwner = ViewTreeOwners.currentLifecycleOwner(composer1)
                // Composition cannot continue without an owner, so it stops with
                // IllegalStateException.
                if (lifecycleOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val storeOwner = lifecycleOwner
                val key0 = SelmeZoViewModel::class
                // The remembered lambda is registered for SelmeZoViewModel, and d() returns the
                // initializers handed to ViewModelComposer.viewModel along with the class key.
                val factory = j1_2(11)
                factory.b(
                    SelmeZoViewModel::class,
                    lambda0
                )
                val initializers = factory.d()
                // Default creation extras are used only when the owner implements
                // HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty is passed.
                val defaultExtras =
                    if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                val vm = ViewModelComposer.viewModel(key0, storeOwner, initializers, defaultExtras, composer1)
                composer1.endReplaceGroup()
                val viewModel = vm as SelmeZoViewModel
                // Navigation and analytics both come from the fragment held in target, while host
                // must be a FragmentManager.
                val navController = NavControllerUtilsKt.findNavController(target)
                val analytics = target.analytics
                val lifecycleOwner0 = host as FragmentManager
                SelmeZoScreenKt.SelmeZoScreen(
                    viewModel,
                    navController,
                    lifecycleOwner0,
                    analytics,
                    composer,
                    0
                )
            }
            Unit
        }
        else -> {
            val composer = p1 as androidx.compose.runtime.Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                val composer1 = composer as androidx.compose.runtime.Composer
                // This branch mirrors kind 4 with its own group key and SwitchLambda kind 19,
                // built over the onboarding fragment.
                composer1.startReplaceGroup(-1203055816)
                val additional = target as OnboardingFragment
                val registeredTrigger = composer1.changedInstance(additional)
                val callback = callback as ClickCallback
                val registeredTrigger0 = composer1.changedInstance(callback)
                val newValue = registeredTrigger or registeredTrigger0
                val next = composer1.rememberedValue()
                // The lambda is rebuilt and stored only when the fragment or callback instance
                // changed, or when no value was remembered yet; otherwise the stored lambda keeps
                // its earlier captures.
                val lambda = if (newValue || (next === androidx.compose.runtime.Composer.Empty)) {
                    val lambda = SwitchLambda(additional, 19, callback)
                    composer1.updateRememberedValue(lambda)
                    lambda
                } else {
                    next
                }
                val lambda0 = lambda as Function1<Any?, Unit>
                composer1.endReplaceGroup()
                composer1.startReplaceableGroup(419377738)
                val lifecycleOwner = ViewTreeOwners.currentLifecycleOwner(composer1)
                if (lifecycleOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val storeOwner = lifecycleOwner
                val key0 = PriteRixViewModel2::class
                val factory = j1_2(11)
                factory.b(
                    PriteRixViewModel2::class,
                    lambda0
                )
                val initializers = factory.d()
                val defaultExtras =
                    if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                // The initializer registered for PriteRixViewModel2 is used only if the store must
                // create the view model, and the result is cast to that type.
                val vm = ViewModelComposer.viewModel(key0, storeOwner, initializers, defaultExtras, composer1)
                composer1.endReplaceGroup()
                val viewModel = vm as PriteRixViewModel2
                val navController = NavControllerUtilsKt.findNavController(additional)
                // Calling requireActivity on the fragment throws if the fragment is not attached
                // to an activity at the moment this composes.
                val requireActivity = additional.requireActivity()
                val nfcHelper = additional.nfcHelper
                val analytics = additional.analytics
                // The callback's value must be an OnboardingArgs, or each read throws
                // ClassCastException; contact id, order-card flag, policy-holder flag and address
                // data are all taken from it.
                val args = callback.value as OnboardingArgs
                val contactId = args.contactId
                val args0 = callback.value as OnboardingArgs
                val orderCard = args0.isOrderCard
                val args1 = callback.value as OnboardingArgs
                val isPolicyHolder = args1.isPolicyHolder
                val args2 = callback.value as OnboardingArgs
                val addressData = args2.addressData
                // Host is cast to FragmentManager here, so kind values above 4 need a
                // FragmentManager in that field as well.
                SelmeZoScreen.SelmeZoContent(
                    navController,
                    host as FragmentManager,
                    requireActivity,
                    viewModel,
                    nfcHelper,
                    analytics,
                    contactId,
                    orderCard,
                    isPolicyHolder,
                    addressData,
                    composer,
                    0
                )
            }
            Unit
        }
    }
}
