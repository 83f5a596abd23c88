/*
 * Draws the member's contact-detail edit screen as a scaffold with a back bar over one scrolling
 * column. Every value comes from EditMemberDetailState and every edit leaves through a callback,
 * so the screen keeps no state of its own beyond its scroll position. isLoading drives the whole
 * form: while it is true, a progress bar shows and the fields, address rows, switch, radios and
 * save button are all disabled. The keyboard's Next action walks down through the phone fields,
 * and Done on email drops focus.
 */
package app.editmember

import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.domain.model.toAddressString
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode

/**
 * The edit-contact form (the same form as app.support.ContactForm): the phone and email fields,
 * the addresses (each opens the edit-address screen), whether the postal address is the
 * residential one, the preferred contact method, and save. Save needs a mobile or home phone and
 * no save running.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ContactFormContent(
    state: EditMemberDetailState,
    focusManager: FocusManager,
    keyboardVisible: Boolean,
    onMobilePhoneChange: (String) -> Unit,
    onHomePhoneChange: (String) -> Unit,
    onWorkPhoneChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onAddressClick: (View, Mode, MailingAddress?) -> Unit,
    onPostalAddressPromptChange: (Boolean) -> Unit,
    onContactMethodChange: (String) -> Unit,
    onSaveClick: () -> Unit,
    showDisclaimer: () -> Unit,
    onBackPress: () -> Unit,
    modifier: Modifier?,
) {
    val view = LocalView.current
    val fieldsEnabled = !state.isLoading
    // Save needs a mobile or home phone, and whitespace counts as empty: mobile "  " with home ""
    // keeps save disabled, while mobile "0412" enables it. The work phone and email play no part.
    val canSave = fieldsEnabled && (state.mobilePhone.isNotBlank() || state.homePhone.isNotBlank())
    // Shared by the three phone fields, so Next on each moves focus to the field below.
    val next = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    // The same width and padding serve every field, row and the save button, so the column lines
    // up.
    val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)

    // Local helper so the three phone fields differ only in value, callback and label resource;
    // all three are single-line with the phone keyboard.
    @Composable
    fun phoneField(value: String, onChange: (String) -> Unit, label: Int) = OutlinedTextField(
        value, onChange, fieldModifier, enabled = fieldsEnabled, label = { Text(stringResource(label)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
        keyboardActions = next, singleLine = true,
    )

    @Composable
    fun addressRow(label: Int, mode: Mode, address: MailingAddress?) {
        // A row is tappable only when no save is running and the state allows address edits;
        // otherwise it just shows the address.
        val editable = fieldsEnabled && state.allowEditingAddress
        // The current view goes along with the mode and the current address, which may be null, so
        // the callback can open the edit-address screen.
        Column(fieldModifier.clickable(enabled = editable) { onAddressClick(view, mode, address) }) {
            Text(stringResource(label))
            // A null address shows as an empty line.
            Text(address?.toAddressString().orEmpty())
        }
    }

    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.member_detail_edit)) },
                navigationIcon = {
                    IconButton(onClick = onBackPress) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                },
            )
        },
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues).verticalScroll(rememberScrollState()).imePadding()) {
            // Shown above everything else while a save runs.
            if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            // A refused save's alert, above the fields (the first commit's AddressSectionContent).
            AnimatedContent(state.alert, label = "alert animation") { AnimatedHeaderContent(this, it) }
            phoneField(state.mobilePhone, onMobilePhoneChange, R.string.fragment_member_detail_label_mobile)
            phoneField(state.homePhone, onHomePhoneChange, R.string.fragment_member_detail_label_home)
            phoneField(state.workPhone, onWorkPhoneChange, R.string.fragment_member_detail_label_work)
            OutlinedTextField(
                state.email, onEmailChange, fieldModifier, enabled = fieldsEnabled,
                label = { Text(stringResource(R.string.fragment_member_detail_label_email)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }), singleLine = true,
            )
            TextButton(onClick = showDisclaimer, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.member_detail_email_disclaimer))
            }
            addressRow(R.string.fragment_member_detail_label_residential, Mode.RESIDENTIAL_ADDRESS, state.residentialAddress)
            // The text takes the remaining width (weight 1), pushing the switch to the end of the
            // row.
            Row(fieldModifier, verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.member_detail_postal_same_as_residential), Modifier.weight(1f))
                Switch(
                    state.isPostalAddressSameAsResidential, onPostalAddressPromptChange,
                    enabled = fieldsEnabled,
                )
            }
            // With the switch on, the postal row is not drawn at all, so it cannot be tapped.
            if (!state.isPostalAddressSameAsResidential) {
                addressRow(R.string.fragment_member_detail_label_mailing, Mode.POSTAL_ADDRESS, state.postalAddress)
            }
            Text(stringResource(R.string.fragment_member_detail_label_preferred_contact), fieldModifier)
            // One radio row per method the state lists for display; none is drawn when the list is
            // empty.
            state.displayContactMethods.forEach { method ->
                val enabled = fieldsEnabled && state.shouldEnablePMoc
                Row(fieldModifier, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        state.contactMethod.equals(method.name, ignoreCase = true),
                        { onContactMethodChange(method.name) },
                        enabled = enabled,
                    )
                    Text(method.name)
                }
            }
            // The button leaves the bottom while the keyboard is up, so the fields keep the room.
            if (!keyboardVisible) {
                // Disabled rather than hidden when save is not allowed.
                Button(onClick = onSaveClick, modifier = fieldModifier, enabled = canSave) {
                    Text(stringResource(R.string.member_detail_save))
                }
            }
        }
    }
}
