/*
 * Draws one frame of the policy list's animated content. When the target state is true, it shows a
 * scrolling list of policy items, a thin loading bar while the address loads, and an update button
 * pinned to the bottom. When the target state is false, it shows a centered spinner, a retry error
 * view, or both. The class only keeps its constructor arguments and draws them in invoke. The only
 * changing value it reads during composition is animationState.
 */
package app.card.policy

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.scaffold.ScreenScaffoldState
import app.scroll.NestedScrollHolder
import app.ui2.AnchoredScrollContainer
import app.ui2.DataContent
import app.ui2.RetryErrorContent

/**
 * The class holds everything both branches need. The scaffold padding is split between the two:
 * the top inset pads the outer Box, and the bottom inset goes to DataContent.
 */
internal class MainContentAnimation(
    private val modifier: Modifier,
    private val padding: PaddingValues,
    private val scaffoldState: ScreenScaffoldState,
    private val nestedScrollHolder: NestedScrollHolder,
    private val uiState: PolicyListState,
    private val onClick: () -> Unit,
    private val items: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val animationState: MutableState<Boolean>,
    private val onRetry: () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: Boolean) {
        // The caller's AnimatedContent passes targetState; in ScreenContentLambda it is
        // uiState.hasContent, so true means there is list content to show.
        if (targetState) {
            // The button is enabled only when both flags are false. For example,
            // isAddressLoading=false with isComplete=true disables it, and so does
            // isAddressLoading=true with isComplete=false.
            val showButton = !uiState.isAddressLoading && !uiState.isComplete
            Box(modifier = modifier.padding(top = padding.calculateTopPadding()).fillMaxSize()) {
                // Both nested scroll connections are chained onto the same container, so the
                // scaffold and the holder both receive the list's scroll events.
                AnchoredScrollContainer(
                    modifier = Modifier.fillMaxSize()
                        .nestedScroll(scaffoldState.nestedScrollConnection)
                        .nestedScroll(nestedScrollHolder.connection as NestedScrollConnection),
                    scaffoldState = scaffoldState
                ) {
                    PolicyListItems(items, uiState, onSelect)
                }
                // The bar is declared after the list inside the Box, so it is drawn over the
                // list's top edge rather than pushing the list down.
                if (uiState.isAddressLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                // DataContent is the last child of the Box and is aligned to BottomCenter, so the
                // anchored button floats over the end of the list.
                DataContent(
                    anchoredButton = AnchoredButtonData(
                        primaryButton = ResultScreenButton(
                            title = stringResource(R.string.update_button_text),
                            isEnabled = showButton,
                            icon = R.drawable.base_check,
                            onClick = onClick
                        )
                    ),
                    state = scaffoldState,
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                    // the bottom inset is only applied while no animation is running
                    fab = if (!animationState.value) padding.calculateBottomPadding() else null
                )
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The two flags are checked independently. With both true, the spinner and the
                // error view appear in the same column; with both false, the column is empty.
                if (uiState.isLoading) {
                    CircularProgressIndicator()
                }
                if (uiState.showError) {
                    RetryErrorContent(
                        modifier = Modifier.fillMaxSize(),
                        onRetry = onRetry
                    )
                }
            }
        }
    }
}
