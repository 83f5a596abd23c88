package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.cards2.SizeState

/** A loading flag, false at first, remembered across recompositions (not configuration changes). */
@Composable
fun rememberLoadingState(): MutableState<Boolean> = remember { mutableStateOf(false) }

/**
 * The scroll position that a ScrollStateBinder built over it records: state is the binder's start
 * inset, which the binder seeds from its scroll state and its connection updates after each scroll.
 */
class ScrollTracker(val sizeState: SizeState = SizeState()) {
    val state: MutableFloatState
        get() = sizeState.startInset
}

/** A scroll tracker remembered across recompositions. */
@Composable
fun rememberScrollTracker(): ScrollTracker = remember { ScrollTracker() }
