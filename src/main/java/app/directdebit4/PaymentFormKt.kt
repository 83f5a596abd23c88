/*
 * Builds the Compose screens for setting up a direct debit payment and the notices around it.
 * PaymentMethodForm keeps no state of its own. It draws everything from one
 * DirectDebitPaymentState and reports every edit through its callbacks, so the form changes only
 * when the caller passes back a new state. LabelledSelection, PaymentNoticeSection and
 * ConfirmationBanner are separate pieces that depend only on their parameters. ConfirmationBanner
 * places ConfirmationBannerContent inside a card under a section header.
 */
@file:JvmName("PaymentFormKt")

package app.directdebit4

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import app.ui.cards2.RadioButtonItem
import app.ui2.BankAccountForm
import app.ui2.RadioButtonColumn
import au.com.valdevan.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import au.com.valdevan.features.mycover.studentextension.DateFormatter
import app.ui2.SectionHeader
import java.util.ArrayList

/**
 * Matches markdown-style links written as [label](target): group 1 is the label and group 2 is the
 * target. The lazy quantifiers end each match at the first closing bracket and parenthesis, so
 * "[terms](a) and [fees](b)" yields two matches instead of one that spans both.
 */
val markdownLinkRegex = Regex("""\[(.*?)]\((.*?)\)""")

/**
 * The direct debit payment form (DirectDebitScreens' and PaymentScreenContent's form): the method
 * choice, the bank account fields for a bank account or the card, the frequency, the date, the prompt to update the
 * other account, the disclaimer and submit. Nothing is editable while a request runs.
 * The three callbacks before the prompt's switch are, in the order DirectDebitScreens passes them, add card
 * ([onShowFrequencyPicker]), frequency ([onFrequencyChange]) and date ([onDismissSelriNiaPrompt]), as the first
 * commit's other form names that order (onAddNewCard, onFrequencyClick, onDateClick).
 */
