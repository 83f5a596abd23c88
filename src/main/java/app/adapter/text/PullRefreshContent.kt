/*
 * Composable pieces of the payment history screen, driven by an explicit Composer and a changed
 * bitmask. Each function opens a restart group and builds a dirty mask with a two-bit slot per
 * parameter. It skips its body when every slot reports unchanged and the composer is skipping,
 * then registers a restart lambda on the way out. refreshLayout pairs a top bar from
 * ScreenContentRenderer with PaymentListContent, screenContent remembers list content built from
 * sections and padding, and topBar fills three PaymentItemContent slots. Start and end group calls
 * must stay paired on every path.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.adapter.text

import app.card.policy.ScreenContentRenderer
import app.payments.history.ComposableContentWrapper
import app.payments.history.PaymentHistoryState
import app.payments.history.PaymentItem
import app.payments.history.PaymentItemContent
import app.payments.history.SectionsData
import app.payments.list.PaymentListContent
import app.support.VerticalListLayout

/**
 * Screen pieces for the payment history list, written against the composer directly.
 */
object PullRefreshContent {

    /** Layout with a top bar and pull-to-refresh content */
    @JvmStatic fun `refreshLayout`(onBackPress: () -> Unit, onRetry: () -> Unit, pullRefreshState: androidx.compose.material.pullrefresh.PullRefreshState, state: PaymentHistoryState, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer?, changed: Int) {
        // A null composer fails this cast, so callers must always pass one.
        val impl = composer as androidx.compose.runtime.Composer
        impl.startRestartGroup(1842361999)
        // For a slot the caller left at 0, the composer is asked: 4 means changed, 2 means same.
        // The slots are onBackPress 0x6, onRetry 0x30, pullRefreshState 0x180 and state 0xc00.
        var dirtyFlags = if (changed and 6 == 0) (if (impl.changedInstance(onBackPress)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) dirtyFlags = dirtyFlags or (if (impl.changedInstance(onRetry)) 32 else 16)
        // Bit 0x200 switches pullRefreshState from equality comparison to instance comparison;
        // PullRefreshScreen passes 512 to set it.
        if (changed and 0x180 == 0) dirtyFlags = dirtyFlags or (if (if (changed and 0x200 == 0) impl.changed(pullRefreshState) else impl.changedInstance(pullRefreshState)) 256 else 128)
        if (changed and 0xc00 == 0) dirtyFlags = dirtyFlags or (if (impl.changed(state)) 2048 else 1024)
        val usedModifier: androidx.compose.ui.Modifier?
        // Skip when nothing changed and the composer allows skipping
        if ((dirtyFlags or 0x6000) and 0x2493 == 9362 && impl.skipping) {
            impl.skipToGroupEnd()
            usedModifier = modifier
        } else {
            val defaultModifier = androidx.compose.ui.Modifier.Companion
            val colors = app.ui.compose.O3_2.a(a0.u_2.f(impl), impl, 2)
            val containerColor = D8.S5_2.a(impl, R.color.screen_background)
            app.ui.compose.B2_2.a(null, l0.b_2.b(-1722036917, ScreenContentRenderer(onBackPress, colors, 7), impl), null, null, null, 0, containerColor, 0L, null, l0.b_2.b(-114216928, PaymentListContent(defaultModifier, pullRefreshState, state, colors, onRetry), impl), impl, 805306416, 445)
            // This path always passes the default modifier onward, whatever modifier was given.
            usedModifier = defaultModifier
        }
        val updateScope = impl.endRestartGroup()
        // The restart re-calls with bit 0 set, which fails the skip test and forces the body to
        // run.
        if (updateScope != null) updateScope.updateScope { c, _ -> refreshLayout(onBackPress, onRetry, pullRefreshState, state, usedModifier, c, changed or 1) }
    }

    /** Screen content: vertical list built from the sections */
    @JvmStatic fun `screenContent`(paddingValues: androidx.compose.foundation.layout.PaddingValues?, modifier: androidx.compose.ui.Modifier?, sections: SectionsData?, composer: androidx.compose.runtime.Composer?, changed: Int) {
        val impl = composer as androidx.compose.runtime.Composer
        impl.startRestartGroup(993989600)
        var dirtyFlags = if (changed and 6 == 0) (if (impl.changed(paddingValues)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) dirtyFlags = dirtyFlags or (if (impl.changed(modifier)) 32 else 16)
        if (changed and 0x180 == 0) dirtyFlags = dirtyFlags or (if (impl.changed(sections)) 256 else 128)
        // 0x93 equal to 146 means padding, modifier and sections all report same and no forced run
        // was requested.
        if (dirtyFlags and 0x93 == 146 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            impl.startReplaceGroup(1396813115)
            // Recreate the list content when the sections or the padding changed
            val invalid = (dirtyFlags and 0x380 == 256) or (dirtyFlags and 0xe == 4)
            var o = impl.rememberedValue()
            if (invalid || o === androidx.compose.runtime.Composer.Empty) {
                o = PaymentHistoryListContent(sections, paddingValues)
                impl.updateRememberedValue(o)
            }
            val content = o as Function1<Any?, Unit>
            impl.endReplaceGroup()
            // Shifting by 3 and masking with 0xe moves the modifier slot (bits 4-6) into the first
            // slot, which is where the layout takes its modifier.
            VerticalListLayout.layout(modifier, null, null, false, null, null, null, false, content, impl, dirtyFlags shr 3 and 0xe, 254)
        }
        val updateScope = impl.endRestartGroup()
        if (updateScope != null) updateScope.updateScope { c, _ -> screenContent(paddingValues, modifier, sections, c, changed or 1) }
    }

    /** Renders one payment item with three content slots */
    @JvmStatic fun `topBar`(item: PaymentItem?, composer: androidx.compose.runtime.Composer?, changed: Int) {
        val impl = composer as androidx.compose.runtime.Composer
        impl.startRestartGroup(-572434811)
        // A single slot for item: a masked value of 2 means same and not forced, so the body is
        // skipped.
        if ((if (changed and 6 == 0) (if (impl.changed(item)) 4 else 2) or changed else changed) and 3 == 2 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            app.ui.compose.W0_2.a(l0.b_2.b(-1169413145, PaymentItemContent(item, 0), impl), null, null, l0.b_2.b(-660882300, PaymentItemContent(item, 1), impl), null, l0.b_2.b(-1753517502, PaymentItemContent(item, 2), impl), null, 0.0f, 0.0f, impl, 199686, 470)
        }
        val updateScope = impl.endRestartGroup()
        // The restart goes through ComposableContentWrapper with the original changed value and
        // the item.
        if (updateScope != null) updateScope.updateScope(ComposableContentWrapper(changed, 0, item) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}
