/*
 * Returns a suspend block that watches the pager's current page through snapshotFlow and plays a
 * haptic tick for each new value. It suspends until its scope is cancelled.
 */
package app.claims.preview2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope

/** Gives haptic feedback each time the pager settles on another page. */
internal fun pageChangeHapticsEffect(
    pagerState: PagerState,
    hapticFeedback: HapticFeedback,
): suspend CoroutineScope.() -> Unit = {
    snapshotFlow { pagerState.currentPage }
        .collect {
            // snapshotFlow also emits the initial page, so one tick plays when collection starts.
            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
}