@Composable
fun PaymentMethodForm(
    uiState: DirectDebitPaymentState,
    choices: List<RadioButtonItem>,
    selectedChoice: RadioButtonItem?,
    onChoiceSelected: (RadioButtonItem) -> Unit,
    onNavigateToDisclaimer: () -> Unit,
    onNavigateToUrl: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onBsbChange: (String) -> Unit,
    onAccountChange: (String) -> Unit,
    onShowFrequencyPicker: () -> Unit,
    onFrequencyChange: () -> Unit,
    onDismissSelriNiaPrompt: () -> Unit,
    updateSelriNiaPrompt: (Boolean) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier? = null,
) {
    // This one flag, taken from isLoading, gates the choice list, the fields, the rows, the switch
    // and submit. The back button and the disclaimer link buttons are not given it.
    val enabled = !uiState.isLoading
    // A null modifier falls back to the bare Modifier. The whole form scrolls as one column, and
    // rememberScrollState keeps the position across recompositions.
    Column((modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState())) {
        // Back leaves through the caller's exit check (the disclaimer dialog when changes are pending).
        IconButton(onNavigateToDisclaimer) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        // The bar is present only while loading, so it pushes the rest of the form down during a
        // request.
        if (uiState.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        Text(stringResource(R.string.direct_debit_details_title), Modifier.padding(16.dp))
        // Selecting a choice only calls onChoiceSelected. The section below is chosen by
        // uiState.paymentType, not by selectedChoice, so it switches only after the caller updates
        // the state.
        RadioButtonColumn(choices, selectedChoice, onChoiceSelected, enabled = enabled)
        when (uiState.paymentType) {
            // with(bankAccount) lets accountName, bsb, bsbState, accountNumber,
            // isAccountNumberDirty and bankName resolve on the bank account.
            PaymentMethod.BankAccount -> with(uiState.bankAccount) {
                // A BSB in the Error state turns on both icons and sets the error text to
                // bankName; otherwise the error is null. The number stays masked until
                // isAccountNumberDirty is true, so a stored number is hidden until the user edits
                // it.
                BankAccountForm(
                    name = accountName,
                    onNameChange = onNameChange,
                    bsb = bsb,
                    showBsbIcon = bsbState == DirectDebitLoadState.Error,
                    onBsbChange = onBsbChange,
                    number = accountNumber,
                    maskNumber = !isAccountNumberDirty,
                    onNumberChange = onAccountChange,
                    error = bankName.takeIf { bsbState == DirectDebitLoadState.Error },
                    enabled = enabled,
                    showErrorIcon = bsbState == DirectDebitLoadState.Error,
                )
            }
            // The card row asks the drop-in for a card (onShowFrequencyPicker: the form's add-card callback, the compiled
            // screen's ActionCallback kind 22).
            PaymentMethod.CreditDebitCard -> ListItem(
                headlineContent = { Text(uiState.cardData?.humanIdentifier ?: stringResource(R.string.credit_card_details_title)) },
                trailingContent = { Text(stringResource(R.string.direct_debit_change_card)) },
                modifier = Modifier.clickable(enabled = enabled, onClick = onShowFrequencyPicker),
            )
            // The PayPal row appears only when both paypalData and its humanIdentifier are
            // non-null, and it has no click handler.
            PaymentMethod.PayPal -> uiState.paypalData?.humanIdentifier?.let { ListItem(headlineContent = { Text(it) }) }
        }
        // The row click and the Update button both call onFrequencyChange, and both are disabled
        // while loading. With no selected frequency the supporting text is blank.
        if (uiState.isFrequencyEnabled) {
            ListItem(
                headlineContent = { Text(stringResource(R.string.frequency)) },
                supportingContent = { Text(uiState.selectedFrequency?.frequencyDisplay.orEmpty()) },
                trailingContent = { TextButton(onFrequencyChange, enabled = enabled) { Text(stringResource(R.string.update_button_text)) } },
                modifier = Modifier.clickable(enabled = enabled, onClick = onFrequencyChange),
            )
        }
        // The date row opens the picker of the frequency's dates (onDismissSelriNiaPrompt: the form's date callback,
        // the compiled screen's ActionCallback kind 23).
        if (uiState.isDateEnabled) {
            // Taps are ignored while isFetchingDate is true, and the trailing slot shows a spinner
            // instead. This stops a second tap during a fetch. With no selected date the
            // supporting text is blank; otherwise DateFormatter.formatDate formats it.
            ListItem(
                headlineContent = { Text(stringResource(R.string.date)) },
                supportingContent = { Text(uiState.selectedDate?.let { DateFormatter.formatDate(it) }.orEmpty()) },
                trailingContent = { if (uiState.isFetchingDate) CircularProgressIndicator(Modifier.size(24.dp)) },
                modifier = Modifier.clickable(enabled = enabled && !uiState.isFetchingDate, onClick = onDismissSelriNiaPrompt),
            )
        }
        // The row shows when an update is needed or when isUpdateSelriNiaDirty is true. So while
        // the state stays dirty, the row remains visible after the switch is turned off.
        if (uiState.selriNiaUpdateNeeded || uiState.isUpdateSelriNiaDirty) {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.selriNia_edit_title), Modifier.weight(1f))
                // The checked state is selriNiaUpdateNeeded itself. Each toggle passes the new
                // value to updateSelriNiaPrompt, and the switch only moves once the caller's state
                // changes.
                Switch(uiState.selriNiaUpdateNeeded, updateSelriNiaPrompt, enabled = enabled)
            }
        }
        // The disclaimer's markdown links show as buttons under its plain text.
        uiState.disclaimerText?.let { disclaimer ->
            Text(disclaimer.replace(markdownLinkRegex, ""), Modifier.padding(16.dp))
            // The plain text above removes each whole link, label included, and one TextButton per
            // match follows in order. For example, "Read [terms](a) now" shows "Read  now" and a
            // "terms" button that calls onNavigateToUrl("a").
            markdownLinkRegex.findAll(disclaimer).forEach { link ->
                TextButton({ onNavigateToUrl(link.groupValues[2]) }) { Text(link.groupValues[1]) }
            }
        }
        // Submit needs both conditions: no request is running, and requiresDisclaimer() on the
        // state returns true.
        Button(onSubmit, Modifier.fillMaxWidth().padding(16.dp), enabled = enabled && uiState.requiresDisclaimer()) {
            Text(stringResource(R.string.payment_form_submit))
        }
    }
}

/**
 * A full-width clickable row with a title, an optional overline and an optional trailing icon.
 * When enabled is false the row still renders but ignores taps.
 */
