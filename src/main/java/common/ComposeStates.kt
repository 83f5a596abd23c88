package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as a state that follows the flow. */
@Composable
fun <T> StateFlow<T>.collectAsMutableState(): MutableState<T> {
    val collected = collectAsState()
    val state = remember { mutableStateOf(collected.value) }
    state.value = collected.value
    return state
}

/** True while the soft keyboard (IME inset) takes space. */
@Composable
fun rememberKeyboardVisibility(): MutableState<Boolean> {
    val visible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    val state = remember { mutableStateOf(visible) }
    state.value = visible
    return state
}
