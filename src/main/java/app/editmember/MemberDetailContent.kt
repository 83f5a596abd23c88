/*
 * Builds the member detail edit screen as a full-size box that stacks a scrolling form, a
 * bottom-anchored confirm button and, while loading, a progress bar. The form's state and
 * callbacks are passed unchanged to MemberDetailFormContent. One scroll state drives the scroll
 * container, its anchored buttons and the bottom button bar, so all three follow the same scroll
 * position. The app bar's nested scroll connection is attached to the container, so the scroll
 * behavior receives the form's scroll events.
 */
package app.editmember

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.ui.callbacks.AnchoredButtonColumnLambda
import app.ui2.AnchoredScrollContainer
import app.ui2.PreferenceScreens
import app.ui2.getStringResource
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode

/**
 * Go by each parameter's type, not its name. snackbarHostState holds the screen's ScrollState,
 * onFieldChange is a FocusManager, and keyboardController is a string callback. They are passed by
 * position to MemberDetailFormContent, so that call must keep the same order.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class MemberDetailContent(
    private val modifier: Modifier,
    private val nestedScrollHolder: TopAppBarScrollBehavior,
    private val snackbarHostState: ScrollState,
    private val onActionClick: () -> Unit,
    private val uiState: EditMemberDetailState,
    private val showBanner: Boolean,
    private val onFieldChange: androidx.compose.ui.focus.FocusManager,
    private val keyboardController: (String) -> Unit,
    private val onSuggestionSelect: (EmailSuggestion) -> Unit,
    private val onEmailChange: (String) -> Unit,
    private val onPhoneChange: (String) -> Unit,
    private val addressClickHandler: (View, Mode, MailingAddress?) -> Unit,
    private val onDateChange: (Long) -> Unit,
    private val onSave: (String) -> Unit,
    private val isEditable: Boolean,
    private val onModeChange: (Int) -> Unit,
    private val nameState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val onDismiss: () -> Unit,
    private val isTablet: Boolean,
    internal val confirmEnabled: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(paddingValue: PaddingValues) {
        // This one ScrollState instance goes to the container, the anchored buttons and the button
        // bar below.
        val scrollState = snackbarHostState

        // Children are drawn in order, so the button bar draws above the form and the progress bar
        // draws above both. confirmEnabled is a MutableState read during composition, so changing
        // it recomposes this content and flips the button's disabled flag. The scaffold's bottom
        // padding becomes the button bar's height.
        Box(modifier = modifier.fillMaxSize()) {
            val nestedScrollConnection = nestedScrollHolder.nestedScrollConnection

            // The nested scroll modifier is chained after the wrapped modifier, so it covers the
            // whole full-size container padded by the scaffold's top inset.
            AnchoredScrollContainer(
                modifier = G.e_2.f(
                    Modifier
                        .fillMaxSize()
                        .padding(top = paddingValue.calculateTopPadding()),
                ).nestedScroll(nestedScrollConnection),
                scrollState = scrollState,
                anchoredButtons = AnchoredButtonColumnLambda(showBanner, scrollState, 1),
                content = MemberDetailFormContent(
                    uiState,
                    onFieldChange,
                    keyboardController,
                    onSuggestionSelect,
                    onEmailChange,
                    onPhoneChange,
                    addressClickHandler,
                    onDateChange,
                    onSave,
                    isEditable,
                    onModeChange,
                    nameState,
                    errorState,
                    onDismiss,
                    isTablet,
                ),
            )

            // Bottom-anchored action button bar
            PreferenceScreens.PreferenceScreensDataContent(
                buttonData = AnchoredButtonData(
                    primary = ResultScreenButton(
                        label     = getStringResource(2132018021),
                        disabled  = !confirmEnabled.value,
                        iconResId = R.drawable.ic_result_button,
                        onClick   = onActionClick,
                    ),
                ),
                state         = scrollState,
                modifier      = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                buttonHeight  = paddingValue.calculateBottomPadding(),
            )
            // The progress bar uses the same top padding as the form, so it lines up with the
            // form's top edge. It shows only while the state reports loading.
            if (uiState.isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().padding(top = paddingValue.calculateTopPadding()),
                )
            }
        }
    }
}
