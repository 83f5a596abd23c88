/*
 * Draws the cover extension screen. ExtendCoverContent lays out a scaffold with a pinned top bar,
 * the ExtendCoverForm, a document row and a line of text whose trailing link opens the disclaimer.
 * Every user action leaves through the callbacks passed in. The only state held here is the top
 * bar and content scroll state plus the remembered annotated text. DisclaimerSheet renders the
 * document row from fields of ExtendCoverState.
 */
package app.adapter.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.ui2.SectionHeader
import scrolling.ScrollController as ScreenScroll
import common.rememberScrollTarget as rememberScreenScope
import au.com.valdevan.features.mycover.studentextension.DocumentLink
import au.com.valdevan.features.mycover.studentextension.ExtendCoverState

@Composable
private fun DisclaimerSheet(
    event: DocumentLink?,
    shouldShowScreen: Boolean,
    isLoading: Boolean,
    onNavigate: (DocumentLink) -> Unit
) {
    SectionHeader(stringResource(R.string.extend_cover_document_header), true)

    // The row only reacts to clicks when there is a document to open
    val isVisible = event != null && isLoading

    // The row is clickable only when event is non-null and isLoading is true. The headline shows
    // the document url, or empty text when there is no document.
    ListItem(
        headlineContent = { Text(text = event?.url ?: "") },
        modifier = Modifier.clickable(enabled = isVisible) { event?.let { onNavigate(it) } },
        leadingContent = { DocumentStatusIcon(shouldShowScreen, event) }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExtendCoverContent(
    state: ExtendCoverState,
    onBackPress: () -> Unit,
    onPayClick: () -> Unit,
    onDateClick: () -> Unit,
    onShowDisclaimer: () -> Unit,
    onShowDocument: (DocumentLink) -> Unit,
    modifier: Modifier = Modifier
) {
    // primary holds the onSurface color, used for the intro, and onPrimary holds the primary
    // color, used for the link.
    val primary = MaterialTheme.colorScheme.onSurface
    val onPrimary = MaterialTheme.colorScheme.primary
    val disclaimerIntro = stringResource(R.string.extend_cover_info_intro)
    val disclaimerLink = stringResource(R.string.extend_cover_info_link)

    // Rebuilt when the texts, colors, loading state or callback change; the linked part opens the disclaimer
    val titleText = remember(disclaimerIntro, disclaimerLink, primary, onPrimary, state.isLoading, onShowDisclaimer) {
        buildAnnotatedString {
            withStyle(style = SpanStyle(color = primary)) {
                append(disclaimerIntro)
            }
            // The listener reads isLoading from the state captured when the text was built and
            // ignores taps while loading; isLoading being a remember key keeps that capture
            // current.
            withLink(
                LinkAnnotation.Clickable(
                    tag = disclaimerLink,
                    styles = TextLinkStyles(style = SpanStyle(color = onPrimary)),
                    linkInteractionListener = { if (!state.isLoading) onShowDisclaimer() }
                )
            ) {
                append(disclaimerLink)
            }
        }
    }

    // The top bar stays in place while content scrolls; it gets scroll events through the Column's
    // nestedScroll connection below.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    val screenScroll = ScreenScroll(rememberScreenScope(), rememberScrollState())
    val backgroundColor = colorResource(R.color.screen_background)

    Scaffold(
        topBar = { ExtendCoverTopBar(onBackPress = onBackPress, scrollBehavior = scrollBehavior) },
        containerColor = backgroundColor
    ) { contentPadding ->
        Column(
            modifier = modifier
                .padding(contentPadding)
                .nestedScroll(scrollBehavior.nestedScrollConnection)
        ) {
            ExtendCoverForm(
                state = state,
                screenScroll = screenScroll,
                onDateClick = onDateClick,
                onPayClick = onPayClick
            )

            // Arguments are positional: isDocumentOpened fills shouldShowScreen, which only
            // reaches DocumentStatusIcon, and isDocumentAvailable fills isLoading, which gates the
            // row's click.
            DisclaimerSheet(state.document, state.isDocumentOpened, state.isDocumentAvailable, onShowDocument)

            Text(text = titleText)
        }
    }
}
