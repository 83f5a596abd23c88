/*
 * Composes a disclaimer page: it remembers a ContextAction built from the local Context and passes
 * it, with the three strings, to DisclaimerPage.PageTitle, skipping that work when no string
 * changed.
 */
@file:JvmName("DisclaimerDialogKt")
package app.support

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.productinfo.ContextAction
import app.productinfo.StringArgsComposeLambda

fun DisclaimerDialog(title: String, body: String, disclaimer: String, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(-1279518810)
    var changedBits = changed
    // Each string gets a 3-bit slot in changedBits. An unchanged string stores 2 and a changed one
    // stores 4: title uses bits 1–3, body uses bits 4–6 (16 or 32) and disclaimer uses bits 7–9
    // (128 or 256).
    if ((changed and 6) == 0) {
        changedBits = (if (composerImpl.changed(title)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        changedBits = changedBits or (if (composerImpl.changed(body)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changedBits = changedBits or (if (composerImpl.changed(disclaimer)) 256 else 128)
    }
    // 146 is 2+16+128, and the 0x93 mask also covers bit 0. The body is skipped only when all
    // three strings are unchanged, bit 0 is clear and the composer is skipping.
    if ((changedBits and 0x93) != 146 || !composerImpl.skipping) {
        val context = composerImpl.consume(LocalContext) as Context
        composerImpl.startReplaceGroup(2076184212)
        val h = composerImpl.changedInstance(context)
        var o = composerImpl.rememberedValue()
        // The handler is rebuilt only when a different Context instance is provided.
        if (h || o == androidx.compose.runtime.Composer.Empty) {
            o = ContextAction(context, 0)
            composerImpl.updateRememberedValue(o)
        }
        val rememberedClickHandler = o as Function0<Unit>
        composerImpl.endReplaceGroup()
        // The 0x3fe mask forwards the three string slots and drops bit 0.
        DisclaimerPage.PageTitle(title, body, disclaimer, rememberedClickHandler, composerImpl, changedBits and 0x3fe)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val updateScope = composerImpl.endRestartGroup()
    if (updateScope != null) {
        updateScope.updateScope(StringArgsComposeLambda(changed, 0, title, body, disclaimer) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}
