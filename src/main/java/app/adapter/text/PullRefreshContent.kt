package app.adapter.text

import app.card.policy.ScreenContentRenderer
import app.payments.history.ComposableContentWrapper
import app.payments.history.PaymentHistoryState
import app.payments.history.PaymentItem
import app.payments.history.PaymentItemContent
import app.payments.history.SectionsData
import app.payments.list.PaymentListContent
import app.permission.ComposableRestartLambda
import app.support.VerticalListLayout
import app.ui.callbacks.ActionHandlerFunction
import app.ui.callbacks.ScreenLambda
import app.ui2.ColorLookup

/**
 * Screen pieces for the payment history list, written against the composer directly.
 */
object PullRefreshContent {

    /** Layout with a top bar and pull-to-refresh content */
    @JvmStatic fun `refreshLayout`(onBackPress: () -> Unit, onRetry: () -> Unit, pullRefreshState: Y.l, state: PaymentHistoryState, modifier: p0.q_2?, composer: d0.n_2?, changed: Int) {
        val impl = composer as d0.r_2
        impl.W(1842361999)
        // Each parameter has its own group of change bits; when the caller left a group at zero,
        // it is set from a comparison with the remembered value.
        var dirtyFlags = if (changed and 6 == 0) (if (impl.h(onBackPress)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) dirtyFlags = dirtyFlags or (if (impl.h(onRetry)) 32 else 16)
        // Bit 0x200 of changed selects which comparison checks pullRefreshState.
        if (changed and 0x180 == 0) dirtyFlags = dirtyFlags or (if (if (changed and 0x200 == 0) impl.f(pullRefreshState) else impl.h(pullRefreshState)) 256 else 128)
        if (changed and 0xc00 == 0) dirtyFlags = dirtyFlags or (if (impl.f(state)) 2048 else 1024)
        val usedModifier: p0.q_2?
        // Skip when nothing changed and the composer allows skipping
        if ((dirtyFlags or 0x6000) and 0x2493 == 9362 && impl.y()) {
            impl.O()
            // The passed modifier is only kept for the restart lambda; a run that is not skipped
            // replaces it with defaultModifier.
            usedModifier = modifier
        } else {
            val defaultModifier = p0.n_2.a
            val colors = app.ui.compose.O3_2.a(a0.u_2.f(impl), impl, 2)
            val containerColor = ColorLookup.colorOf(impl, 2131100823)
            app.ui.compose.B2_2.a(null, l0.b_2.b(-1722036917, ScreenContentRenderer(onBackPress, colors, 7), impl), null, null, null, 0, containerColor, 0L, null, l0.b_2.b(-114216928, PaymentListContent(defaultModifier, pullRefreshState, state, colors, onRetry), impl), impl, 805306416, 445)
            usedModifier = defaultModifier
        }
        // The restart lambda keeps the original changed flags so this scope can be rerun with the
        // same arguments.
        val updateScope = impl.s()
        if (updateScope != null) updateScope.d = ComposableRestartLambda(onBackPress, onRetry, pullRefreshState, state, usedModifier, changed, 5)
    }

    /** Screen content: vertical list built from the sections */
    @JvmStatic fun `screenContent`(paddingValues: G.Y_2?, modifier: p0.q_2?, sections: SectionsData?, composer: d0.n_2?, changed: Int) {
        val impl = composer as d0.r_2
        impl.W(993989600)
        var dirtyFlags = if (changed and 6 == 0) (if (impl.f(paddingValues)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) dirtyFlags = dirtyFlags or (if (impl.f(modifier)) 32 else 16)
        if (changed and 0x180 == 0) dirtyFlags = dirtyFlags or (if (impl.f(sections)) 256 else 128)
        // 146 means paddingValues, modifier and sections all report no change.
        if (dirtyFlags and 0x93 == 146 && impl.y()) {
            impl.O()
        } else {
            impl.U(1396813115)
            // Recreate the list content when the sections or the padding changed
            val invalid = (dirtyFlags and 0x380 == 256) or (dirtyFlags and 0xe == 4)
            var o = impl.J()
            if (invalid || o === d0.m_2.a) {
                o = ActionHandlerFunction(sections, 24, paddingValues)
                impl.e0(o)
            }
            val content = o as Function1<Any?, Unit>
            impl.q(false)
            // Shifting by 3 moves the modifier's change bits into the callee's first group.
            VerticalListLayout.layout(modifier, null, null, false, null, null, null, false, content, impl, dirtyFlags shr 3 and 0xe, 254)
        }
        val updateScope = impl.s()
        if (updateScope != null) updateScope.d = ScreenLambda(paddingValues, modifier, sections, changed, 7)
    }

    /** Renders one payment item with three content slots */
    @JvmStatic fun `topBar`(item: PaymentItem?, composer: d0.n_2?, changed: Int) {
        val impl = composer as d0.r_2
        impl.W(-572434811)
        // Only item is tracked, so a change to item alone forces this to run.
        if ((if (changed and 6 == 0) (if (impl.f(item)) 4 else 2) or changed else changed) and 3 == 2 && impl.y()) {
            impl.O()
        } else {
            app.ui.compose.W0_2.a(l0.b_2.b(-1169413145, PaymentItemContent(item, 0), impl), null, null, l0.b_2.b(-660882300, PaymentItemContent(item, 1), impl), null, l0.b_2.b(-1753517502, PaymentItemContent(item, 2), impl), null, 0.0f, 0.0f, impl, 199686, 470)
        }
        val updateScope = impl.s()
        if (updateScope != null) updateScope.d = ComposableContentWrapper(changed, 0, item)
    }
}
