package app.learnmore

import D8.S5_2
import app.ui.compose.B2_2
import app.ui.compose.O3_2
import app.ui.compose.u_2
import au.com.valdevan.common.composable.LinkableTextData
import closebar.CloseBarLambda
import androidx.compose.runtime.Composer
import l0.b_2
import androidx.compose.ui.Modifier
import restart.RestartLambda

fun LinkableTextContent(
    linkableText: LinkableTextData,
    onLinkClick: Function1<*, *>,
    modifier: Modifier?,
    onCloseClick: Function0<*>,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(174403619)
    // Each argument has a two-bit slot in changed: 6 for linkableText, 0x30 for onLinkClick, 0xc00
    // for onCloseClick; 0x180 is always set for modifier.
    val first = if ((changed and 6) == 0) (if (composerImpl.changed(linkableText)) 4 else 2) or changed else changed
    val second = (if ((changed and 0x30) == 0) first or (if (composerImpl.changedInstance(onLinkClick)) 32 else 16) else first) or 0x180
    val dirty = if ((changed and 0xc00) == 0) second or (if (composerImpl.changedInstance(onCloseClick)) 2048 else 1024) else second
    val usedModifier: Modifier?
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        // Without the skip, the companion replaces modifier, and that is what the restart
        // receives.
        usedModifier = modifier
    } else {
        val companion = androidx.compose.ui.Modifier.Companion
        usedModifier = companion
        // Touches O3_2 so its static state is initialised
        O3_2.a
        val scrollState = O3_2.a(u_2.f(composerImpl), composerImpl, 2)
        val containerColor = S5_2.a(composerImpl, 2131100823)
        B2_2.a(
            null, b_2.b(578173663, CloseBarLambda(onCloseClick, scrollState, 3), composerImpl), null, null, null, 0,
            containerColor, 0L, null,
            b_2.b(-1782674252, LinkableTextLambda(companion, linkableText, onLinkClick), composerImpl),
            composerImpl, 805306416, 445
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart keeps the original changed bits, so a re-run repeats the same comparisons.
        scope.updateScope(RestartLambda(linkableText, onLinkClick, usedModifier, onCloseClick, changed, 5))
    }
}
