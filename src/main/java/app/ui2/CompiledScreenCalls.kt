@file:JvmName("CompiledScreenCalls")

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.navigation2.AnchoredButtonData
import app.ui.cards2.ScrollStateBinder
import app.ui.cards2.SizeState

/*
 * The anchored screen parts as compiled screen code (the card screen's content) calls them: with the
 * composer and change flags, from code that is not itself composable. Each hands on to the composable.
 */

@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

/** The anchored buttons (PreferenceScreens' DataContent). */
fun PreferenceScreens(data: AnchoredButtonData, scrollState: ScrollStateBinder?, modifier: Modifier, minSize: Dp?, composer: Composer, changed: Int) =
    runComposable(composer) { DataContent(data, scrollState, modifier, minSize) }

/** The anchored scroll column; a null arrangement or alignment takes its default, as [defaults] asks. */
fun AnchoredScrollContainer(
    modifier: Modifier,
    scrollState: ScrollStateBinder,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    footer: Function3<ColumnScope, Composer, Int, Any?>?,
    content: Function3<ColumnScope, Composer, Int, Any?>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = runComposable(composer) {
    AnchoredScrollContainer(
        modifier,
        scrollState,
        verticalArrangement ?: Arrangement.Top,
        horizontalAlignment ?: Alignment.Start,
        // Bit 16 of the defaults asks for the default footer (AnchoredButtonFooter).
        if (defaults and 16 != 0) { { AnchoredButtonFooter(scrollState) } } else footer?.let { f -> { f(this, currentComposer, 0) } },
    ) { content(this, currentComposer, 0) }
}

/** The anchored area's state ([rememberAnchorScrollState]) and the column's scroll state, remembered. */
fun rememberAnchorScrollState(composer: Composer): SizeState = runRemember(composer) { rememberAnchorScrollState() }

fun rememberScrollState(composer: Composer): androidx.compose.foundation.ScrollState =
    runRemember(composer) { androidx.compose.foundation.rememberScrollState() }

@Suppress("UNCHECKED_CAST")
private fun <T> runRemember(composer: Composer, value: @Composable () -> T): T = (value as (Composer, Int) -> T)(composer, 0)

/** updateTransition for compiled code (Crossfade): the transition to [targetState], labelled. */
@Suppress("UNUSED_PARAMETER")
fun <T> updateTransition(targetState: T, label: String?, composer: Composer, changed: Int, default: Int): androidx.compose.animation.core.Transition<T> =
    runRemember(composer) { androidx.compose.animation.core.updateTransition(targetState, label) }
