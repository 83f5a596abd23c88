package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import au.com.valdevan.R

/**
 * The top bar's close button as compiled code calls it, with the composer (kinds 1/4/5 of
 * ClaimsContentLambda): an icon button that calls [onClick]. Arguments left at their defaults come
 * as null/false.
 */
object AppBarNavigation {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun backButton(modifier: Modifier?, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, default: Int) {
        val button: @Composable () -> Unit = {
            IconButton({ onClick() }, modifier ?: Modifier) { Icon(Icons.Filled.Close, stringResource(R.string.close_action)) }
        }
        (button as (Composer, Int) -> Unit)(composer, 0)
    }
}
