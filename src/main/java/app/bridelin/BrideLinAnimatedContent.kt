/*
 * Chooses what the Scaffold body shows for one value of the ready flag. When ready, it shows a
 * top-padded box whose width constraints are handed to BrideLinContent. Otherwise it shows a
 * full-screen centred column holding a spinner, a retry error, or both. Every parameter except
 * isReady and onRetry is passed straight through to BrideLinContent.
 */
package app.bridelin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.cards2.ScrollStateBinder
import app.ui2.RetryErrorContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrideLinAnimatedContent(
    isReady: Boolean,
    paddingValues: PaddingValues,
    state: BrideLinState,
    onNextClick: () -> Unit,
    activeScrollState: ScrollStateBinder,
    isInSelectionMode: MutableState<Boolean>,
    modifier: Modifier,
    scrollState1: ScrollStateBinder,
    scrollBehavior: TopAppBarScrollBehavior,
    onCardClick: () -> Unit,
    scrollState2: ScrollStateBinder,
    isLoading: MutableState<Boolean>,
    onRetry: () -> Unit
) {
    // isReady is AnimatedContent's target value, not state.isReady read directly, so during a
    // transition the outgoing branch keeps rendering with the value it was created for.
    if (isReady) {
        // Only the top inset is applied here; the bottom inset is left to BrideLinContent, which
        // adds it under the Next button.
        BoxWithConstraints(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxSize()
        ) {
            // BrideLinContent is an extension on BoxWithConstraintsScope and reads maxWidth from
            // it to choose between one column and two panes.
            BrideLinContent(
                state,
                onNextClick,
                paddingValues,
                activeScrollState,
                isInSelectionMode,
                modifier,
                scrollState1,
                scrollBehavior,
                onCardClick,
                scrollState2,
                isLoading
            )
        }
    } else {
        // Loading and error states are shown centred on the whole screen
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The two flags are checked independently: if both are true, the spinner and the error
            // content stack in the column, and if neither is true the column stays empty.
            if (state.isLoading) {
                CircularProgressIndicator()
            }
            if (state.showError) {
                RetryErrorContent(modifier = Modifier.fillMaxSize(), onRetry = onRetry)
            }
        }
    }
}
