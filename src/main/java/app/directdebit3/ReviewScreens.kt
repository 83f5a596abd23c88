/*
 * Draws the direct debit review screen from a DirectDebitReviewState and sends every user action
 * back out through callbacks. Beyond remembered scroll and text values, it holds no state of its
 * own. ReviewScreen lays out a top bar and one scrolling column: a card chosen by the selected
 * payment type, the DateSection with its footnotes, the TermsAndConditions block when terms exist,
 * and a submit button. Link clicks from the footnotes and from the terms text all go to the same
 * onLinkClick. The terms checkbox reports only through onTermsAndConditionsToggled, so the screen
 * changes only when the caller supplies a new state.
 */
@file:JvmName("ReviewScreens")
package app.directdebit3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import au.com.valdevan.common.composable.LinkableText
import au.com.valdevan.common.composable.LinkableTextData
import au.com.valdevan.domain.model.ActionV2
import app.ui.formatDate
import designsystem.TitleWithContent
import designsystem.TitleWithDynamicIcon
import designsystem.getColorResource
import designsystem.getStringResource
import designsystem.getStringWithArgs
import common.rememberScrollTarget as rememberScrollableContentHelper
import app.ui.cards2.TextFilter as MaskedValueTransformation
import payments.model.TermsAndConditions as TermsAndConditionsData
import scrolling.ScrollController as ScrollableContentState
import uiutil.iconDimensions
import androidx.compose.foundation.rememberScrollState as rememberScreenScrollState
import java.util.Date

/**
 * Shows four labelled rows for a bank account, in the order BSB, account name, amount, frequency.
 * The account name goes through the transformation's filter, and the filtered text is shown
 * instead of the raw name.
 */
@Composable
fun ReviewDetailsCard(
    bsb: String,
    accountName: String,
    frequency: String,
    amount: String,
    showCountdownTimer: Boolean?
) {
    // The transformation is created once per composition. The filtered name is remembered per
    // accountName, so it is recomputed only when the name changes.
    val transformation = remember { MaskedValueTransformation() }
    val maskedAccountName = remember(accountName) {
        transformation.filter(AnnotatedString(accountName))
    }.text

    Column {
        TitleWithContent(
            title = getStringResource(R.string.bsb),
            value = bsb,
            cornerRadius = 8.dp,
        )
        TitleWithContent(
            title = getStringResource(R.string.bank_account_name),
            value = maskedAccountName.text,
            cornerRadius = 8.dp,
        )
        TitleWithContent(
            title = getStringResource(R.string.amount),
            value = amount,
            cornerRadius = 8.dp,
        )
        TitleWithContent(
            title = getStringResource(R.string.payment_frequency),
            value = frequency,
            cornerRadius = 8.dp,
        )
        // Comparing with true treats null like false. ReviewScreen passes null, so the expiry line
        // never shows from that screen.
        if (showCountdownTimer == true) {
            ListItem(
                headlineContent = {
                    Text(getStringResource(R.string.session_will_expire))
                }
            )
        }
    }
}

/**
 * A card row for card and PayPal payments. A null icon falls back to the "genericCard" icon name,
 * and the row has no click action.
 */
@Composable
fun GenericCard(
    value: String,
    title: String,
    icon: String?,
) {
    TitleWithDynamicIcon(
        value = value,
        trailingIcon = icon ?: "genericCard",
        title = title,
        cornerRadius = 8.dp,
        iconPadding = iconDimensions(42, 28),
        onClick = null
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewScreen(
    state: DirectDebitReviewState,
    onBackPress: () -> Unit,
    onCloseClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onLinkClick: (LinkableTextData.Link) -> Unit,
    handleAction: (ActionV2) -> Unit,
    onTermsAndConditionsToggled: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pinned behaviour's nested scroll connection is attached to the content column below, so
    // the top bar reacts to the content's scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Pairs the helper from rememberScrollableContentHelper with a remembered scroll state. Only
    // its scrollState is used here, where it drives verticalScroll on the content column.
    val scrollableContentState = ScrollableContentState(
        rememberScrollableContentHelper(),
        rememberScreenScrollState()
    )
    Scaffold(
        topBar = {
            DirectDebitReviewTopBar(
                state = state,
                onBackPress = onBackPress,
                scrollBehavior = scrollBehavior,
                onCloseClick = onCloseClick,
            )
        },
        containerColor = getColorResource(R.color.screen_background),
    ) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .verticalScroll(scrollableContentState.scrollState),
        ) {
            // Each section renders only when its data is present, and the order stays fixed:
            // details first, then the authorisation, then the terms.
            // The payment type's card: a bank account, a card or PayPal.
            when (val type = state.selectedPaymentType) {
                is SelectedBankAccount -> ReviewDetailsCard(bsb = type.bsb, accountName = type.accountName, frequency = state.paymentFrequency, amount = state.newPremium, showCountdownTimer = null)
                is SelectedCard -> GenericCard(type.humanIdentifier, type.cardType, type.cardDisplayName)
                is Paypal -> GenericCard(type.humanIdentifier, getStringResource(R.string.paypal), type.paypalDynamicIconRes)
            }
            // The From name mirrors the card above it. A bank account gives its account name, a
            // card or PayPal gives its human identifier, and any other selected type gives an
            // empty string.
            DateSection(
                fromAccountName = when (val type = state.selectedPaymentType) {
                    is SelectedBankAccount -> type.accountName
                    is SelectedCard -> type.humanIdentifier
                    is Paypal -> type.humanIdentifier
                    else -> ""
                },
                processingDate = state.effectiveDate,
                frequency = state.paymentFrequency,
                amount = state.newPremium,
                additionalInfo = state.footnotes,
                onLinkClick = onLinkClick
            )
            // With null terms the whole block is skipped. The third argument is !isSubmitting, so
            // the checkbox row is disabled while a submission is running.
            state.termsAndConditions?.let {
                TermsAndConditions(
                    it,
                    state.isTAndCChecked,
                    !state.isSubmitting,
                    onTermsAndConditionsToggled,
                    onLinkClick
                )
            }
            // The submit, once the terms are accepted and no submission is in flight.
            androidx.compose.material3.Button(onSubmitClick, Modifier.fillMaxWidth().padding(24.dp), enabled = state.submitEnabled) {
                Text(getStringResource(R.string.direct_debit_review_submit))
            }
        }
    }
}

