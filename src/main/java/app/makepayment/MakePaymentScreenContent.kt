/*
 * Draws the body of the make-payment screen: a full-size box that shrinks above the on-screen
 * keyboard, holding the scrolling form, a progress bar while loading and a button row anchored at
 * the bottom. State and callbacks are fixed when the instance is built, so new state needs a new
 * instance. invoke takes the padding from the enclosing layout.
 */
package app.makepayment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.ui2.AnchoredScrollContainer
import app.ui2.ButtonRow
import app.ui2.StringResources
import app.navigation2.ResultScreenButton
import app.navigation2.AnchoredButtonData

internal class MakePaymentScreenContent(
    private val modifier: Modifier,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val snackbarHostState: SnackbarHostState,
    private val uiState: ScreenState,
    private val onBackClick: () -> Unit,
    private val onActionClick: (Int) -> Unit,
    private val isLoading: MutableState<Boolean>
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {

    Box(
        modifier = modifier
            .fillMaxSize()
            .imePadding()
    ) {
      // The top padding pushes the form below the inset, and the nested scroll connection lets the
      // top app bar's scroll behavior react to scrolling in the form.
      AnchoredScrollContainer(
          Modifier
              .fillMaxSize()
              .padding(top = paddingValues.calculateTopPadding())
              .nestedScroll(scrollBehavior.nestedScrollConnection),
          snackbarHostState
      ) {
        MakePaymentForm(uiState, onActionClick)
      }
      // The bar is drawn after the form in the Box, so it sits on top of the form at the same top
      // offset.
      if (uiState.isLoading) {
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = paddingValues.calculateTopPadding())
        )
      }
      // The last argument reads the isLoading MutableState parameter, not uiState.isLoading, which
      // drives the progress bar and the enabled flag, so the two can disagree.
      ButtonRow(
          AnchoredButtonData(
              ResultScreenButton(
                  title = StringResources.get(R.string.action_back),
                  isEnabled = when (uiState.validation) {
                    // The button is enabled only for Valid or ValidWithWarning amounts and never
                    // while uiState is loading. For example, a valid amount stays disabled while a
                    // request is running.
                    AmountValidation.Valid, AmountValidation.ValidWithWarning -> true
                    else -> false
                  } && !uiState.isLoading,
                  icon = R.drawable.ic_chevron_right_deep_sky_24dp,
                  onClick = onBackClick
              )
          ),
          snackbarHostState,
          Modifier
              .fillMaxWidth()
              .align(Alignment.BottomCenter),
          // The bottom inset is only applied while the flag is off
          if (!isLoading.value) paddingValues.calculateBottomPadding() else null
      )
    }
  }
}
