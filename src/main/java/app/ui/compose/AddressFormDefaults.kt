/*
 * Draws the address edit screen from an EditAddressState. TopBar shows the title for the address
 * kind and a back button, and addressFormContent lays out the form in one scrolling column.
 * Neither holds any state: every field, the alert and the picker are drawn from the state passed
 * in, and all input leaves through the callbacks. The scroll controller's state and scope are
 * shared by both scroll movements: an effect scrolls to the end while the keyboard is up, and the
 * save button scrolls back to the top.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.callbacks.ConfigParcel
import app.ui.callbacks.EditAddressState
import kotlinx.coroutines.launch
import scrolling.ScrollController

/** The address form's top bar and body (the same form as app.ui.callbacks.ScreenContent). */
@OptIn(ExperimentalMaterial3Api::class)
object AddressFormDefaults {
    /** The bar is titled by the address kind being edited. */
    @Composable
    fun TopBar(state: EditAddressState, onBackPress: () -> Unit, scrollBehavior: TopAppBarScrollBehavior) {
        // This scroll behavior should be the same one whose nestedScrollConnection the form column
        // uses, so the bar collapses as the form scrolls.
        TopAppBar(
            title = { Text(stringResource(state.mode.stringRes)) },
            navigationIcon = {
                IconButton(onClick = onBackPress) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            },
            scrollBehavior = scrollBehavior,
        )
    }

    /**
     * The fields, the alert and the save button. While the keyboard is up ([enabled]) the form
     * keeps its end in view and a save scrolls back to the alert at its top; the state picker is open while [isBannerShown]; an actionable alert
     * leads to contact us.
     */
    @Composable
    fun addressFormContent(
        paddingValues: PaddingValues,
        modifier: Modifier,
        state: EditAddressState,
        onSaveClick: () -> Unit,
        scrollBehavior: TopAppBarScrollBehavior,
        scrollController: ScrollController,
        isSaveEnabled: Boolean,
        enabled: Boolean,
        focusManager: FocusManager,
        onAddressLineChange: (String) -> Unit,
        onAddressLine2Change: (String) -> Unit,
        onBannerShownChange: (Boolean) -> Unit,
        onSuburbChange: (String) -> Unit,
        isBannerShown: Boolean,
        onPostcodeChange: (String) -> Unit,
        navigateToContactUs: () -> Unit,
        isAddressLineEmpty: State<Boolean>,
        isSuburbEmpty: State<Boolean>,
        onAddressStateChange: (String) -> Unit,
        isPostcodeEmpty: State<Boolean>,
    ) {
        val scrollState = scrollController.scrollState
        // Keyed on maxValue as well, so each growth of the content restarts the effect and scrolls
        // to the new end. When enabled turns false, the restarted effect does nothing.
        LaunchedEffect(enabled, scrollState.maxValue) {
            if (enabled) scrollState.animateScrollTo(scrollState.maxValue)
        }
        // While loading, every text field and the state picker's opener are disabled. The save
        // button follows only isSaveEnabled.
        val fieldsEnabled = !state.isLoading
        val next = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
        // imePadding comes after verticalScroll, so the keyboard's height pads the scrolled
        // content and can raise maxValue, which restarts the effect above.
        Column(
            modifier
                .padding(paddingValues)
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .verticalScroll(scrollState)
                .imePadding()
        ) {
            // The progress bar shows above the alert only while loading.
            if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            // Tapping an actionable alert opens contact us; any other alert is plain text.
            state.alert?.let { alert ->
                Text(
                    alert.message,
                    (if (alert.isActionable) Modifier.clickable(onClick = navigateToContactUs) else Modifier).then(fieldModifier),
                )
            }
            // The error shows only after state.showError is set and the line is empty. Reading the
            // State value here recomposes the field when it changes.
            OutlinedTextField(
                state.line1, onAddressLineChange, fieldModifier, enabled = fieldsEnabled,
                label = { Text("Address line 1") }, isError = state.showError && isAddressLineEmpty.value,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next), keyboardActions = next, singleLine = true,
            )
            OutlinedTextField(
                state.line2, onAddressLine2Change, fieldModifier, enabled = fieldsEnabled,
                label = { Text("Address line 2") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next), keyboardActions = next, singleLine = true,
            )
            // Next from the suburb clears focus and opens the state picker instead of moving to
            // another field.
            OutlinedTextField(
                state.suburb, onSuburbChange, fieldModifier, enabled = fieldsEnabled,
                label = { Text("Suburb") }, isError = state.showError && isSuburbEmpty.value,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.clearFocus(); onBannerShownChange(true) }),
                singleLine = true,
            )
            // Shows the chosen state's abbreviation, or the word State when none is chosen.
            // Tapping opens the picker unless the form is loading.
            Text(
                state.selectedState?.name ?: "State",
                fieldModifier.clickable(enabled = fieldsEnabled) { onBannerShownChange(true) },
            )
            // Dismissing the menu closes the picker and leaves the state unchanged.
            DropdownMenu(expanded = isBannerShown, onDismissRequest = { onBannerShownChange(false) }) {
                // One item for each ConfigParcel entry, in declaration order. A choice passes the
                // entry's name as text, then closes the picker.
                ConfigParcel.entries.forEach { entry ->
                    DropdownMenuItem(
                        text = { Text(entry.name) },
                        onClick = { onAddressStateChange(entry.name); onBannerShownChange(false) },
                    )
                }
            }
            // NumberPassword gives a digit keypad. Done only clears focus; it does not save.
            OutlinedTextField(
                state.postcode, onPostcodeChange, fieldModifier, enabled = fieldsEnabled,
                label = { Text("Postcode") }, isError = state.showError && isPostcodeEmpty.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }), singleLine = true,
            )
            // The form goes back to its top, where the save's alert shows.
            Button(onClick = {
                focusManager.clearFocus()
                scrollController.scope.launch { scrollState.animateScrollTo(0) }
                onSaveClick()
            }, modifier = fieldModifier, enabled = isSaveEnabled) {
                // A tap clears focus first, then launches the scroll to the top on the
                // controller's scope and calls onSaveClick at once, without waiting for the scroll
                // to finish.
                Text("Save")
            }
        }
    }
}
