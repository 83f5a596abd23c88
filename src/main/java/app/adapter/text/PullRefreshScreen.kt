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
    @JvmStatic fun `pullRefreshScreen`(navigator: androidx.navigation.NavController, viewModel: PaymentHistoryViewModel?, composer: d0.n_2?, changed: Int) {
        var resolvedViewModel = viewModel
        val impl = composer as d0.r_2
        impl.W(-1860832465)
        // Only navigator is compared; the viewModel group is marked unchanged.
        val dirty = if (changed and 6 == 0) (if (impl.h(navigator)) 4 else 2) or changed else changed
        if ((if (changed and 0x30 == 0) dirty or 0x10 else dirty) and 0x13 == 18 && impl.y()) {
            impl.O()
        } else {
            impl.Q()
            // Keep the passed view model unless defaults have to be computed
            if (changed and 1 != 0 && !impl.x()) {
                impl.O()
            } else {
                impl.V(1890788296)
                val owner = v2.b_2.a(impl)
                // Without a store owner the screen fails here instead of later on a null owner.
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelResolver.createFactory(owner, impl)
                impl.V(1729797275)
                val extras = if (owner is androidx.lifecycle.r_2) owner.defaultViewModelCreationExtras else u2.a_2.b
                val created = ViewModelComposer.obtainViewModel(PaymentHistoryViewModel::class.java, owner, factory, extras, impl)
                // These close the two groups opened with V above.
                impl.q(false)
                impl.q(false)
                resolvedViewModel = created as PaymentHistoryViewModel
            }
            impl.r()
            // On the lookup path this is always set; otherwise it relies on the caller's view
            // model being non-null.
            val currentViewModel = resolvedViewModel!!
            val state = StateCollector.collectState(currentViewModel.uiState, impl)
            val refreshing = (state.value as PaymentHistoryState).isRefreshing
            impl.U(415523738)
            val changedRefresh = impl.h(currentViewModel)
            var refreshAction = impl.J()
            val empty = d0.m_2.a
            // The refresh action is rebuilt only when the view model instance changes, so it stays
            // the same object across recompositions.
            if (changedRefresh || refreshAction === empty) {
                refreshAction = PaymentHistoryRetryAction(currentViewModel, 0)
                impl.e0(refreshAction)
            }
            val onRefresh = refreshAction as () -> Unit
            impl.q(false)
            val threshold = Y.a_2.a
            val refreshingOffset = Y.a_2.b
            // A threshold of zero or less is rejected before any state is remembered.
            if (threshold.compareTo(0f) <= 0) throw IllegalArgumentException("The refresh trigger must be greater than zero!")
            var scopeHolder = impl.J()
            // The coroutine scope is created on the first run only and reused after that.
            if (scopeHolder === empty) {
                val coroutineScope = d0.d_2.B(kotlin.coroutines.g_2.a, impl)
                val holder = d0.y_2(coroutineScope)
                impl.e0(holder)
                scopeHolder = holder
            }
            val coroutineScope = (scopeHolder as d0.y_2).a
            val currentOnRefresh = d0.d_2.Q(onRefresh, impl)
            val thresholdPx = ld.E_2()
            val refreshingOffsetPx = ld.E_2()
            val density = impl.k(P0.n0_2.f) as j1.b_2
            // Both distances are converted to pixels with the current density.
            thresholdPx.a = density.A(threshold)
            refreshingOffsetPx.a = density.A(refreshingOffset)
            val changedScope = impl.f(coroutineScope)
            var rememberedState = impl.J()
            // The pull state is rebuilt only when the coroutine scope changes; new pixel values
            // and the refreshing flag reach it through the effect below.
            if (changedScope || rememberedState === empty) {
                rememberedState = Y.l(coroutineScope, currentOnRefresh, refreshingOffsetPx.a, thresholdPx.a)
                impl.e0(rememberedState)
            }
            val pullRefreshState = rememberedState as Y.l
            // The effect is rebuilt when the state object, the refreshing flag or either pixel
            // value changes.
            val changedEffect = impl.h(pullRefreshState) or impl.g(refreshing) or impl.c(thresholdPx.a) or impl.c(refreshingOffsetPx.a)
            var effect = impl.J()
            if (changedEffect || effect === empty) {
                effect = Y.m_2(pullRefreshState, refreshing, thresholdPx, refreshingOffsetPx)
                impl.e0(effect)
            }
            d0.d_2.h(effect as () -> Unit, impl)
            val currentState = state.value as PaymentHistoryState
            impl.U(415526890)
            val changedNavigator = impl.h(navigator)
            var backAction = impl.J()
            if (changedNavigator || backAction === empty) {
                backAction = ClickActionHandler(4, navigator)
                impl.e0(backAction)
            }
            val onBackPress = backAction as () -> Unit
            impl.q(false)
            impl.U(415529799)
            val changedRetry = impl.h(currentViewModel)
            var retryAction = impl.J()
            if (changedRetry || retryAction === empty) {
                retryAction = PaymentHistoryRetryAction(currentViewModel, 1)
                impl.e0(retryAction)
            }
            val onRetry = retryAction as () -> Unit
            impl.q(false)
            // 512 sets bit 0x200, so refreshLayout checks pullRefreshState with impl.h; the other
            // groups are left for it to compare.
            PullRefreshContent.refreshLayout(onBackPress, onRetry, pullRefreshState, currentState, null, impl, 512)
            impl.U(415532826)
            // The state check is rebuilt when the state holder or the view model changes.
            val changedCheck = impl.f(state) or impl.h(currentViewModel)
            var stateCheck = impl.J()
            if (changedCheck || stateCheck === empty) {
                stateCheck = PaymentHistoryStateCheck(currentViewModel, state, null)
                impl.e0(stateCheck)
            }
            val onStateChange = stateCheck as Function2<Any?, Any?, Any?>
            impl.q(false)
            d0.d_2.f(impl, currentViewModel, onStateChange)
        }
        val updateScope = impl.s()
        // The resolved view model is passed instead of the argument, so a rerun reuses it.
        if (updateScope != null) updateScope.d = ModifierLambda(navigator, resolvedViewModel, changed, 3)
    }
}
