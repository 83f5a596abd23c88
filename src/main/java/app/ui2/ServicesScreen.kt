/*
 * Two screen-level composables written against the Composer API. ServicesScreen reads the view
 * model's data as a BrideLinState and remembers a retry callback per view model. It then hands
 * state and navigation callbacks to BrideLinScreen, with change bits remapped to that screen's
 * slots. SystemBarBackground fills its space with a column. When the chosen system bar has a
 * nonzero inset and a colour is given, it draws a strip as tall as that inset, at the top for the
 * status bar and at the bottom for the navigation bar.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.bridelin.BrideLinScreen
import app.bridelin.BrideLinState
import app.bridelin.BrideLinViewModel
import app.compose.ScrollStateHelper
import app.layout.SystemBar

fun ServicesScreen(
    onNavigateToSelectACategory: () -> Unit,
    onNavigateToPriteRix: () -> Unit,
    onNavigateToChat: () -> Unit,
    onNavigateToContactUs: () -> Unit,
    viewModel: BrideLinViewModel,
    onFinish: () -> Unit,
    composer: Composer,
    changed: Int
) {
    @Suppress("NAME_SHADOWING")
    val composer = composer.startRestartGroup(275261547)
    var dirty = changed
    if ((changed and 0x6) == 0) {
        dirty = dirty or (if (composer.changedInstance(onNavigateToSelectACategory)) 0x4 else 0x2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onNavigateToPriteRix)) 0x20 else 0x10)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onNavigateToChat)) 0x100 else 0x80)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onNavigateToContactUs)) 0x800 else 0x400)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(viewModel)) 0x4000 else 0x2000)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onFinish)) 0x20000 else 0x10000)
    }
    // 74898 is 0x12492: all six slots read unchanged and bit 0 is clear. The body is skipped only
    // in that case and only while the composer is skipping.
    if ((dirty and 0x12493) != 74898 || !composer.skipping) {
        // The defaults group is opened although no parameter has a default. On a forced restart
        // (bit 0) with valid defaults, it just skips to the group's end.
        composer.startDefaults()
        if ((changed and 0x1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // The cast throws ClassCastException if the collected value is anything other than a
        // BrideLinState.
        val state = ContactMapper.collectAsState(viewModel.data, composer).value as BrideLinState
        composer.startReplaceableGroup(1126926606)
        // Keyed on the view model instance, so the same function reference reaches
        // BrideLinScreen across recompositions, and only a new view model yields a new one.
        val invalid = composer.changedInstance(viewModel)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            val onRetryClicked = viewModel::onRetryClicked
            composer.updateRememberedValue(onRetryClicked)
            remembered = onRetryClicked
        }
        @Suppress("UNCHECKED_CAST")
        val retry = remembered as () -> Unit
        composer.endReplaceableGroup()
        // Each callback's 3-bit slot is shifted to the slot of its argument in BrideLinScreen. For
        // example, onFinish moves from 0x70000 twelve places right to 0x70,
        // onNavigateToSelectACategory from 0x0e six places left to 0x380, and onNavigateToChat
        // from 0x380 nine places left to 0x70000. State and onRetry get no bits, so BrideLinScreen
        // compares them itself.
        BrideLinScreen(
            state = state,
            onExit = onFinish,
            onApplied = onNavigateToSelectACategory,
            onChanged = onNavigateToPriteRix,
            onClosed = onNavigateToContactUs,
            onFinished = onNavigateToChat,
            modifier = null,
            onRetry = retry,
            composer = composer,
            changed = dirty shl 0x6 and 0x380 or
                (dirty shl 0x3 and 0xe000) or (dirty shr 0xc and 0x70) or
                (dirty shl 0x9 and 0x70000) or (dirty shl 0x6 and 0x1c00)
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        ServicesScreen(
            onNavigateToSelectACategory, onNavigateToPriteRix, onNavigateToChat,
            onNavigateToContactUs, viewModel, onFinish, nextComposer, changed or 0x1
        )
    }
}

/**
 * A null color hides the strip. alpha replaces the colour's own alpha through copy instead of
 * multiplying it.
 */
