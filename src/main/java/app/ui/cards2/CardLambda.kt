/*
 * Chooses which card layout to draw, as a composable function object that takes a scope argument.
 * With invoke set to 0 it draws the plain CardLayout and ignores the scope. Any other value reads
 * the available width from the scope and picks either the compact or the wide layout.
 */
package app.ui.cards2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.CardLayout
import app.ui2.CardLayoutCompact
import app.ui2.CardLayoutWide
import au.com.valdevan.common.composable.CardBodyData
import au.com.valdevan.common.composable.CardButtonData
import au.com.valdevan.common.composable.CardIcon
import au.com.valdevan.common.composable.CardImage

class CardLambda(
    val layoutStyle: CardContentType, val body: CardBodyData,
    val modifier: Modifier,
    val icon: CardIcon?,
    val text: String?,
    val image: CardImage?,
    val onClick: (() -> Unit)?,
    val button: CardButtonData?,
   val invoke: Int) : @Composable (Any) -> Unit {

    @Composable
    override operator fun invoke(scope: Any) {
        when (invoke) {
            0 -> {
                CardLayout(layoutStyle, body, modifier, icon, text, image, onClick, button)
            }
            else -> {
                // Here the scope must be a BoxWithConstraintsScope, or the cast throws; an
                // ImageTop card whose max width is below CardWidthMax still gets the compact
                // layout.
                val maxWidth = (scope as BoxWithConstraintsScope).maxWidth
                // Narrow cards and text-only cards use the compact layout
                if (maxWidth < CardWidthMax || layoutStyle == CardContentType.Text) {
                    CardLayoutCompact(layoutStyle, body, modifier, icon, text, image, onClick, button)
                } else {
                    CardLayoutWide(layoutStyle, body, modifier, icon, text, image, onClick, button)
                }
            }

        }

    }
}
