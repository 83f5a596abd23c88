package designsystem

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

/** Resource reads in composition, under the names the screens call them by. */
@Composable
fun getStringResource(@StringRes id: Int): String = stringResource(id)

@Composable
fun getStringWithArgs(@StringRes id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)

@Composable
fun getColorResource(@ColorRes id: Int): Color = colorResource(id)
