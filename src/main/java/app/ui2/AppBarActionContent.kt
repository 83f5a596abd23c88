package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import au.com.valdevan.R

/**
 * The top bar's close action as compiled code builds it (kinds 1/4/5 of the merged
 * ClaimsContentLambda, the app bar button given an action): an icon button that calls [action].
 */
class AppBarActionContent(private val action: () -> Unit) : Function3<RowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val button: @Composable () -> Unit = { IconButton(action) { Icon(Icons.Filled.Close, stringResource(R.string.close_action)) } }
        (button as (Composer, Int) -> Unit)(composer, 0)
    }
}
