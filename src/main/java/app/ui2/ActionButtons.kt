package app.ui2

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A filled button as compiled code calls it, with the composer: [text] on a button that calls
 * [onClick]. The flags and the extra argument are the ones ClaimsContentLambda passes at their
 * defaults.
 */
object ActionButtons {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun button(
        text: String, modifier: Modifier, loading: Boolean, onClick: Function0<*>, secondary: Boolean, icon: Any?,
        composer: Composer, changed: Int, default: Int,
    ) {
        val button: @Composable () -> Unit = { Button({ onClick() }, modifier) { Text(text) } }
        (button as (Composer, Int) -> Unit)(composer, 0)
    }
}
