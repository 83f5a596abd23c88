/*
 * Builds the Compose UI for a product info search screen. SearchScreen lays out a Scaffold whose
 * top bar and content share one scroll behavior, and it shows a centered spinner on top while
 * loading. The list content is handed to ProductInfoContent, which emits the rows into a
 * LazyColumn. MarkdownLinkText turns inline [text](url) links into clickable spans, and
 * HtmlContentView renders HTML through a platform TextView. The remaining composables are
 * stateless cards and an empty-state view that only forward their arguments and click callbacks.
 */
@file:JvmName("SearchComposables")

package app.productinfo

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

// Matches markdown links of the form [text](url)
private val markdownLinkRegex = Regex("\\[(.*?)]\\((.*?)\\)")

/**
 * Centers a primary-tinted icon above a message, spaced by the retry_error_spacing dimension, for
 * when a search has no results.
 */
@Composable
fun EmptyStateView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.retry_error_spacing)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative with a null content description, so the text below carries the
        // meaning for accessibility.
        Image(
            painter = painterResource(R.drawable.ic_product_info_search_empty),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.retry_error_icon_size)),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
        )
        Text(
            text = stringResource(R.string.product_info_search_empty),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Adds no logic of its own: it forwards every argument to ProductInfoContent under new names, with
 * onProductItemClick as sectionContent, onChangeCoverClick as panelAction and onNavigateToUrl as
 * footerAction. The spacing is passed as Dp.value, a bare float, so 8.dp arrives as 8f.
 */
@Composable
internal fun ProductListContent(
    lazyListState: LazyListState,
    spacing: Dp,
    header: ProductInfoHeader,
    showHeader: Boolean,
    items: List<ProductInfoSection>,
    panel: ProductInfoPanel?,
    footer: ProductInfoFooter,
    showFooter: Boolean,
    onProductItemClick: (ProductInfoItem, View) -> Unit,
    onChangeCoverClick: (String?) -> Unit,
    modifier: Modifier = Modifier,
    onNavigateToUrl: (String?) -> Unit,
) {
    // Padding taken from the IME insets lets the last rows scroll above the soft keyboard while it
    // is open; with the keyboard hidden this padding is zero.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = WindowInsets.ime.asPaddingValues(),
    ) {
        // ProductInfoContent adds the header, section, item, panel, footer and spacer rows to this list.
            ProductInfoContent(
                header = header,
                showHeader = showHeader,
                sectionContent = onProductItemClick,
                items = items,
                panel = panel,
                footer = footer,
                showFooter = showFooter,
                panelAction = onChangeCoverClick,
                footerAction = onNavigateToUrl,
                spacerHeight = spacing.value,
            ).invoke(this)
    }
}

/**
 * Shows only the link text, not the brackets or URL, and a click passes the captured URL to the
 * callback. For example, "See [docs](x) now" becomes "See " as plain text, "docs" as a link that
 * calls onNavigateToUrl("x"), and " now" as plain text.
 */
