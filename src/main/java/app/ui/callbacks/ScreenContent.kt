/*
 * Lays out the edit-address screen in a full-size Box. When state.hasLoadError is set, it shows a
 * retry error view. Otherwise it shows the form with an anchored message bar and a bottom result
 * button. A progress bar overlays the top while state.isLoading is true. Every form callback and
 * error state is passed unchanged to AnchoredButtonsContent. Both the retry action and the result
 * button call onBack.
 */
package app.ui.callbacks

import alerts.MessageBarState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import au.com.valdevan.R
import designsystem.AnchoredButtonColumn
import designsystem.AnchoredResultButtons
import app.ui2.RetryErrorContent
import scrolling.NestedScrollHolder

@Composable
internal fun ScreenContent(
    modifier: Modifier,
    state: EditAddressState,
    onBack: () -> Unit,
    nestedScroll: NestedScrollHolder<NestedScrollConnection>,
    messageBarState: MessageBarState,
    isLoading: Boolean,
    showSnackbar: Boolean,
    focusManager: FocusManager,
    onLine1Change: (String) -> Unit,
    onLine2Change: (String) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    onSuburbChange: (String) -> Unit,
    expanded: Boolean,
    onPostcodeChange: (String) -> Unit,
    onDismissAlert: () -> Unit,
    line1Error: State<Boolean>,
    suburbError: State<Boolean>,
    onStateSelected: (String) -> Unit,
    postcodeError: State<Boolean>,
    paddingValues: PaddingValues,
) {
    Box(modifier = modifier.fillMaxSize()) {
        if (state.hasLoadError) {
            // Holders and non-holders get different message strings; either way, the retry action
            // only calls onBack.
            RetryErrorContent(
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                contentRes = if (state.isHolder) R.string.member_update_error_retry else R.string.member_update_error_message,
                onRetry = onBack,
            )
        } else {
            // The top inset keeps the form below the app bar, the nested scroll connection links
            // its scrolling to the holder, and imePadding shrinks it when the keyboard opens so
            // the focused field stays reachable.
            AnchoredButtonColumn(
                Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding())
                    .nestedScroll(nestedScroll.connection)
                    .imePadding(),
                messageBarState,
                anchoredContent = { MessageBarSection(showSnackbar, messageBarState) },
            ) {
                AnchoredButtonsContent(
                    state,
                    focusManager,
                    onLine1Change,
                    onLine2Change,
                    onExpandedChange,
                    onSuburbChange,
                    expanded,
                    onPostcodeChange,
                    onDismissAlert,
                    line1Error,
                    suburbError,
                    onStateSelected,
                    postcodeError,
                )
            }

            // Composed after the column, so it draws over it, pinned to the bottom centre with the
            // bottom inset passed in. Its spinner follows the isLoading parameter, not
            // state.isLoading, so the two can differ.
            AnchoredResultButtons(
                AnchoredButtonData(
                    ResultScreenButton(
                        text = stringResource(2132018021),
                        isLoading = isLoading,
                        icon = R.drawable.ic_result_button,
                        onClick = onBack,
                    ),
                ),
                messageBarState,
                Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                paddingValues.calculateBottomPadding(),
            )
        }

        // Composed last in the Box, so it overlays either branch. It is offset by the top inset so
        // it sits just below the app bar.
        if (state.isLoading) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = paddingValues.calculateTopPadding()),
            )
        }
    }
}
