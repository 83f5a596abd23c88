/*
 * Builds a ComposeView that carries the given transition name and shows an ItemCard, passing the
 * view itself to the card.
 */
package app.productinfo

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView

class ComposeViewFactory(
    val transitionName: String,
    val content: (View) -> Unit,
    val contentDescription: String?,
    val testTag: String?,
    val elevation: Int,
) : (Context) -> ComposeView {
    override fun invoke(context: Context) = ComposeView(context).apply {
        // The name is set on the view before composition, so the shared-element transition can
        // match this view.
        this.transitionName = this@ComposeViewFactory.transitionName
        setContent {
            ItemCard(
                this@ComposeViewFactory.content,
                this,
                this@ComposeViewFactory.contentDescription,
                this@ComposeViewFactory.testTag,
                this@ComposeViewFactory.elevation,
            )
        }
    }
}
