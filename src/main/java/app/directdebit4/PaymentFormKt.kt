package app.directdebit4

import androidx.annotation.DrawableRes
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
import app.designsystem.SectionHeader
import app.designsystem.rememberScrollController
import app.paymentform.FormScrollState
import app.paymentform.PaymentConfig
import java.util.ArrayList

/**
 * Matches markdown links like "[Terms](u)". Group 1 is the label and group 2 the target; both are
 * lazy, so two links on one line stay separate.
 */
val markdownLinkRegex = Regex("""\[(.*?)]\((.*?)\)""")

@Suppress("LongMethod")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodForm(
    state: DirectDebitState,
    options: ArrayList<PaymentMethod>,
    paymentConfig: PaymentConfig?,
    onOptionChanged: (PaymentMethod) -> Unit,
    onBackPress: () -> Unit,
    onNavigateToUrl: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onBsbChange: (String) -> Unit,
    onNumberChange: (String) -> Unit,
    onAddNewCard: () -> Unit,
    onFrequencyClick: () -> Unit,
    onDateClick: () -> Unit,
    onChangeSelriNiaPrompt: (Boolean) -> Unit,
    onSubmitClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same pinned behaviour goes to the top bar and the content, so scrolling the form drives
    // the bar's scrolled look.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // The wrapper is rebuilt on each recomposition, but both parts are remembered, so the scroll
    // position survives.
    val formScrollState = FormScrollState(rememberScrollController(), rememberScrollState())
    val focusManager = LocalFocusManager.current
    // Created once, holding the focus manager from the first composition.
    val focusHandler = remember { FocusHandler(focusManager) }

    val textColor = MaterialTheme.colorScheme.onSurface
    val linkerColor = MaterialTheme.colorScheme.primary
    // Markdown-style links are stripped from the plain text and appended as clickable labels
    val dynamicContentString = remember(state.content) {
        val content = state.content
        if (content.isNullOrEmpty()) {
            null
        } else {
            buildAnnotatedString {
                withStyle(SpanStyle(color = textColor)) {
                    // Each whole link, label included, is cut from the body, so "Read [Terms](u)
                    // now" shows as "Read  now" and "Terms" follows it as a link.
                    append(content.replace(markdownLinkRegex, ""))
                }
                // Scans the unmodified content, because the text appended above no longer holds
                // the link syntax. Labels are appended back to back with no separator.
                markdownLinkRegex.findAll(content).forEach {
                    val label = it.groups[1]?.value.orEmpty()
                    val url = it.groups[2]?.value.orEmpty()
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = label,
                            styles = TextLinkStyles(style = SpanStyle(color = linkerColor)),
                            linkInteractionListener = { onNavigateToUrl(url) }
                        )
                    ) {
                        append(label)
                    }
                }
            }
        }
    }

    val paymentMethod = state.paymentMethod
    val formData = state.directDebitFormData
    val creditCardForm = state.creditCardForm
    // Recomputed only when the method, bank form or card form changes.
    val isFormValid = remember(paymentMethod, formData, creditCardForm) {
        when (paymentMethod) {
            PaymentMethod.BankAccount -> {
                // For BankAccount both regexes must be set, or the !! throws. Regex.matches
                // requires the whole field to match, not a substring.
                val isNameValid = formData.accountNameRegex!!.matches(formData.accountName)
                // The BSB is not checked here; only the name, the number and a Ready error state
                // count.
                formData.accountNumberRegex!!.matches(formData.accountNumber) && isNameValid &&
                    formData.directDebitErrorType == DirectDebitErrorType.Ready
            }
            // A card counts as valid as soon as a card form exists.
            PaymentMethod.CreditDebitCard -> creditCardForm != null
            PaymentMethod.PayPal -> true
        }
    }

    val canSubmit = state.canSubmit()
    val paymentDate = state.paymentDate
    // Null when no date is picked, which the date row receives as-is.
    val formattedDate = paymentDate?.let { DateFormatter.formatDate(it.time) }
    val isSubmitting = state.isSubmitting
    val paymentFrequencyRate = state.paymentFrequencyRate
    val isCTAEnabled = remember(canSubmit, isSubmitting, isFormValid, paymentFrequencyRate, formattedDate) {
        // A missing frequency or date blocks submission only when the state marks it as required.
        val isFrequencySet = !(paymentFrequencyRate == null && state.isFrequencyRequired)
        val isDateSet = !(paymentDate == null && state.isDateRequired)
        // The button is disabled while a submit is in flight, so one tap cannot send twice.
        isFormValid && isFrequencySet && isDateSet && state.canSubmit() && !isSubmitting
    }

    Scaffold(
        topBar = {
            DirectDebitTopBar(
                scrollBehavior = scrollBehavior,
                onBackPress = onBackPress
            )
        },
        containerColor = colorResource(id = 2131100823)
    ) { paddingValues ->
        PaymentFormContent(
            paddingValues = paddingValues,
            modifier = modifier,
            formScrollState = formScrollState,
            scrollBehavior = scrollBehavior,
            focusHandler = focusHandler,
            state = state,
            isCTAEnabled = isCTAEnabled,
            onSubmitClick = onSubmitClick,
            options = options,
            paymentConfig = paymentConfig,
            onOptionChanged = onOptionChanged,
            onNameChange = onNameChange,
            onBsbChange = onBsbChange,
            onNumberChange = onNumberChange,
            onAddNewCard = onAddNewCard,
            onFrequencyClick = onFrequencyClick,
            onDateClick = onDateClick,
            onChangeSelriNiaPrompt = onChangeSelriNiaPrompt,
            dynamicText = dynamicContentString
        )
    }
}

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
                Text(text = subtitle)
            }
        },
        trailingContent = {
            endIconResId?.let {
                // Decorative only, so it has no content description.
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null
                )
            }
        }
    )
}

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
        // Both sections can show at once; the in-progress row reuses the failure title and
        // subtitle fields.
        if (showDirectDebitInProgress) {
            SectionHeader(stringResource(2132017936), true)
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
            SectionHeader(stringResource(2132017932), true)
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
        // The footer note is shown whichever sections are visible.
        Text(
            text = stringResource(2132018183),
            modifier = Modifier
                .padding(horizontal = dimensionResource(2131165448))
                .padding(
                    bottom = dimensionResource(2131166143),
                    top = dimensionResource(2131166134)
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
    modifier: Modifier = Modifier
) {
    // The header is drawn outside the card, so the caller's modifier only pads the card.
    SectionHeader(stringResource(2132018133), true)
    ElevatedCard(
        modifier = modifier
            .padding(horizontal = dimensionResource(2131165448))
            .padding(bottom = dimensionResource(2131165448))
    ) {
        ConfirmationBannerContent(
            onChange = onChange,
            enabled = enabled,
            isAddressChanged = isAddressChanged
        )
    }
}