/**
 * Lists the payer, date, frequency and amount under a From header, then one row per footnote. The
 * processing date is formatted as two-digit day, two-digit month and four-digit year in two
 * places: its own row, and the argument of the x_payments title.
 */
@Composable
fun DateSection(
    fromAccountName: String,
    processingDate: Date,
    frequency: String,
    amount: String,
    additionalInfo: List<LinkableTextData>?,
    onLinkClick: (LinkableTextData.Link) -> Unit
) {
    Column {
        LabelText(
            getStringResource(R.string.extras_from),
            MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface
        )
        TitleWithContent(
            title = getStringResource(R.string.account_name),
            value = fromAccountName,
            cornerRadius = 8.dp,
        )
        TitleWithContent(
            title = getStringResource(R.string.date),
            value = processingDate.formatDate("dd/MM/yyyy"),
            cornerRadius = 8.dp,
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.outline
        )
        TitleWithContent(
            title = getStringResource(R.string.frequency),
            value = frequency,
            cornerRadius = 8.dp,
        )
        TitleWithContent(
            title = getStringWithArgs(R.string.x_payments, processingDate.formatDate("dd/MM/yyyy")),
            value = amount,
            cornerRadius = 8.dp,
        )

        // A null or empty list renders no rows. Each entry is drawn as LinkableText, and its links
        // go straight to onLinkClick.
        additionalInfo?.forEach {
            ListItem(
                headlineContent = {
                    LinkableText(
                        data = it,
                        onLinkClick = onLinkClick,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            )
        }
    }
}

/**
 * A section header, used by both DateSection and TermsAndConditions. It draws an outline-coloured
 * divider, then the text inset 24dp horizontally with 8dp above and 12dp below.
 */
@Composable
private fun LabelText(
    text: String, style: TextStyle, color: Color
) {
    Column {
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.outline
        )
        Text(
            text,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 8.dp, bottom = 12.dp),
            color = color,
            style = style
        )
    }
}

/**
 * Renders the terms content inside a padded card, then an agreement prompt, then a checkbox row
 * whose whole area is the touch target. The toggle is enabled by hasSubmitted, which ReviewScreen
 * fills with !isSubmitting.
 */
@Composable
fun TermsAndConditions(
    termsAndConditions: TermsAndConditionsData,
    isAccepted: Boolean,
    hasSubmitted: Boolean,
    onTermsAndConditionsToggled: (Boolean) -> Unit,
    onLinkClick: (LinkableTextData.Link) -> Unit
) {
    Column {
        LabelText(
            getStringResource(R.string.terms_and_conditions),
            MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface
        )
        ElevatedCard(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 16.dp)
        ) {
            TermsAndConditionsContent(
                termsAndConditions = termsAndConditions,
                onLinkClick = onLinkClick
            )
        }
        Text(
            getStringResource(R.string.i_read_and_agree_to_the_terms_and_conditions),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 8.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall
        )
        val role = Role.Checkbox
        // The Boolean given by toggleable is ignored, and the inverse of isAccepted is sent
        // instead. Keying remember on both isAccepted and the callback rebuilds the lambda
        // whenever either changes, so it never sends the inverse of an old value.
        val onToggle = remember(isAccepted, onTermsAndConditionsToggled) {
            { _: Boolean -> onTermsAndConditionsToggled(!isAccepted) }
        }
        // Role.Checkbox gives the toggleable row checkbox semantics. The Checkbox itself gets a
        // null onCheckedChange, so it only displays isAccepted while the row handles taps.
        ListItem(
            headlineContent = {
                Text(termsAndConditions.checkboxLabel)
            },
            modifier = Modifier.toggleable(
                value = isAccepted,
                enabled = hasSubmitted,
                role = role,
                onValueChange = onToggle
            ),
            leadingContent = {
                Checkbox(checked = isAccepted, onCheckedChange = null)
            }
        )
    }
}
