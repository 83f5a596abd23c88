@file:JvmName("ProgressIndicatorHost")

package app.ui2

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An indeterminate progress bar; Java callers reach it as ProgressIndicatorHost.show.
 */
@Composable
@JvmName("show")
fun ProgressIndicatorHost(modifier: Modifier) {
    LinearProgressIndicator(modifier)
}