@Composable
fun LabelledSelection(
    title: String,
    subtitle: String?,
    @DrawableRes endIconResId: Int?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    ListItem(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick,
                enabled = enabled
            ),
        headlineContent = {
            Text(text = title)
        },
        overlineContent = if (subtitle.isNullOrEmpty()) null else {
            {
                // subtitle is non-null here because the isNullOrEmpty contract smart-casts it in
                // the else branch. A null or empty subtitle leaves out the overline slot entirely
                // rather than showing a blank one.
                Text(text = subtitle)
            }
        },
        trailingContent = {
            endIconResId?.let {
                // The icon is drawn only when endIconResId is non-null; a null id leaves the
                // trailing slot empty.
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null
                )
            }
        }
    )
}

/**
 * Shows up to two notices, each under its own header, and always ends with the footer text. Both
 * notices can show together, and with neither flag set only the footer renders.
 */
@Composable
fun PaymentNoticeSection(
    expandCard: Boolean,
    showDirectDebitInProgress: Boolean,
    showDirectDebitFailureNotice: Boolean,
    directDebitFailureTitle: String?,
    directDebitFailureSubtitle: String?,
    onPrimaryClick: () -> Unit,
    directDebitFailurePrimary: String?,
    onSecondaryClick: () -> Unit,
    enabled: Boolean
) {
    Column {
        if (showDirectDebitInProgress) {
            SectionHeader(stringResource(R.string.payment_notice_in_progress_header), true)
            // Tapping calls onPrimaryClick when enabled. The headline is blank for a null title,
            // and the supporting slot is dropped only for a null subtitle, so an empty subtitle
            // still takes the slot.
            ListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = enabled, onClick = { onPrimaryClick() }),
                headlineContent = {
                    Text(text = directDebitFailureTitle.orEmpty())
                },
                supportingContent = if (directDebitFailureSubtitle == null) null else {
                    {
                        Text(text = directDebitFailureSubtitle)
                    }
                },
                trailingContent = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            )
        }
        if (showDirectDebitFailureNotice) {
            SectionHeader(stringResource(R.string.payment_notice_failure_header), true)
            // The row is tappable only when enabled is true and expandCard is false. For example,
            // with expandCard true and enabled true, taps do nothing and the spinner replaces the
            // arrow. A null directDebitFailurePrimary gives a blank headline.
            ListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !expandCard && enabled, onClick = { onSecondaryClick() }),
                headlineContent = {
                    Text(text = directDebitFailurePrimary.orEmpty())
                },
                trailingContent = {
                    if (expandCard) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    } else {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                }
            )
        }
        // The footer renders regardless of the flags. Its horizontal, top and bottom padding come
        // from dimension resources.
        Text(
            text = stringResource(R.string.payment_notice_footer),
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.extend_cover_fab_margin))
                .padding(
                    bottom = dimensionResource(R.dimen.section_vertical_padding),
                    top = dimensionResource(R.dimen.feed_buttons_side_margin)
                ),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Composable
fun ConfirmationBanner(
    enabled: Boolean,
    isAddressChanged: Boolean,
    onChange: (Boolean) -> Unit,
    modifier: Modifier
) {
    // The header is emitted outside the card, so it and the card become siblings in the caller's
    // layout.
    SectionHeader(stringResource(R.string.payment_confirmation_header), true)
    // The caller's modifier comes first, then horizontal and bottom padding of the same dimension
    // are added.
    ElevatedCard(
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.extend_cover_fab_margin))
            .padding(bottom = dimensionResource(R.dimen.extend_cover_fab_margin))
    ) {
        ConfirmationBannerContent(
            onChange = onChange,
            enabled = enabled,
            isAddressChanged = isAddressChanged
        )
    }
}

/** The banner's switch: checked while [isAddressChanged], reporting each change to [onChange]. */
@Composable
fun ConfirmationBannerContent(onChange: (Boolean) -> Unit, enabled: Boolean, isAddressChanged: Boolean) {
    // The row fills the width and holds only the switch. The switch moves only when the caller
    // passes a new isAddressChanged, and it is inert while enabled is false.
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Switch(isAddressChanged, onChange, enabled = enabled)
    }
}
