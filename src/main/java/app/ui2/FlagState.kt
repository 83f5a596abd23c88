package app.ui2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

/**
 * True while the soft keyboard (IME inset) takes space: the contact form clears the focus
 * before leaving while it holds (LaunchActivityAction kind 1, finishAfterDelay).
 */
@Composable
fun rememberFlagState(): MutableState<Boolean> {
    val visible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    val state = remember { mutableStateOf(visible) }
    state.value = visible
    return state
}
