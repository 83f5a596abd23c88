/*
 * Screen function written directly against the Compose Composer API: it resolves a
 * PaymentViewModel, reads its state and renders FetchContent. Everything runs inside one restart
 * group. The changed bits decide whether the body can be skipped, and the defaults block obtains
 * the view model. Each callback is then cached in its own replace group and reused until its key
 * changes. After rendering, a remembered FetchIfEmptyCoroutine is handed to d0.d_2.f along with
 * the view model, and the restart scope gets a ScreenLambda holding the same arguments.
 */
@file:JvmName("FetchScreenKt")

package app.adapter.text

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.benefits.header.ActionListener
import app.payments2.BackPressedReference
import app.payments2.FetchIfEmptyCoroutine
import app.payments2.PaymentStatusState
import app.payments2.PaymentViewModel
import app.payment.selection.DirectDebitActionRunner
import app.ui.callbacks.ScreenLambda
import agr.update.result.LambdaDispatcher


fun showFetchScreen(
    navigator: androidx.navigation.NavController,
    actionListener: ActionListener,
    viewModel: PaymentViewModel?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    var viewModel2 = viewModel
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(456334261)

    // Fill in the "changed" bits of each parameter that the caller left undecided
    var flags = changed
    // Each parameter owns three bits above bit 0. For navigator, 4 marks it changed and 2
    // unchanged; for actionListener, 32 marks it changed and 16 unchanged.
    if ((changed and 6) == 0) {
        flags = (if (composerImpl.changedInstance(navigator)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        val listenerChanged = if ((changed and 0x40) == 0) composerImpl.changed(actionListener) else composerImpl.changedInstance(actionListener)
        flags = flags or (if (listenerChanged) 32 else 16)
    }
    // The view model's bits are always set to 0x80, so that parameter never blocks skipping here.
    if ((changed and 0x180) == 0) {
        flags = flags or 0x80
    }
    // 0x93 selects bit 0 plus the unchanged bit of all three parameters, so only 2|16|128 = 146
    // with bit 0 clear lets a skipping composer reuse the previous output.
    if ((flags and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // When bit 0 is set and the defaults are still valid, the earlier values stand and the
        // view model's bits are cleared with 0x380.inv(). Otherwise the view model is looked up
        // from the current owner and key, replacing the argument.
        val realChanged = if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            flags and 0x380.inv()
        } else {
            composerImpl.startReplaceableGroup(1890788296)
            val owner = v2.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val key = C8.k4_2.d(owner, composerImpl)
            composerImpl.startReplaceableGroup(1729797275)
            // An owner of type HasDefaultViewModelProviderFactory supplies its own creation extras. Any other owner falls back to
            // CreationExtras.Empty.
            val extras: androidx.lifecycle.viewmodel.CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                androidx.lifecycle.viewmodel.CreationExtras.Empty
            }
            val result = D8.U4_2.c(
                PaymentViewModel::class.java,
                owner,
                key,
                extras,
                composerImpl
            )
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
            viewModel2 = result as PaymentViewModel
            flags and 0x380.inv()
        }
        composerImpl.endDefaults()

        val uiState = D8.u4_2.b(viewModel2!!.state, composerImpl)
        val value = uiState.value as PaymentStatusState

        composerImpl.startReplaceGroup(198295283)
        val navigatorChanged = composerImpl.changedInstance(navigator)
        var backPressedRef = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // rememberedValue returns Composer.Empty on the first pass, so the back handler is built
        // once and rebuilt only when navigator changes identity.
        if (navigatorChanged || backPressedRef === empty) {
            backPressedRef = BackPressedReference(navigator)
            composerImpl.updateRememberedValue(backPressedRef)
        }
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(198296725)
        // The listener counts as changed when its bits read 32, or when bit 0x40 is set and
        // changedInstance reports a new instance.
        val navOptions = (realChanged and 0x70) == 32 || ((realChanged and 0x40) != 0 && composerImpl.changedInstance(actionListener))
        var navLambda = composerImpl.rememberedValue()
        if (navOptions || navLambda === empty) {
            navLambda = LambdaDispatcher(1, actionListener)
            composerImpl.updateRememberedValue(navLambda)
        }
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(198300884)
        val viewModelChanged = composerImpl.changedInstance(viewModel2)
        var fetchRef = composerImpl.rememberedValue()
        if (viewModelChanged || fetchRef === empty) {
            fetchRef = DirectDebitActionRunner(0, viewModel2, PaymentViewModel::class.java, "fetch", "fetch()V", 0, 10)
            composerImpl.updateRememberedValue(fetchRef)
        }
        composerImpl.endReplaceGroup()

        FetchContent(
            value,
            backPressedRef as Function0<Unit>,
            navLambda as Function1<Any?, Unit>,
            fetchRef as Function0<Unit>,
            null,
            composerImpl,
            0,
        )

        composerImpl.startReplaceGroup(198302964)
        // Keyed on both the state holder and the view model, so a change to either one yields a
        // fresh FetchIfEmptyCoroutine.
        val effectChanged = composerImpl.changed(uiState) or composerImpl.changedInstance(viewModel2)
        var fetchEffect = composerImpl.rememberedValue()
        if (effectChanged || fetchEffect === empty) {
            fetchEffect = FetchIfEmptyCoroutine(viewModel2, uiState, null)
            composerImpl.updateRememberedValue(fetchEffect)
        }
        composerImpl.endReplaceGroup()
        d0.d_2.f(
            composerImpl,
            viewModel2,
            fetchEffect as Function2<Any?, Any?, Any?>
        )
    }
    // endRestartGroup returns null when nothing read here can trigger recomposition, and then no
    // restart lambda is registered.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ScreenLambda(navigator, actionListener, viewModel2, changed, 8))
    }
}
