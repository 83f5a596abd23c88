/*
 * Builds a Compose screen for editing bank account details: an account name field, a BSB field and
 * an account number field, then a Save button, under a top bar with a close icon. accountForm
 * reads every value and validation state from one EditState and passes each edit back out through
 * callbacks, so the fields hold no text of their own. Each field composable keeps only saveable
 * focus and show-error flags, and an error appears only once that flag, or a state from the
 * caller, allows it. The Save button's enabled flag comes straight from EditState.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.claims.review.IdleFieldStates.IdleAccountName as AccountFieldUntouched
import app.claims.review.AccountFieldValid
import app.claims.review.BsbFoundState
import app.claims.review.BsbNotFoundState
import app.claims.review.EditState
import app.input.GroupingFormatter
import app.ui2.CallableArgumentChecks
import scrolling.ScrollController
import common.rememberScrollTarget as rememberFormScope
import app.ui2.CallableArgumentChecks as AccountFieldState
import app.ui2.CallableArgumentChecks as BsbFieldState


/**
 * Stateless screen: the caller must feed each callback's result back in as a new EditState, or
 * typed text will not appear, since every field shows only the state value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun accountForm(
    state: EditState,
    onAccountNameChange: (String) -> Unit,
    onAccountNumberChange: (String) -> Unit,
    onBsbChange: (String) -> Unit,
    onSaveClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Column passes its scroll events to this behavior through nestedScroll below; with pinned
    // behavior the bar stays on screen while the form scrolls.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // The controller's scrollState is the one the Column scrolls with, so any scrolling done
    // through the controller moves this form.
    val scrollController = ScrollController(rememberFormScope(), rememberScrollState())

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onCloseClick) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        containerColor = colorResource(R.color.screen_background),
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .verticalScroll(scrollController.scrollState)
        ) {
            // Fields are composed in this order, which matches their IME actions: name and BSB
            // offer Next, and the account number ends with Done.
            accountTextField(
                value = state.accountName,
                state = state.accountNameErrorState,
                onValueChange = onAccountNameChange
            )
            bsbTextField(
                value = state.bsb,
                state = state.bsbState,
                onValueChange = onBsbChange
            )
            // The digit limits come from EditState, so the same field serves any min/max pair, and
            // both numbers also appear in its error text.
            selectableField(
                value = state.accountNumber,
                isInvalid = state.accountNumberError,
                maxLength = state.maxAccountNumberDigits,
                minLength = state.minAccountNumberDigits,
                onChanged = onAccountNumberChange
            )
            // This screen runs no validation of its own before calling onSaveClick; whether Save
            // can be pressed is decided entirely by EditState.
            Button(onClick = onSaveClick, enabled = state.isSaveEnabled) {
                Text(text = "Save")
            }
        }
    }
}

/**
 * Error display is gated by two things: a saved showError flag and a state that is not
 * AccountFieldValid.
 */
@Composable
fun accountTextField(
    value: String,
    state: AccountFieldState,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps these flags across configuration changes, so an error already
    // revealed stays visible after rotation.
    var isFocused by rememberSaveable { mutableStateOf(false) }
    var showError by rememberSaveable { mutableStateOf(false) }

    // Any state other than the untouched one shows validation straight away
    if (state !is AccountFieldUntouched) {
        // This write happens during composition, and showError is only ever set to true in this
        // function, so errors stay revealed even if state later returns to the untouched one.
        showError = true
    }

    // Example: with the untouched state and no blur yet, isError is false; after a blur with any
    // state other than AccountFieldValid, it is true.
    val isError = showError && state !is AccountFieldValid

    // The onValueChange wrapper forwards only edits whose text differs from value, so a call
    // carrying the same string never reaches the caller.
    OutlinedTextField(
        value = value,
        onValueChange = { if (it != value) onValueChange(it) },
        modifier = modifier.onFocusChanged { focusState ->
            if (isFocused && !focusState.isFocused) showError = true
            // isFocused is updated after the check so the check sees the previous focus; a field
            // that merely starts unfocused does not count as blurred and shows no error.
            isFocused = focusState.isFocused
        },
        textStyle = MaterialTheme.typography.bodyLarge,
        label = { Text(text = "Account name") },
        trailingIcon = {
            if (isError) Icon(Icons.Filled.Warning, contentDescription = null)
        },
        supportingText = {
            if (isError) Text(text = "Enter a valid account name")
        },
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        singleLine = true,
        maxLines = 1
    )
}

/**
 * Accepts only digits up to maxLength, and reveals errors once the user blurs the field or types
 * at least minLength digits.
 */
@Composable
fun selectableField(value: String, isInvalid: Boolean, maxLength: Int, minLength: Int, onChanged: (String) -> Unit, modifier: Modifier = Modifier) {
    var isFocused by rememberSaveable { mutableStateOf(false) }
    var showError by rememberSaveable { mutableStateOf(false) }

    // isInvalid comes from the caller; this field only decides when it may be shown.
    val isError = showError && isInvalid

    // Edits that fail the digit or length check are not passed on; since value comes from the
    // caller, the field then keeps showing its old text.
    OutlinedTextField(
        value = value,
        onValueChange = { newValue ->
            if (newValue.length <= maxLength && newValue.all(Char::isDigit)) {
                // Example with minLength 6 and maxLength 9: "12345" is forwarded without revealing
                // errors, "123456" turns showError on, and "1234567890" or "12a" is dropped. An
                // empty string passes both checks, so clearing the field is always forwarded.
                if (newValue.length >= minLength) showError = true
                onChanged(newValue)
            }
        },
        modifier = modifier.onFocusChanged { focusState ->
            if (isFocused && !focusState.isFocused) showError = true
            // As in the account name field, showError turns on only on a change from focused to
            // unfocused.
            isFocused = focusState.isFocused
        },
        textStyle = MaterialTheme.typography.bodyLarge,
        label = { Text(text = "Account number") },
        trailingIcon = {
            if (showError && isInvalid) Icon(Icons.Filled.Warning, contentDescription = null)
        },
        supportingText = {
            if (showError && isInvalid) Text(text = "Enter $minLength to $maxLength digits")
        },
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        singleLine = true,
        maxLines = 1
    )
}

/**
 * Error display here depends on the lookup state as well as on a blur.
 */
@Composable
fun bsbTextField(
    value: String,
    state: BsbFieldState,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    var isFocused by rememberSaveable { mutableStateOf(false) }
    var showError by rememberSaveable { mutableStateOf(false) }
    
    // BsbNotFoundState shows the error even before the first blur, BsbFoundState hides it whatever
    // showError holds, and any other state shows it only after a blur.
    val isError = (showError || state is BsbNotFoundState) &&
                   state !is BsbFoundState
    
    // Every edit is forwarded unfiltered, so any length or character checks are left to the
    // caller; GroupingFormatter changes only how the text is displayed, not the string passed to
    // onValueChange.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { focusState ->
            if (isFocused && !focusState.isFocused) showError = true
            isFocused = focusState.isFocused
        },
        textStyle = MaterialTheme.typography.bodyLarge,
        label = { Text(text = "BSB") },
        trailingIcon = {
            if (isError) Icon(Icons.Filled.Warning, contentDescription = null)
        },
        supportingText = {
            if (isError) Text(text = "Enter a valid BSB")
        },
        isError = isError,
        visualTransformation = GroupingFormatter(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Next),
        singleLine = true,
        maxLines = 1
    )
}
