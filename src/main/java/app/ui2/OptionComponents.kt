/*
 * Provides composables that all follow one pattern. Each opens a restart group and packs each
 * argument's change state into a dirty bitmask. It skips the body when those bits say nothing
 * changed and the composer is skipping; otherwise it emits themed content. Finally it registers a
 * restart lambda carrying its arguments. SelectableText picks colors from a CompositionLocal
 * according to selection state, and AddressFieldDisplay wraps option buttons in a bordered rounded
 * shape. annotationsFor only builds an Nd.c_2 from the receiver and owner.
 */
package app.ui2

import app.ui.cards2.SelectableTextContent
import app.ui.common.TextToggleRestart
import app.ui.options.ToggleButtonsContent
import app.ui.options.ToggleRestart

/**
 * 可点击的文本选项，选中与未选中时使用不同的背景和文字颜色。
 */
fun SelectableText(text: String, isSelected: Boolean, modifier: androidx.compose.ui.Modifier?, onClick: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {
    var currentModifier = modifier
    val composerImpl = composer as androidx.compose.runtime.Composer
    // The key pairs with the endRestartGroup call below, and both the skip path and the compose
    // path reach that call.
    composerImpl.startRestartGroup(-1547736487)
    // Each argument has a 3-bit slot in changed. When the caller left the slot open (both bits
    // zero), 4 marks the text as changed and 2 as unchanged.
    val dirty0 = if ((changed and 6) == 0) (if (composerImpl.changed(text)) 4 else 2) or changed else changed
    // The modifier slot is filled with 0x180 without comparing, so the modifier never prevents
    // skipping.
    val dirty = (if ((changed and 0x30) == 0) dirty0 or (if (composerImpl.changed(isSelected)) 32 else 16) else dirty0) or 0x180
    // Mask 0x493 reads bit 0 and the unchanged bit of each slot (2, 16, 128, 1024). The result
    // 1170 means bit 0 is clear and text, isSelected, modifier and onClick all count as unchanged;
    // onClick is compared by instance.
    if (((if ((changed and 0xc00) == 0) dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024) else dirty) and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Whenever this branch runs, a null modifier argument is replaced by androidx.compose.ui.Modifier.Companion, and the
        // restart receives that value.
        currentModifier = modifier ?: androidx.compose.ui.Modifier.Companion

        // 根据选择状态选择背景配色
        val colors: androidx.compose.material3.ButtonColors
        if (isSelected) {
            // Each branch uses its own replace-group key, so flipping isSelected replaces the
            // group instead of reusing slots from the other branch.
            composerImpl.startReplaceGroup(1436843414)
            colors = a0.z_2.a(w0.u_2.b(0.08f, (composerImpl.consume(app.ui.compose.Y_2.a) as app.ui.compose.V).a), composerImpl)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(1436963198)
            colors = a0.z_2.a((composerImpl.consume(app.ui.compose.Y_2.a) as app.ui.compose.V).I, composerImpl)
            composerImpl.endReplaceGroup()
        }

        // 根据选择状态选择文本颜色
        val textColor: Long
        if (isSelected) {
            composerImpl.startReplaceGroup(600548256)
            textColor = (composerImpl.consume(app.ui.compose.Y_2.a) as app.ui.compose.V).a
        } else {
            composerImpl.startReplaceGroup(600549513)
            textColor = (composerImpl.consume(app.ui.compose.Y_2.a) as app.ui.compose.V).s
        }
        // Closes whichever replace group the branch above opened.
        composerImpl.endReplaceGroup()
        d0.d_2.a(
            app.ui.compose.P0_2.a.a(androidx.compose.ui.unit.Dp(0)),
            l0.b_2.b(-2087195239, SelectableTextContent(onClick, currentModifier, colors, text, textColor), composerImpl),
            composerImpl,
            56
        )
    }
    // Non-null only when the runtime may need to recompose this call; the lambda re-invokes it
    // with the current arguments.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TextToggleRestart(text, isSelected, currentModifier, onClick, changed, 2))
    }
}

/**
 * 带正、负两个选项按钮的选择组件
 */
fun AddressFieldDisplay(
    isSelected: Boolean,
    positiveOptionText: String,
    negativeOptionText: String,
    modifier: androidx.compose.ui.Modifier?,
    onSelect: Function1<*, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(1137543150)
    // Five slots are folded in here: isSelected, both option texts, modifier and onSelect.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(isSelected)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(positiveOptionText)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(negativeOptionText)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
    }
    // 0x2493 adds bit 13 for onSelect, and 9362 requires bit 0 clear and all five slots unchanged.
    if (((if ((changed and 0x6000) == 0) dirty or (if (composerImpl.changedInstance(onSelect)) 16384 else 8192) else dirty) and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val borderWidth = 1f
        val colorSchemeLocal = app.ui.compose.Y_2.a
        val border = C8.t_2.a(borderWidth, (composerImpl.consume(colorSchemeLocal) as app.ui.compose.V).A_3)
        val corner = M.c_2(50)
        val shape = androidx.compose.foundation.shape.RoundedCornerShape(corner, corner, corner, corner)
        // Unlike SelectableText, this passes the modifier on as received, without replacing null.
        app.ui.compose.v2_2.c(
            androidx.compose.foundation.layout.c_2.o(modifier), shape,
            app.ui.compose.v2_2.q((composerImpl.consume(colorSchemeLocal) as app.ui.compose.V).n, composerImpl),
            app.ui.compose.v2_2.r(0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 62), border,
            l0.b_2.b(1624415548, ToggleButtonsContent(negativeOptionText, isSelected, onSelect, positiveOptionText), composerImpl),
            composerImpl, 196608, 0
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ToggleRestart(isSelected, positiveOptionText, negativeOptionText, modifier, onSelect, changed, 3))
    }
}

/**
 * Creates the annotations of [annotationsOwner] in this context.
 */
fun bf.d_2.annotationsFor(annotationsOwner: Qd.b_2): Nd.c_2 {
    return Nd.c_2(this, annotationsOwner, false)
}