@Composable
fun MarkdownLinkText(
    text: String,
    modifier: Modifier,
    onNavigateToUrl: (String) -> Unit,
) {
    val linkColor = colorResource(R.color.pin_alert_icon_tint)
    val textColor = MaterialTheme.colorScheme.onSurfaceVariant
    // Keyed on text, colors and callback, so the regex scan runs once per distinct input rather
    // than on every recomposition.
    val annotatedText = remember(text, linkColor, textColor, onNavigateToUrl) {
        buildAnnotatedString {
            // lastIndex is the first character of text not yet appended; each branch below appends
            // from here.
            var lastIndex = 0
            // findAll returns non-overlapping matches from left to right. The lazy groups make
            // "[a](b) [c](d)" yield two links instead of one match spanning both.
            for (match in markdownLinkRegex.findAll(text)) {
                val range = match.range
                // Neither group is optional, so both are set on every match and the empty-string
                // fallbacks only satisfy the nullable type; "[](u)" produces an empty clickable
                // span.
                val linkText = match.groups[1]?.value ?: ""
                val url = match.groups[2]?.value ?: ""
                // Plain text between the previous link and this one
                if (range.first > lastIndex) {
                    withStyle(SpanStyle(color = textColor)) {
                        append(text.substring(lastIndex, range.first))
                    }
                }
                withLink(
                    LinkAnnotation.Clickable(
                        tag = linkText,
                        styles = TextLinkStyles(style = SpanStyle(color = linkColor)),
                        linkInteractionListener = { onNavigateToUrl(url) },
                    ),
                ) {
                    append(linkText)
                }
                // range.last is inclusive, so adding one steps past the closing parenthesis; a
                // match spanning 4..12 sets lastIndex to 13.
                lastIndex = range.last + 1
            }
            // Appends the trailing plain text. If there are no matches, the whole string is
            // appended here; an empty string appends nothing.
            if (lastIndex < text.length) {
                withStyle(SpanStyle(color = textColor)) {
                    append(text.substring(lastIndex))
                }
            }
        }
    }
    Box(modifier = modifier) {
        Text(
            text = annotatedText,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Stacks a decorative icon, a headline-sized title and a body-sized subtitle inside an elevated
 * card, with no click handling.
 */
@Composable
fun TitledBanner(
    title: String,
    subtitle: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier,
) {
    ElevatedCard(modifier = modifier) {
        Column {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
            )
            Text(
                text = title,
                style = MaterialTheme.typography.headlineLarge,
            )
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Wires state and callbacks into the top bar and content slots. The focus manager is read here and
 * passed into the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchScreen(
    state: ProductInfoState,
    focusRequester: FocusRequester,
    lazyListState: LazyListState,
    onBackPress: () -> Unit,
    onRetry: () -> Unit,
    onSearchFieldLoaded: () -> Unit,
    onSearchStateChange: () -> Unit,
    onSearchTextChange: (String) -> Unit,
    onProductItemClick: (ProductInfoItem, View) -> Unit,
    onChangeCoverClick: (String?) -> Unit,
    onNavigateToUrl: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same scroll behavior instance goes to both slots, so the pinned top bar can react to
    // scrolling in the content.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val focusManager = LocalFocusManager.current
    Box(modifier = modifier) {
        Scaffold(
            topBar = {
                SearchTopBar(
                    scrollBehavior,
                    state,
                    focusRequester,
                    onSearchFieldLoaded,
                    onSearchTextChange,
                    onBackPress,
                    onSearchStateChange,
                )
            },
            containerColor = colorResource(R.color.screen_background),
            content = { paddingValues ->
                SearchContent(
                    state,
                    paddingValues,
                    onRetry,
                    scrollBehavior,
                    lazyListState,
                    onProductItemClick,
                    onChangeCoverClick,
                    onNavigateToUrl,
                    focusManager,
                )
            },
        )
        // Drawn after the Scaffold inside the Box, so it sits on top of it; an error state hides
        // the spinner even while isLoading is still true.
        if (state.isLoading && !state.hasError) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * The only interactive element is the text button, which calls onButtonClick; the icon is
 * decorative.
 */
@Composable
fun ActionCard(
    title: String,
    body: String,
    buttonText: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    onButtonClick: () -> Unit,
) {
    ElevatedCard(modifier = modifier) {
        Column {
            Icon(painter = painterResource(iconRes), contentDescription = null)
            Text(text = title, style = MaterialTheme.typography.titleLarge)
            Text(text = body, style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = onButtonClick) {
                Text(text = buttonText)
            }
        }
    }
}

/**
 * factory builds the TextView once, and update runs after that and again when inputs change.
 * Because update sets every property again, new html, title, icon or url values reach the existing
 * view.
 */
@Composable
fun HtmlContentView(
    html: String,
    title: String,
    url: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    onNavigateToUrl: (String) -> Unit,
) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // Compact mode separates block-level HTML elements with single line breaks.
                text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
                contentDescription = title
                // The icon is placed at the left edge, and zero means no drawable on the top,
                // right and bottom.
                setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                // The whole view is one click target that always opens the given url.
                setOnClickListener { onNavigateToUrl(url) }
            }
        },
        update = { view ->
            view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            view.contentDescription = title
            view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            view.setOnClickListener { onNavigateToUrl(url) }
        },
        modifier = modifier,
    )
}
