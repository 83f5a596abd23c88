package app.claims.preview2

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Animates the pager to the position requested by the state, if any. */
internal fun scrollToPositionEffect(
    state: ClaimPreviewState,
    pagerState: PagerState,
): suspend CoroutineScope.() -> Unit = {
    val position = state.scrollToPosition
    if (position != null) {
        // Suspends for the 500 ms tween and stops early if this coroutine is cancelled. A null
        // position scrolls nowhere.
        pagerState.animateScrollToPage(position, animationSpec = tween(500))
    }
}
