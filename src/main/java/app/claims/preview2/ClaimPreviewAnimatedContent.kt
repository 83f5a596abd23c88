/*
 * Builds the content for an animated switch keyed on the loading flag. While loading, a progress
 * indicator fills the remaining column space. Otherwise a nested AnimatedContent, keyed on the
 * expanded flag, renders ClaimPreviewPager. The column scope is passed in because the lambda runs
 * in AnimatedContentScope, where weight can only be reached through with(columnScope).
 */
package app.claims.preview2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Shows a centred progress indicator while loading, otherwise the animated preview. */
internal fun claimPreviewLoadingContent(
    columnScope: ColumnScope,
    isExpanded: Boolean,
    state: ClaimPreviewState,
    pagerState: PagerState,
    onClose: () -> Unit,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { isLoading ->
    if (isLoading) {
        // weight(1f) claims the leftover column height, so the spinner centres within that share
        // rather than the whole column.
        Box(modifier = with(columnScope) { Modifier.weight(1f) }.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        // Changing isExpanded animates between the two renderings of the pager, and both receive
        // the same pagerState.
        AnimatedContent(
            targetState = isExpanded,
            modifier = with(columnScope) { Modifier.fillMaxSize().weight(1f) },
            label = "Claim preview animation",
        ) { expanded ->
            ClaimPreviewPager(columnScope, expanded, state, pagerState, onClose)
        }
    }
}
