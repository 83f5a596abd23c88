/*
 * Composables for the rows of the product info list and for the search screen's top bar and body.
 * Each row function wraps one shared widget at full width and passes its taps on through a
 * callback. SearchTopBar shows either a title or a text field, chosen by state.isSearching.
 * SearchContent uses the same state to choose between a retry button, an empty box, the
 * empty-state view and ProductListContent. When it shows the list, it passes the filtered sections
 * (or, if there are none, all of the data's sections) and clears focus before it forwards an item
 * tap.
 */
package app.productinfo

import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import au.com.valdevan.R

/** The product info list's header row: the cover's icon, title and subtitle. */
@Composable
internal fun Header(@DrawableRes icon: Int, title: String, subtitle: String) {
    // The icon moves to third place in this call, because TitledBanner takes the title and
    // subtitle first.
    TitledBanner(title, subtitle, icon, Modifier.fillMaxWidth())
}

/** A section's title row; sections after the first stand apart from the rows above. */
@Composable
internal fun Section(section: ProductInfoSection, index: Int) {
    // Only the first section (index 0) has no top padding. For example, index 2 gets 16.dp, which
    // sets it apart from the item rows above it.
    Text(
        text = section.title,
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(top = if (index == 0) 0.dp else 16.dp),
    )
}

/** One item row; a tap hands the item and the tapped view on. */
@Composable
internal fun Item(item: ProductInfoItem, onClick: (ProductInfoItem, View) -> Unit) {
    // This is the View hosting the whole composition, not a view of this row, so every row passes
    // the same host view to onClick.
    val view = LocalView.current
    // A null subtitle is shown as an empty string.
    HtmlContentView(item.id, item.heading, item.subtitle ?: "", item.icon, Modifier.fillMaxWidth()) { onClick(item, view) }
}

/** The panel row: its button hands the panel's action value on. */
@Composable
internal fun Panel(panel: ProductInfoPanel, onAction: (String?) -> Unit) {
    // The action's rawValue is passed as a nullable String, so onAction has to accept null.
    ActionCard(panel.title, panel.body, panel.button, panel.icon, Modifier.fillMaxWidth()) { onAction(panel.action.rawValue) }
}

/** The footer row: its text with links. */
@Composable
internal fun Footer(footer: ProductInfoFooter, onLinkClick: (String?) -> Unit) {
    // Link taps reach onLinkClick as a nullable String.
    MarkdownLinkText(footer.content, Modifier.fillMaxWidth(), onLinkClick)
}

/** The search screen's bar: back, the title or the search field, and the search toggle. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    state: ProductInfoState,
    focusRequester: FocusRequester,
    onSearchFieldLoaded: () -> Unit,
    onSearchTextChange: (String) -> Unit,
    onBackPress: () -> Unit,
    onSearchStateChange: () -> Unit,
) {
    TopAppBar(
        title = {
            if (state.isSearching) {
                // The field shows state.searchableText, so typed text appears only once
                // onSearchTextChange feeds it back through the state. onGloballyPositioned runs
                // after each layout pass, but onSearchFieldLoaded is called only while
                // state.searchFieldLoaded is false.
                TextField(
                    value = state.searchableText,
                    onValueChange = onSearchTextChange,
                    singleLine = true,
                    modifier = Modifier.focusRequester(focusRequester)
                        .onGloballyPositioned { if (!state.searchFieldLoaded) onSearchFieldLoaded() },
                )
            } else {
                // The title is empty until the data has loaded.
                Text(state.data?.title ?: "")
            }
        },
        navigationIcon = { IconButton(onClick = onBackPress) { Icon(Icons.Filled.ArrowBack, null) } },
        actions = {
            IconButton(onClick = onSearchStateChange) {
                // The same button opens and closes the search, and its icon shows which of the two
                // a tap will do.
                Icon(if (state.isSearching) Icons.Filled.Close else Icons.Filled.Search, null)
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/** The search screen's body: retry on error, nothing before data, the empty view for a search without hits, else the list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchContent(
    state: ProductInfoState,
    paddingValues: PaddingValues,
    onRetry: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    lazyListState: LazyListState,
    onProductItemClick: (ProductInfoItem, View) -> Unit,
    onChangeCoverClick: (String?) -> Unit,
    onNavigateToUrl: (String?) -> Unit,
    focusManager: FocusManager,
) {
    // Every branch below gets this modifier, so each one keeps the scaffold padding and feeds
    // scrolling into the top bar's scroll behaviour.
    val modifier = Modifier.padding(paddingValues).nestedScroll(scrollBehavior.nestedScrollConnection)
    val data = state.data
    // The order of the branches decides which view wins. An error shows the retry button even when
    // data exists, and the check for missing data comes before the search checks.
    when {
        state.hasError -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            TextButton(onClick = onRetry) { Text(stringResource(R.string.retry_action)) }
        }
        // While there is no data and no error, the padded area stays blank.
        data == null -> Box(modifier)
        // During a search, a null or empty displaySections shows the empty view. Outside a search,
        // a null displaySections falls back to data.sections in the list below.
        state.isSearching && state.displaySections.isNullOrEmpty() -> EmptyStateView(modifier)
        else -> ProductListContent(
            lazyListState,
            0.dp,
            data.header,
            !state.isSearching,
            state.displaySections ?: data.sections,
            data.panel,
            data.footer,
            !state.isSearching,
            { item, view ->
                focusManager.clearFocus()
                // Focus is cleared first, so the search field no longer holds it when the tap is
                // handled.
                onProductItemClick(item, view)
            },
            onChangeCoverClick,
            modifier,
            onNavigateToUrl,
        )
    }
}
