/*
 * Builds a plan change screen from an AgrUpdateState. The state's tiers become radio items, the
 * current selection is found by id, and a learn-more sentence is assembled with a clickable span.
 * The scrolling column shows an optional retry button, then PlanNotice with the current tier and
 * premium details, then TierSectionContent with the radio list, the learn-more text and a submit
 * button. No selection is held locally: choices go up through onTierChange as ids, and the radio
 * moves only once state.selectedTier changes. While isLoading is true, the radios and submit are
 * disabled and the details are replaced by a spinner.
 */
package app.adapter.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import agr.update.result.AgrUpdateState
import agr.update.result.TitleValue as TierTitle
import app.ui.cards2.RadioButtonItem
import app.ui2.RadioButtonColumn
import app.ui2.Section

object PlanScreens {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PlanScreen(
        state: AgrUpdateState,
        onBackPress: () -> Unit,
        onSubmit: () -> Unit,
        onTierChange: (tierId: String) -> Unit,
        onLearnMoreClick: () -> Unit,
        onRetry: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The pinned bar reacts to the column's scrolling through the nestedScroll modifier below.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
        val scrollState = rememberScrollState()
        // The colours are read here rather than inside remember because the remember calculation
        // is not composable. They also serve as keys, so a theme change rebuilds the annotated
        // text.
        val onSurfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant
        val primary = MaterialTheme.colorScheme.primary

        val tiers = remember(state.tierData?.tiers) {
            // A null tierData or a null tier list gives an empty list. The mapping reruns only
            // when the tier list reference changes.
            state.tierData?.tiers?.map { RadioButtonItem(id = it.id, label = it.title) } ?: emptyList()
        }
        // Returns null when no tier id equals state.selectedTier. For example, a selectedTier of
        // "b" with tiers "a" and "c" leaves every radio unselected.
        val selectedTier = remember(tiers, state.selectedTier) { tiers.firstOrNull { it.id == state.selectedTier } }

        // The strings are resolved outside remember for the same reason as the colours, and are
        // keys so a locale change rebuilds the text.
        val learnMorePrefix = stringResource(R.string.agr_update_learn_more_prefix)
        val learnMoreLabel = stringResource(R.string.agr_update_learn_more_link)
        // Plain prefix, a clickable "learn more" link and a closing period
        val learnMoreText = remember(
            state.tierData?.wrongPickedTierLearnMoreLink,
            onLearnMoreClick,
            onSurfaceVariant,
            primary,
            learnMorePrefix,
            learnMoreLabel
        ) {
            // If the prefix were "Not sure? " and the label "Learn more", the result would read
            // "Not sure? Learn more." with only "Learn more" clickable and drawn in the primary
            // colour.
            buildAnnotatedString {
                withStyle(SpanStyle(color = onSurfaceVariant)) {
                    append(learnMorePrefix)
                }
                // Clicking calls onLearnMoreClick rather than opening a URL. learnMoreLink only
                // serves as a remember key, and the label text doubles as the tag.
                withLink(
                    LinkAnnotation.Clickable(
                        tag = learnMoreLabel,
                        styles = TextLinkStyles(style = SpanStyle(color = primary)),
                        linkInteractionListener = { onLearnMoreClick() }
                    )
                ) {
                    append(learnMoreLabel)
                }
                withStyle(SpanStyle(color = onSurfaceVariant)) {
                    append(".")
                }
            }
        }

        val backgroundColor = colorResource(R.color.screen_background)
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.plan_title)) },
                    navigationIcon = {
                        IconButton(onClick = onBackPress) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    scrollBehavior = scrollBehavior
                )
            },
            containerColor = backgroundColor,
            content = { innerPadding ->
                Column(
                    modifier = modifier
                        .padding(innerPadding)
                        .nestedScroll(scrollBehavior.nestedScrollConnection)
                        .verticalScroll(scrollState)
                ) {
                    val tierData = state.tierData
                    // The retry button appears above the normal content, which is still drawn
                    // underneath it.
                    if (state.showError) {
                        TextButton(onClick = onRetry) {
                            Text(stringResource(R.string.generic_retry))
                        }
                    }
                    // A missing tierData shows an empty current-tier line. Only the details that
                    // are TierTitle entries are listed; other detail types are dropped.
                    PlanNotice(
                        title = tierData?.currentTier.orEmpty(),
                        isLoading = state.isLoading,
                        subtitle = state.premiumInfo?.infoText,
                        tiers = state.premiumInfo?.details?.filterIsInstance<TierTitle>()
                    )
                    // RadioButtonColumn reports the whole item, and only its id is forwarded to
                    // the caller.
                    TierSectionContent(
                        isLoading = state.isLoading,
                        tiers = tiers,
                        selectedTier = selectedTier,
                        onTierChange = { onTierChange(it.id) }
                    )
                    Text(learnMoreText)
                    // Submit depends only on loading, not on whether a tier is selected.
                    Button(onClick = onSubmit, enabled = !state.isLoading) {
                        Text(stringResource(R.string.plan_submit))
                    }
                }
            }
        )
    }

    @Composable
    private fun PlanNotice(
        title: String,
        isLoading: Boolean,
        subtitle: String?,
        tiers: List<TierTitle>?
    ) {
        // The current tier row is always drawn, even while loading.
        ListItem(
            headlineContent = { Text(stringResource(R.string.plan_current_tier)) },
            supportingContent = { Text(title) }
        )

        // Shown while loading or when there is nothing to list
        if (isLoading || tiers.isNullOrEmpty()) {
            // This row shows a spinner while loading. Otherwise the "no tiers" text appears only
            // when the list is null or empty.
            ListItem(
                headlineContent = { Text(stringResource(R.string.plan_available_tiers)) },
                supportingContent = {
                    if (isLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    } else {
                        Text(stringResource(R.string.plan_no_tiers))
                    }
                }
            )
        }

        if (!isLoading) {
            // While loading, the tier details and the subtitle are hidden. An empty list simply
            // adds no rows here.
            tiers?.forEach { tier ->
                ListItem(
                    headlineContent = { Text(tier.title) },
                    supportingContent = { Text(tier.value) }
                )
            }
            if (subtitle != null) {
                Text(
                    subtitle,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.extend_cover_fab_margin))
                        .padding(
                            bottom = dimensionResource(R.dimen.section_vertical_padding),
                            top = dimensionResource(R.dimen.feed_buttons_side_margin)
                        ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    @Composable
    private fun TierSectionContent(
        isLoading: Boolean,
        tiers: List<RadioButtonItem>,
        selectedTier: RadioButtonItem?,
        onTierChange: (RadioButtonItem) -> Unit
    ) {
        Section(stringResource(R.string.agr_update_tier_section), false)
        // The radio list gets the full list and the looked-up selection, which may be null, and is
        // disabled while loading.
        RadioButtonColumn(
            tiers,
            selectedTier,
            onTierChange,
            enabled = !isLoading
        )
    }
}
