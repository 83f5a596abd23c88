package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as a state that follows the flow. */
@Composable
fun <T> StateFlow<T>.collectAsMutableState(): MutableState<T> {
    val collected = collectAsState()
    val state = remember { mutableStateOf(collected.value) }
    state.value = collected.value
    return state
}

/** True while the soft keyboard (IME inset) takes space: app.ui2.rememberFlagState under the name AddressFormHost calls. */
@Composable
fun rememberKeyboardVisibility(): MutableState<Boolean> = app.ui2.rememberFlagState()
