package app.ui2

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * One state's content in CrossfadeContent (kind 1 of the merged app.ui.content.ContentLambda, Compose's
 * Crossfade item): [content] for [state], its alpha animated to 1 while it is the target, else to 0.
 */
class CrossfadeItemContent(
    private val transition: Transition<*>,
    private val animationSpec: FiniteAnimationSpec<Float>,
    private val state: Any?,
    private val content: ComposableLambda,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val item: @Composable () -> Unit = {
            val alpha by (transition as Transition<Any?>).animateFloat({ animationSpec }) { if (it == state) 1f else 0f }
            Box(Modifier.graphicsLayer { this.alpha = alpha }) { content.invoke(state, androidx.compose.runtime.currentComposer, 0) }
        }
        (item as (Composer, Int) -> Unit)(composer, 0)
    }
}