fun SystemBarBackground(
    systemBar: SystemBar,
    color: Color?,
    modifier: Modifier,
    alpha: Float,
    composer: Composer,
    changed: Int
) {
    @Suppress("NAME_SHADOWING")
    val composer = composer.startRestartGroup(131864702)
    var dirty = changed
    if ((changed and 0x6) == 0) {
        dirty = dirty or (if (composer.changed(systemBar)) 0x4 else 0x2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(color)) 0x20 else 0x10)
    }
    // The modifier always takes its default value.
    dirty = dirty or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(alpha)) 0x800 else 0x400)
    }
    val appliedModifier: Modifier
    // The test is the inverse of the other functions: the body is skipped only when bit 0 is
    // clear, all four slots read unchanged (0x493 masked gives 1170, i.e. 0x492) and the composer
    // is skipping.
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
        appliedModifier = modifier
    } else {
        appliedModifier = Modifier
        val density = composer.consume(LocalDensity)
        val systemBarInsets = WindowInsetsHolder.current(composer, 0).systemBars
        // The inset is in pixels, and both remembered values below are keyed on it.
        val insetPx = when (systemBar) {
            SystemBar.STATUS_BAR -> systemBarInsets.insets.top
            SystemBar.NAVIGATION_BAR -> systemBarInsets.insets.bottom
        }
        composer.startReplaceableGroup(-1385136476)
        // Each replaceable group calls changed(insetPx) on its own because each group keeps its
        // own copy of the key in its slots. The two groups must stay in this order across
        // recompositions.
        val visibleInvalid = composer.changed(insetPx)
        var rememberedVisible = composer.rememberedValue()
        if (visibleInvalid || rememberedVisible === Composer.Empty) {
            // A zero inset, such as a navigation bar reporting no bottom inset, makes visible
            // false, so no strip is drawn, though the column is still emitted.
            rememberedVisible = insetPx != 0
            composer.updateRememberedValue(rememberedVisible)
        }
        val visible = rememberedVisible as Boolean
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1385134182)
        val heightInvalid = composer.changed(insetPx)
        var rememberedHeight = composer.rememberedValue()
        if (heightInvalid || rememberedHeight === Composer.Empty) {
            // The inset is converted with the current density; for example, a 63 px status-bar
            // inset at density 2.625 gives 24 dp.
            val insetHeight = when (systemBar) {
                SystemBar.STATUS_BAR -> with(density) { systemBarInsets.insets.top.toDp() }
                SystemBar.NAVIGATION_BAR -> with(density) { systemBarInsets.insets.bottom.toDp() }
            }
            rememberedHeight = insetHeight
            composer.updateRememberedValue(rememberedHeight)
        }
        val spacerHeight = rememberedHeight as Dp
        composer.endReplaceableGroup()
        val columnModifier = Modifier.fillMaxSize()
        // The spacer sits at the top for the status bar and at the bottom for the navigation bar.
        val arrangement = when (systemBar) {
            SystemBar.STATUS_BAR -> Arrangement.Top
            SystemBar.NAVIGATION_BAR -> Arrangement.Bottom
        }
        val measurePolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(columnModifier)
        composer.startReusableNode()
        // The spacer emitted below, before endNode, becomes this column node's only possible
        // child.
        if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ScrollStateHelper.setCompositeKeyHash(
                compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash
            )
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        composer.startReplaceableGroup(1102828351)
        // Both a nonzero inset and a non-null colour are required for the strip.
        if (visible && color != null) {
            Spacer(
                appliedModifier.background(color.copy(alpha = alpha), RectangleShape)
                    .fillMaxWidth()
                    .height(spacerHeight),
                composer,
                0
            )
        }
        composer.endReplaceableGroup()
        composer.endNode()
    }
    // After a full run the restart lambda passes the plain Modifier; after a skip it passes the
    // caller's modifier.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        SystemBarBackground(systemBar, color, appliedModifier, alpha, nextComposer, changed or 0x1)
    }
}
