package app.ui2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * The icon of a named local resource (ViewStateHelper's names); a name with no resource shows
 * nothing.
 */
@Composable
fun IconImage(name: String?, modifier: Modifier, contentDescription: String?, tint: Color) {
    val resId = ViewStateHelper.iconResIdForName(name)
    if (resId != 0) {
        Icon(painterResource(resId), contentDescription = contentDescription, modifier = modifier, tint = tint)
    }
}
