/*
 * Renders one text in a given color as button label content, padded 24dp on each horizontal side.
 */
package app.ui.cards2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Button label content.
 */
class LabelContent(
    private val text: String,
    private val color: Color
) : @Composable (RowScope) -> Unit {

    /**
     * The RowScope argument is not used, so the text gets no row-specific weight or alignment.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            text = text,
            color = color
        )
    }
}
