package app.adapter.text

import androidx.lifecycle.r_2
import app.benefits.header.ActionListener
import app.payments2.BackPressedReference
import app.payments2.FetchIfEmptyCoroutine
import app.payments2.PaymentStatusState
import app.payments2.PaymentViewModel
import app.payment.selection.DirectDebitActionRunner
import app.ui.callbacks.ScreenLambda
import agr.update.result.LambdaDispatcher
import navigation.ScreenNavigator

fun showFetchScreen(
    navigator: ScreenNavigator,
    actionListener: ActionListener,
    viewModel: PaymentViewModel?,
    composer: d0.n_2,
    changed: Int,
) {
    var viewModel2 = viewModel
    val composerImpl = composer as d0.r_2
    composerImpl.W(456334261)

    // Fill in the "changed" bits of each parameter that the caller left undecided
    var flags = changed
    if ((changed and 6) == 0) {
        flags = (if (composerImpl.h(navigator)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 0x40 of changed chooses which comparison is used, h or f, for actionListener.
        val listenerChanged = if ((changed and 0x40) == 0) composerImpl.f(actionListener) else composerImpl.h(actionListener)
        flags = flags or (if (listenerChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // viewModel is always flagged 0x80 and never compared, because it may be replaced below.
        flags = flags or 0x80
    }
    if ((flags and 0x93) == 146 && composerImpl.y()) {
        composerImpl.O()
    } else {
        composerImpl.Q()
        // A passed viewModel is kept only when bit 0x1 of changed is set and x() is false. In
        // every other case it is replaced by a PaymentViewModel resolved from the
        // ViewModelStoreOwner.
        val realChanged = if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.O()
            // Clears viewModel's bits (0x380) so they don't affect later checks.
            flags and 0x380.inv()
        } else {
            composerImpl.V(1890788296)
            val owner = v2.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val key = C8.k4_2.d(owner, composerImpl)
            composerImpl.V(1729797275)
            // An owner of type r_2 supplies its own creation extras. Any other owner falls back to
            // u2.a_2.b.
            val extras: u2.c_2 = if (owner is r_2) {
                owner.defaultViewModelCreationExtras
            } else {
                u2.a_2.b
            }
            val result = D8.U4_2.c(
                PaymentViewModel::class.java,
                owner,
                key,
                extras,
                composerImpl
            )
            composerImpl.q(false)
            composerImpl.q(false)
            viewModel2 = result as PaymentViewModel
            flags and 0x380.inv()
        }
        composerImpl.r()

        // Throws NullPointerException if the kept branch retained a null viewModel.
        val uiState = D8.u4_2.b(viewModel2!!.state, composerImpl)
        val value = uiState.value as PaymentStatusState

        composerImpl.U(198295283)
        val navigatorChanged = composerImpl.h(navigator)
        var backPressedRef = composerImpl.J()
        val empty = d0.m_2.a
        if (navigatorChanged || backPressedRef === empty) {
            backPressedRef = BackPressedReference(navigator)
            composerImpl.e0(backPressedRef)
        }
        composerImpl.q(false)

        composerImpl.U(198296725)
        // Counts the listener as changed when its bits equal 32, or when bit 0x40 is set and h
        // reports a change.
        val navOptions = (realChanged and 0x70) == 32 || ((realChanged and 0x40) != 0 && composerImpl.h(actionListener))
        var navLambda = composerImpl.J()
        if (navOptions || navLambda === empty) {
            navLambda = LambdaDispatcher(1, actionListener)
            composerImpl.e0(navLambda)
        }
        composerImpl.q(false)

        composerImpl.U(198300884)
        val viewModelChanged = composerImpl.h(viewModel2)
        var fetchRef = composerImpl.J()
        if (viewModelChanged || fetchRef === empty) {
            // Wraps viewModel2's fetch() as a no-argument callback.
            fetchRef = DirectDebitActionRunner(0, viewModel2, PaymentViewModel::class.java, "fetch", "fetch()V", 0, 10)
            composerImpl.e0(fetchRef)
        }
        composerImpl.q(false)

        FetchContent(
            value,
            backPressedRef as Function0<Unit>,
            navLambda as Function1<Any?, Unit>,
            fetchRef as Function0<Unit>,
            null,
            composerImpl,
            0,
        )

        composerImpl.U(198302964)
        val effectChanged = composerImpl.f(uiState) or composerImpl.h(viewModel2)
        var fetchEffect = composerImpl.J()
        if (effectChanged || fetchEffect === empty) {
            // Rebuilt when uiState or viewModel2 changes, and runs again when viewModel2 changes.
            fetchEffect = FetchIfEmptyCoroutine(viewModel2, uiState, null)
            composerImpl.e0(fetchEffect)
        }
        composerImpl.q(false)
        d0.d_2.f(
            composerImpl,
            viewModel2,
            fetchEffect as Function2<Any?, Any?, Any?>
        )
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // Passes viewModel2, which may be the resolved instance, together with the original
        // changed value.
        scope.d = ScreenLambda(navigator, actionListener, viewModel2, changed, 8)
    }
}
