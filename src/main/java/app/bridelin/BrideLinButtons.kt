/*
 * Turns a plain static call that takes a composer into a Material 3 button. The button runs
 * onClick and shows the continue string.
 */
package app.bridelin

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import au.com.valdevan.R

/** The before-you-start screen's continue button as compiled code calls it (ClaimsContentLambda kind 0). */
object BrideLinButtons {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun continueButton(changed: Int, composer: Composer, onClick: Function0<*>, modifier: Modifier) {
        // The button is invoked with a changed value of 0, so the caller's changed mask is never
        // passed on.
        val button: @Composable () -> Unit = { Button({ onClick() }, modifier) { Text(stringResource(R.string.continue_string)) } }
        (button as (Composer, Int) -> Unit)(composer, 0)
    }
}
