/*
 * Renders the contact part of the member edit form: an animated alert, three phone fields, an
 * email field, optional residential and postal address rows with a same-address toggle and prompt,
 * and an optional contact-method list. Every text field and row is disabled while
 * `state.isLoading` is true. Each field's `Next` action moves focus through `FocusActionLambda`
 * with a different tag. Click handlers are created inside `remember`, keyed on the values they
 * capture, so they are rebuilt only when those values change.
 */
package app.editmember

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.support.ContactMethodList
import app.support.ContactMethodRow
import app.support.PostalAddressPrompt
import app.ui.actions.PromptCallback
import app.ui.callbacks.EmailSupportingContent
import app.ui.callbacks.FocusActionLambda
import au.com.valdevan.domain.model.toAddressString

/**
 * The suppression covers the cast of an `ActionCallback`, whose `invoke` returns `Any?`, to `() ->
 * Unit` for the same-address click.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.AddressSectionContent(
    state: EditMemberDetailState,
    focusRequester: FocusManager,
    onFirstChange: (String) -> Unit,
    onSecondChange: (String) -> Unit,
    onThirdChange: (String) -> Unit,
    onFourthChange: (String) -> Unit,
    onAddressSelected: (Any?, Any?, Any?) -> Any?,
    onEditRequested: (Boolean) -> Unit,
    onDismiss: (Any?) -> Unit,
    enabled: Boolean,
    onRetry: (Any?) -> Unit,
    showingMultipleUpdatedPrompt: MutableState<Boolean>,
    showDetailsLink: MutableState<Boolean>,
    onClick: () -> Unit,
    showDetails: Boolean,
) {
    // The alert slot animates whenever `state.alert` changes, using the content defined in
    // `EditMemberComposables`.
    AnimatedContent(
        targetState = state.alert,
        label = "alert animation",
        content = EditMemberComposables.alertContent,
    )
    // The mobile field's error colouring follows the `showingMultipleUpdatedPrompt` parameter, not
    // the flag of the same name on `state`.
    OutlinedTextField(
        value = state.mobilePhone,
        onValueChange = onFirstChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        enabled = !state.isLoading,
        textStyle = MaterialTheme.typography.bodyLarge,
        label = EditMemberComposables.mobileLabel,
        supportingText = EditMemberComposables.mobileSupportingText,
        isError = showingMultipleUpdatedPrompt.value,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = remember(focusRequester) { FocusActionLambda(focusRequester, 3) }),
        singleLine = true,
        maxLines = 1,
    )
    // The home field shares the mobile field's error source, so both turn red together.
    OutlinedTextField(
        value = state.homePhone,
        onValueChange = onSecondChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        enabled = !state.isLoading,
        textStyle = MaterialTheme.typography.bodyLarge,
        label = EditMemberComposables.homeLabel,
        supportingText = EditMemberComposables.homeSupportingText,
        isError = showingMultipleUpdatedPrompt.value,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = remember(focusRequester) { FocusActionLambda(focusRequester, 4) }),
        singleLine = true,
        maxLines = 1,
    )
    // The work field has no `isError`, so it is never shown in the error style.
    OutlinedTextField(
        value = state.workPhone,
        onValueChange = onThirdChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        enabled = !state.isLoading,
        textStyle = MaterialTheme.typography.bodyLarge,
        label = EditMemberComposables.workLabel,
        supportingText = EditMemberComposables.workSupportingText,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = remember(focusRequester) { FocusActionLambda(focusRequester, 5) }),
        singleLine = true,
        maxLines = 1,
    )
    // Email ends with `ImeAction.Done` and no `keyboardActions`, so Done gets the default handling
    // instead of moving focus. Its error state follows `showDetailsLink`.
    OutlinedTextField(
        value = state.email,
        onValueChange = onFourthChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        enabled = !state.isLoading,
        textStyle = MaterialTheme.typography.bodyLarge,
        label = EditMemberComposables.emailLabel,
        trailingIcon = { EmailTrailingContent(onClick, state) },
        supportingText = { EmailSupportingContent(showDetails) },
        isError = showDetailsLink.value,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
        ),
        singleLine = true,
        maxLines = 1,
    )

    // All address controls, including the prompt, are shown only when editing the address is
    // allowed.
    if (state.allowEditingAddress) {
        // A null residential address passes null text. The click handler carries tag 0 to tell it
        // apart from the postal row.
        ContactMethodRow(
            state.isLoading,
            stringResource(R.string.profile_residential_address),
            stringResource(2132017983),
            state.residentialAddress?.toAddressString(),
            remember(onAddressSelected, state) { AddressClickLambda(onAddressSelected, state, 0) },
        )

        ListItem(
            headlineContent = EditMemberComposables.sameAddressHeadline,
            modifier = Modifier.clickable(
                enabled = !state.isLoading,
                onClick = remember(onEditRequested, state) {
                    // `ActionCallback` kind 0 passes the inverse of
                    // `isPostalAddressSameAsResidential`, so each tap toggles the flag.
                    ActionCallback(onEditRequested, 0, state)
                } as () -> Unit,
            ),
            trailingContent = { SameAddressTrailingContent(state, onEditRequested) },
        )

        // The postal row appears only when the postal address differs from the residential one.
        // Its handler uses tag 1.
        if (!state.isPostalAddressSameAsResidential) {
            ContactMethodRow(
                state.isLoading,
                stringResource(R.string.profile_postal_address),
                stringResource(2132017982),
                state.postalAddress?.toAddressString(),
                remember(onAddressSelected, state) { AddressClickLambda(onAddressSelected, state, 1) },
            )
        }

        // This reads the flag on `state`, unlike the text fields, which use the `MutableState`
        // parameter.
        if (state.showingMultipleUpdatedPrompt) {
            PostalAddressPrompt(
                remember { PromptCallback(26) },
                remember { PromptCallback(27) },
                remember { PromptCallback(28) },
                null,
                true,
                true,
            )
        }
    }

    if (state.displayContactMethods) {
        // The contact-method list receives its dismiss and retry callbacks unchanged, along with
        // the `enabled` flag.
        ContactMethodList(
            state.isLoading,
            state.contactMethod,
            state.shouldEnablePMoc,
            onDismiss,
            enabled,
            onRetry,
        )
    }

    // Adds fixed bottom spacing after the last visible control.
    Spacer(Modifier.height(16.dp))
}
