package app.ui2

import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.raltefen.TaxStatement
import app.raltefen.TaxStatementState

object TaxStatementComponents {

  /**
   * An elevated card showing the error state with a retry action.
   *
   * @param modifier Modifiers to be applied to the card.
   * @param onRetry The callback to be invoked when the user retries.
   */
  @Composable
  fun ErrorCard(
    modifier: Modifier,
    onRetry: () -> Unit,
  ) {
    ElevatedCard(modifier = modifier) {
      ErrorState(onRetry = onRetry)
    }
  }

  /**
   * The financial year selector, the help text with its contact link and,
   * when available, the selected tax statement.
   */
  @Composable
  fun TaxStatementSection(
    financialYears: List<String>,
    taxStatement: TaxStatement?,
    onContactUs: () -> Unit,
    onFinancialYearSelected: (String) -> Unit,
    onTaxStatementPressed: () -> Unit,
  ) {
    // The dropdown's open state stays local to this section and is not part of TaxStatementState.
    val (expanded, setExpanded) = remember { mutableStateOf(false) }
    val textColor = MaterialTheme.colorScheme.onSurfaceVariant
    val linkColor = MaterialTheme.colorScheme.primary
    val helpText = stringResource(R.string.tax_statement_help)
    val helpLinkText = stringResource(R.string.tax_statement_help_link)
    // The link text is cut out of the message and appended again as a clickable link.
    val helpMessage = remember(helpText, helpLinkText) {
      buildAnnotatedString {
        withStyle(SpanStyle(color = textColor)) {
          // Every occurrence of the link text is removed, so "Questions? Contact us" with link
          // "Contact us" becomes "Questions? " followed by the link. If the link text is absent,
          // the full message stays and the link is still appended.
          append(helpText.replace(helpLinkText, ""))
        }
        withLink(
          LinkAnnotation.Clickable(
            tag = helpLinkText,
            styles = TextLinkStyles(style = SpanStyle(color = linkColor)),
            linkInteractionListener = { onContactUs() },
          )
        ) {
          append(helpLinkText)
        }
      }
    }

    Column {
      ListItem(
        headlineContent = {
          FinancialYearDropdown(
            financialYears = financialYears,
            onExpandedChange = setExpanded,
            onFinancialYearSelected = onFinancialYearSelected,
            selectedTaxStatement = taxStatement,
            expanded = expanded,
          )
        }
      )
      ListItem(headlineContent = { Text(text = helpMessage) })
      HorizontalDivider(
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.section_vertical_padding)),
        color = MaterialTheme.colorScheme.outline,
      )
      // Without a selected statement, only the year selector and the help text are shown.
      if (taxStatement != null) {
        ListItem(
          headlineContent = { Text(text = taxStatement.title) },
          modifier = Modifier
            .fillMaxWidth()
            .clickable { onTaxStatementPressed() },
          supportingContent = { Text(text = taxStatement.subtitle) },
          leadingContent = { AppIcon(imageVector = AppIcons.Document) },
        )
        ListItem(headlineContent = { Text(text = taxStatement.description) })
      }
    }
  }

  /**
   * The scrollable list of the tax statement screen, showing either the error card
   * or the tax statement section.
   */
  @Composable
  fun RalteFenList(
    state: TaxStatementState,
    onContactUs: () -> Unit,
    onTaxStatementPressed: () -> Unit,
    onFinancialYearSelected: (String) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier,
  ) {
    LazyColumn(modifier = modifier) {
      // An error replaces the whole section; the list holds exactly one item either way.
      if (state.hasError) {
        item { ErrorCard(modifier = Modifier.fillMaxWidth(), onRetry = onRetry) }
      } else {
        item {
          TaxStatementSection(
            financialYears = state.financialYears,
            taxStatement = state.selectedTaxStatement,
            onContactUs = onContactUs,
            onFinancialYearSelected = onFinancialYearSelected,
            onTaxStatementPressed = onTaxStatementPressed,
          )
        }
      }
    }
  }

  /**
   * The main top-level composable for the tax statement screen.
   * It sets up the Scaffold with a pinned top app bar and the content body,
   * based on the provided [TaxStatementState].
   *
   * @param state The state object containing all necessary data.
   * @param onBackPress The callback to navigate back to the previous screen.
   * @param onRetry The callback to retry loading.
   * @param onContactUs The callback to contact support.
   * @param onTaxStatementPressed The callback invoked when the tax statement is pressed.
   * @param onFinancialYearSelected The callback invoked when a financial year is selected.
   * @param onShowAccountSwitcher The callback to open the account switcher.
   * @param modifier Modifiers to be applied to the content.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun Content(
    state: TaxStatementState,
    onBackPress: () -> Unit,
    onRetry: () -> Unit,
    onContactUs: () -> Unit,
    onTaxStatementPressed: () -> Unit,
    onFinancialYearSelected: (String) -> Unit,
    onShowAccountSwitcher: () -> Unit,
    modifier: Modifier = Modifier,
  ) {
    // The body's nested scroll connection below drives this behaviour; without it the pinned bar
    // would not react to list scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    Scaffold(
      containerColor = colorResource(R.color.screen_background),
      topBar = {
        RalteFenTopBar(onBackPress = onBackPress, scrollBehavior = scrollBehavior)
      },
      content = { paddingValues ->
        RalteFenBody(
          modifier = modifier
            .padding(paddingValues)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
          state = state,
          onRetry = onRetry,
          onContactUs = onContactUs,
          onTaxStatementPressed = onTaxStatementPressed,
          onFinancialYearSelected = onFinancialYearSelected,
          onShowAccountSwitcher = onShowAccountSwitcher,
        )
      }
    )
  }

  /**
   * Builds the [ExtractedText] reported to the input method for this text field value.
   */
  fun TextFieldValue.toExtractedText(): ExtractedText {
    // With startOffset 0, the text and selection offsets map directly onto the field's own
    // indices.
    val extractedText = ExtractedText()
    val content = annotatedString.text
    extractedText.text = content
    extractedText.startOffset = 0
    extractedText.partialEndOffset = content.length
    // A partial start of -1 tells the input method the whole text is reported, not a changed
    // range.
    extractedText.partialStartOffset = -1
    val range = selection
    // Min and max put a backward selection in order, so TextRange(5, 2) is reported as start 2,
    // end 5.
    extractedText.selectionStart = range.min
    extractedText.selectionEnd = range.max
    // Text without a newline is flagged single-line; any newline clears the flag.
    extractedText.flags = if (!annotatedString.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
    return extractedText
  }
}
