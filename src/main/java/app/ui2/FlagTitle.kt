package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** Title parts as compiled code (CaptionText) calls them, with the composer. */
object TitleComponents {
    /**
     * A language's row: its flag at [flagSize] (a plain placeholder: the flag's code, no art is
     * known), [spacing] dp, then the title over the value. Arguments left at their defaults come as null.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun flagTitle(title: String, flag: String, modifier: Modifier?, value: String, spacing: Float, flagSize: DpSize,
                             style: Any?, composer: Composer, changed: Int, default: Int) {
        val row: @Composable () -> Unit = {
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(flagSize), contentAlignment = Alignment.Center) { Text(flag.uppercase()) }
                Spacer(Modifier.width(spacing.dp))
                Column {
                    Text(title, style = MaterialTheme.typography.labelMedium)
                    Text(value, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
        (row as (Composer, Int) -> Unit)(composer, 0)
    }
}
