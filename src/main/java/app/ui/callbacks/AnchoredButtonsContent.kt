package app.ui.callbacks

import alerts.InfoAlertContainer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import au.com.valdevan.R
import au.com.valdevan.domain.model.ActionV2

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.AnchoredButtonsContent(
    state: EditAddressState,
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
) {
    // The alert appears only when state.alert is non-null. Its contact-us action is built only
    // when alert.isActionable, because takeIf yields null otherwise and the container gets no
    // action.
    state.alert?.let { alert ->
        val alertModifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.extend_cover_fab_margin))
            .padding(top = dimensionResource(R.dimen.extend_cover_fab_margin), bottom = dimensionResource(R.dimen.extend_cover_fab_margin))
        // Arguments are positional, so their order must match InfoAlertContainer's parameter list;
        // the dismiss lambda just forwards to onDismissAlert.
        InfoAlertContainer(
            null,
            alert.message,
            ActionV2(buttonText = stringResource(R.string.account_menu_contact_us)).takeIf { alert.isActionable },
            { onDismissAlert() },
            alertModifier,
            alert.type,
        )
    }

    // One flag derived from the loading state gates every text field below, so no field accepts
    // input while loading.
    val enabled = !state.isLoading

    OutlinedTextField(
        value = state.line1,
        onValueChange = onLine1Change,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.extend_cover_fab_margin), vertical = dimensionResource(R.dimen.section_vertical_padding)),
        enabled = enabled,
        textStyle = MaterialTheme.typography.bodyLarge,
        label = AddressFieldTexts.line1Label,
        supportingText = AddressFieldTexts.line1SupportingText,
        isError = line1Error.value,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true,
        maxLines = 1,
    )

    OutlinedTextField(
        value = state.line2,
        onValueChange = onLine2Change,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.extend_cover_fab_margin), vertical = dimensionResource(R.dimen.section_vertical_padding)),
        enabled = enabled,
        textStyle = MaterialTheme.typography.bodyLarge,
        label = AddressFieldTexts.line2Label,
        supportingText = AddressFieldTexts.line2SupportingText,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true,
        maxLines = 1,
    )

    // Uses an Ascii keyboard type, unlike the plain Text type on the two line fields.
    OutlinedTextField(
        value = state.suburb,
        onValueChange = onSuburbChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.extend_cover_fab_margin), vertical = dimensionResource(R.dimen.section_vertical_padding)),
        enabled = enabled,
        textStyle = MaterialTheme.typography.bodyLarge,
        label = AddressFieldTexts.suburbLabel,
        supportingText = AddressFieldTexts.suburbSupportingText,
        isError = suburbError.value,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next,
        ),
        // Leaving the suburb field opens the state picker below it
        keyboardActions = KeyboardActions(onNext = {
            focusManager.clearFocus()
            onExpandedChange(true)
        }),
        singleLine = true,
        maxLines = 1,
    )

    // Expand and collapse requests from the box's own anchor pass to the caller only when not
    // loading, so a tap during loading leaves expanded unchanged.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { isExpanded ->
            if (!state.isLoading) onExpandedChange(isExpanded)
        },
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.extend_cover_fab_margin), vertical = dimensionResource(R.dimen.section_vertical_padding))
            .fillMaxWidth(),
    ) {
        // The menu receives the raw onExpandedChange, so the loading check above covers only the
        // box's own toggle and not calls made from inside the menu.
        StateDropdownMenu(state, onStateSelected, expanded, onExpandedChange)
    }

    // As the last field, postcode uses a NumberPassword keyboard, which shows a numeric keypad,
    // and Done clears focus to end editing. It gets retry_error_spacing as bottom padding instead
    // of the shared vertical padding.
    OutlinedTextField(
        value = state.postcode,
        onValueChange = { onPostcodeChange(it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.extend_cover_fab_margin))
            .padding(top = dimensionResource(R.dimen.section_vertical_padding), bottom = dimensionResource(R.dimen.retry_error_spacing)),
        enabled = enabled,
        textStyle = MaterialTheme.typography.bodyLarge,
        label = AddressFieldTexts.postcodeLabel,
        supportingText = AddressFieldTexts.postcodeSupportingText,
        isError = postcodeError.value,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        maxLines = 1,
    )
}
