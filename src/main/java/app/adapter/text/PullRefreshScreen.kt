/*
 * Builds the payment history screen. It obtains a PaymentHistoryViewModel from the
 * ViewModelStoreOwner when the caller supplied none, and collects its uiState. It then remembers a
 * pull-refresh state together with its coroutine scope and refresh callback, and passes back and
 * retry actions to PullRefreshContent.refreshLayout. Remembered values are read back by position,
 * so every rememberedValue and group call must run in the same order on each composition. Each
 * callback is recreated only when the object it closes over changes, which keeps lambdas stable
 * across recompositions.
 */
package app.adapter.text

import app.card.policy.ModifierLambda
import app.payments.history.PaymentHistoryRetryAction
import app.payments.history.PaymentHistoryState
import app.payments.history.PaymentHistoryStateCheck
import app.payments.history.PaymentHistoryViewModel
import app.support.ViewModelResolver
import app.ui.callbacks.ClickActionHandler
import app.ui2.StateCollector
import app.ui2.ViewModelComposer

/**
 * Payment history screen with pull-to-refresh.
 */
object PullRefreshScreen {

    /** Resolves the view model when none is passed, sets up the pull-to-refresh state and shows the content */
    @JvmStatic fun `pullRefreshScreen`(navigator: androidx.navigation.NavController, viewModel: PaymentHistoryViewModel?, composer: androidx.compose.runtime.Composer?, changed: Int) {
        var resolvedViewModel = viewModel
        val impl = composer as androidx.compose.runtime.Composer
        impl.startRestartGroup(-1860832465)
        val dirty = if (changed and 6 == 0) (if (impl.changedInstance(navigator)) 4 else 2) or changed else changed
        // The viewModel slot is never compared: without caller bits it counts as same (0x10). A
        // masked value of 18 means the navigator is same, the view model is same, and no run was
        // forced.
        if ((if (changed and 0x30 == 0) dirty or 0x10 else dirty) and 0x13 == 18 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            impl.startDefaults()
            // Keep the passed view model unless defaults have to be computed
            if (changed and 1 != 0 && !impl.defaultsInvalid) {
                impl.skipToGroupEnd()
            } else {
                impl.startReplaceableGroup(1890788296)
                val owner = v2.b_2.a(impl)
                // Resolution needs an owner in the composition; without one this throws.
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelResolver.createFactory(owner, impl)
                impl.startReplaceableGroup(1729797275)
                // Owners with a default factory supply their own creation extras; all others use
                // the empty extras.
                val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                val created = ViewModelComposer.obtainViewModel(PaymentHistoryViewModel::class.java, owner, factory, extras, impl)
                // These two calls close the replaceable groups opened above, innermost first.
                impl.endReplaceGroup()
                impl.endReplaceGroup()
                resolvedViewModel = created as PaymentHistoryViewModel
            }
            impl.endDefaults()
            // From here on a view model is required; a null one passed while defaults are skipped
            // fails at this point.
            val currentViewModel = resolvedViewModel!!
            val state = StateCollector.collectState(currentViewModel.uiState, impl)
            val refreshing = (state.value as PaymentHistoryState).isRefreshing
            impl.startReplaceGroup(415523738)
            val changedRefresh = impl.changedInstance(currentViewModel)
            var refreshAction = impl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The refresh callback is rebuilt only for a new view model instance, using variant 0;
            // the retry action below uses 1.
            if (changedRefresh || refreshAction === empty) {
                refreshAction = PaymentHistoryRetryAction(currentViewModel, 0)
                impl.updateRememberedValue(refreshAction)
            }
            val onRefresh = refreshAction as () -> Unit
            impl.endReplaceGroup()
            val threshold = Y.a_2.a
            val refreshingOffset = Y.a_2.b
            // The trigger threshold must be above zero, otherwise this throws
            // IllegalArgumentException.
            if (threshold.compareTo(0f) <= 0) throw IllegalArgumentException("The refresh trigger must be greater than zero!")
            var scopeHolder = impl.rememberedValue()
            // The coroutine scope is created on the first composition and never replaced
            // afterwards.
            if (scopeHolder === empty) {
                val coroutineScope = d0.d_2.B(kotlin.coroutines.EmptyCoroutineContext, impl)
                val holder = d0.y_2.of(coroutineScope)
                impl.updateRememberedValue(holder)
                scopeHolder = holder
            }
            val coroutineScope = d0.y_2.a(scopeHolder)
            val currentOnRefresh = d0.d_2.Q(onRefresh, impl)
            val thresholdPx = kotlin.jvm.internal.Ref.FloatRef()
            val refreshingOffsetPx = kotlin.jvm.internal.Ref.FloatRef()
            val density = impl.consume(P0.n0_2.f) as androidx.compose.ui.unit.Density
            thresholdPx.element = density.A(threshold)
            refreshingOffsetPx.element = density.A(refreshingOffset)
            val changedScope = impl.changed(coroutineScope)
            var rememberedState = impl.rememberedValue()
            // The pull-refresh state is recreated only when the scope changes.
            if (changedScope || rememberedState === empty) {
                rememberedState = Y.l(coroutineScope, currentOnRefresh, refreshingOffsetPx.element, thresholdPx.element)
                impl.updateRememberedValue(rememberedState)
            }
            val pullRefreshState = rememberedState as androidx.compose.material.pullrefresh.PullRefreshState
            // The effect is rebuilt when the state instance, the refreshing flag or either pixel
            // value changes.
            val changedEffect = impl.changedInstance(pullRefreshState) or impl.changed(refreshing) or impl.changed(thresholdPx.element) or impl.changed(refreshingOffsetPx.element)
            var effect = impl.rememberedValue()
            if (changedEffect || effect === empty) {
                effect = Y.m_2(pullRefreshState, refreshing, thresholdPx, refreshingOffsetPx)
                impl.updateRememberedValue(effect)
            }
            d0.d_2.h(effect as () -> Unit, impl)
            val currentState = state.value as PaymentHistoryState
            impl.startReplaceGroup(415526890)
            val changedNavigator = impl.changedInstance(navigator)
            var backAction = impl.rememberedValue()
            // The back action is keyed on the navigator instance.
            if (changedNavigator || backAction === empty) {
                backAction = ClickActionHandler(4, navigator)
                impl.updateRememberedValue(backAction)
            }
            val onBackPress = backAction as () -> Unit
            impl.endReplaceGroup()
            impl.startReplaceGroup(415529799)
            val changedRetry = impl.changedInstance(currentViewModel)
            var retryAction = impl.rememberedValue()
            if (changedRetry || retryAction === empty) {
                retryAction = PaymentHistoryRetryAction(currentViewModel, 1)
                impl.updateRememberedValue(retryAction)
            }
            val onRetry = retryAction as () -> Unit
            impl.endReplaceGroup()
            // 512 sets bit 0x200, so refreshLayout compares pullRefreshState by instance and
            // checks every other slot itself. The modifier is passed as null.
            PullRefreshContent.refreshLayout(onBackPress, onRetry, pullRefreshState, currentState, null, impl, 512)
            impl.startReplaceGroup(415532826)
            // The state check is rebuilt when the collected state object or the view model
            // changes.
            val changedCheck = impl.changed(state) or impl.changedInstance(currentViewModel)
            var stateCheck = impl.rememberedValue()
            if (changedCheck || stateCheck === empty) {
                stateCheck = PaymentHistoryStateCheck(currentViewModel, state, null)
                impl.updateRememberedValue(stateCheck)
            }
            val onStateChange = stateCheck as Function2<Any?, Any?, Any?>
            impl.endReplaceGroup()
            d0.d_2.f(impl, currentViewModel, onStateChange)
        }
        val updateScope = impl.endRestartGroup()
        // The restart lambda receives the resolved view model rather than the argument, along with
        // the original changed value.
        if (updateScope != null) updateScope.updateScope(ModifierLambda(navigator, resolvedViewModel, changed, 3))
    }
}
