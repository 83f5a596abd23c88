package app.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import functions.TwoArgFunction

/**
 * Switches between two contents of a screen (the bank account summary and its edit form): the
 * content that [content] gives is drawn for [targetState] (its scope and the state), cross-faded
 * as the state changes. The content reads its state from its own holder, so [currentState] (the
 * caller's reader of the same state) is not needed here.
 */
@Composable
fun ToggleSwitch(
    targetState: Boolean,
    currentState: () -> Boolean,
    modifier: Modifier?,
    clip: Boolean,
    contentAlignment: Alignment?,
    label: String,
    contentKey: ((Boolean) -> Any?)?,
    content: @Composable () -> TwoArgFunction,
) {
    AnimatedContent(
        targetState,
        modifier ?: Modifier,
        { (fadeIn() togetherWith fadeOut()).using(SizeTransform(clip)) },
        contentAlignment ?: Alignment.TopStart,
        label,
        contentKey ?: { it },
    ) { state -> content().invoke(this, state) }
}
