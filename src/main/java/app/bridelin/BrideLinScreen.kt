/*
 * Builds a screen from BrideLinState. BrideLinScreen remembers the scroll, loading and layout
 * state, picks the overflow menu entry, and hosts a Scaffold whose body animates on state.isReady.
 * BrideLinContent, reached through BrideLinAnimatedContent, measures the available width to choose
 * one scrolling column or two side-by-side panes. These hold BrideLinHeader and ClaimCard, with a
 * Next button below. The layout flag that BrideLinContent writes is read back by BrideLinScreen on
 * its next recomposition to choose the active scroll binder.
 */
package app.bridelin

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.cards2.CardContentType
import app.ui.cards2.ScrollStateBinder
import app.ui2.AppCard
import app.ui2.AppTopBar
import app.ui2.BodyText
import app.ui2.IconHeading
import app.ui2.overflowMenuIcon
import app.ui2.rememberLoadingState
import app.ui2.rememberScrollTracker
import au.com.valdevan.common.composable.CardBodyData
import au.com.valdevan.common.composable.CardButtonData
import au.com.valdevan.common.composable.CardImage
import au.com.valdevan.common.composable.OverflowMenuItem
import au.com.valdevan.domain.model.ActionV2
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.nestedscroll.nestedScroll

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrideLinScreen(
    state: BrideLinState,
    onBackPress: () -> Unit,
    onNextClick: () -> Unit,
    onCardClick: () -> Unit,
    onContactUsClick: () -> Unit,
    onChatClick: () -> Unit,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    // In these files isLoading is only read, to disable the Next button.
    val isLoading = rememberLoadingState()
    // The pinned behaviour keeps the bar in place while its nestedScrollConnection, attached by
    // every pane, tracks content scroll.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // rememberSaveable keeps the flag across configuration changes, but BrideLinContent overwrites
    // it from the measured width whenever it composes. The saved value therefore only decides
    // activeScrollState until that first write.
    val isInSelectionMode = rememberSaveable { mutableStateOf(false) }
    // The binder call itself is not remembered; only the tracker and scroll state passed into it
    // are.
    val scrollState1 = ScrollStateBinder(rememberScrollTracker(), rememberScrollState())
    val scrollState2 = ScrollStateBinder(rememberScrollTracker(), rememberScrollState())

    // Outside selection mode the binder whose tracker reports the smallest value is used
    val activeScrollState = if (isInSelectionMode.value)
        // In the single column only scrollState1 is attached to a scrolling column, so it alone
        // decides the Next bar's shadow. In two-pane mode, tracker values 40 and 0 select
        // scrollState2, and on a tie minBy keeps the first, scrollState1.
        scrollState1
    else
        listOf(scrollState1, scrollState2).minBy { it.tracker.state.value }
    // While data is null (loading or error), the comparison with true fails and the contact-us
    // entry is used; only the chat entry carries the extra text label.
    val overFlowMenuItemsList = if (state.data?.isChatEnabled == true) {
        OverflowMenuItem(
            text = stringResource(R.string.need_help),
            overflowItemText = stringResource(R.string.chat_with_us),
            icon = overflowMenuIcon(),
            onMenuItemClick = onChatClick
        )
    } else {
        OverflowMenuItem(
            overflowItemText = stringResource(R.string.need_help),
            icon = overflowMenuIcon(),
            onMenuItemClick = onContactUsClick
        )
    }
    // paddingValues carry the top bar height and bottom inset; they are forwarded so the content
    // pads its top and the Next button its bottom.
    Scaffold(
        topBar = {
            AppTopBar(
                onBackPress = onBackPress,
                scrollBehavior = scrollBehavior,
                overflowMenuItem = overFlowMenuItemsList
            )
        },
        containerColor = colorResource(R.color.black1)
    ) { paddingValues ->
        AnimatedContent(targetState = state.isReady) { isReady ->
            BrideLinAnimatedContent(
                isReady = isReady,
                paddingValues = paddingValues,
                state = state,
                onNextClick = onNextClick,
                activeScrollState = activeScrollState,
                isInSelectionMode = isInSelectionMode,
                modifier = modifier,
                scrollState1 = scrollState1,
                scrollBehavior = scrollBehavior,
                onCardClick = onCardClick,
                scrollState2 = scrollState2,
                isLoading = isLoading,
                onRetry = onRetry
            )
        }
    }
}

/**
 * Only the card's button calls onClick; the card itself gets no click handler here.
 */
@Composable
private fun ClaimCard(
    onClick: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.digital_claim_card),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
        AppCard(
            cardContentType = CardContentType.ImageTop,
            cardBodyData = CardBodyData(
                title = stringResource(R.string.Access_your_digital_claim_card),
                body = stringResource(R.string.No_need_to_carry_a_separate_digital_card)
            ),
            cardImage = CardImage(null, imageResource = R.drawable.card),
            cardButtonData = CardButtonData(
                secondaryCta = ActionV2(
                    actionTitle = stringResource(R.string.add_to_wallet)
                ),
                onButtonClick = { onClick() }
            )
        )
    }
}

/**
 * The 16dp under the heading and the 16dp above the subtitle add up to a 32dp gap between them;
 * the body follows 8dp below the subtitle.
 */
@Composable
private fun BrideLinHeader(
    title: String,
    subtitle: String,
    body: String,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        IconHeading(
            text = title,
            modifier = Modifier.padding(bottom = 16.dp),
            icon = Icons.Outlined.Checklist
        )
        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        BodyText(
            text = body,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        )
    }
}

/**
 * The ready screen's body, written from its call in BrideLinAnimatedContent and the eleven
 * arguments of the kind 0 BrideLinContentLambda (same order, its two-pane layout); the 600dp
 * breakpoint is a guess. Below it one column, scrolled by scrollState1, holds the header and the
 * claim card; from it the header and the card stand in two panes scrolled by scrollState1 and
 * scrollState2. isInSelectionMode records whether the single column shows. Each column's scroll
 * drives the top bar's behaviour and is recorded by its binder. The Next button below calls
 * onNextClick; it is disabled while isLoading is set, and lifted while activeScrollState can still
 * scroll forward.
 */
/** A pane of the content: scrolled by [binder], its scroll also collapsing the top bar. */
@OptIn(ExperimentalMaterial3Api::class)
private fun Modifier.pane(scrollBehavior: TopAppBarScrollBehavior, binder: ScrollStateBinder) = this
    .nestedScroll(scrollBehavior.nestedScrollConnection)
    .nestedScroll(binder.scrollGuard)
    .verticalScroll(binder.scrollState.scrollState)
    .padding(24.dp)

/**
 * This must be called inside BoxWithConstraints because it reads maxWidth from that receiver
 * scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxWithConstraintsScope.BrideLinContent(
    state: BrideLinState,
    onNextClick: () -> Unit,
    paddingValues: PaddingValues,
    activeScrollState: ScrollStateBinder,
    isInSelectionMode: MutableState<Boolean>,
    modifier: Modifier,
    scrollState1: ScrollStateBinder,
    scrollBehavior: TopAppBarScrollBehavior,
    onCardClick: () -> Unit,
    scrollState2: ScrollStateBinder,
    isLoading: MutableState<Boolean>
) {
    // The write happens during composition, and BrideLinScreen reads this flag, so a change
    // recomposes it with a new activeScrollState. For example, a maxWidth of 599.dp gives true and
    // 600.dp gives false.
    isInSelectionMode.value = maxWidth < 600.dp
    val data = state.data
    // The scrolling area takes weight 1f, so the Next surface keeps its natural height pinned at
    // the bottom.
    Column(modifier = Modifier.fillMaxSize()) {
        if (isInSelectionMode.value) {
            // The caller's modifier comes first, then weight and size, then pane. The scroll and
            // the 24dp padding therefore apply inside the space the column is given.
            Column(
                modifier = modifier.weight(1f).fillMaxWidth().pane(scrollBehavior, scrollState1)
            ) {
                // The header is skipped while data is null, but the claim card still shows because
                // it needs no data.
                if (data != null) {
                    BrideLinHeader(data.title, data.subtitle, data.body, Modifier.fillMaxWidth())
                }
                ClaimCard(onClick = onCardClick, modifier = Modifier.fillMaxWidth().padding(top = 32.dp))
            }
        } else {
            // Both panes weigh 1f, so each takes half the row width. Each also gets the caller's
            // modifier and its own binder, so the two scroll independently.
            Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                Column(
                    modifier = modifier.weight(1f).fillMaxHeight().pane(scrollBehavior, scrollState1)
                ) {
                    if (data != null) {
                        BrideLinHeader(data.title, data.subtitle, data.body, Modifier.fillMaxWidth())
                    }
                }
                Column(
                    modifier = modifier.weight(1f).fillMaxHeight().pane(scrollBehavior, scrollState2)
                ) {
                    // There is no top padding here, unlike in the single column, because the card
                    // starts its own pane.
                    ClaimCard(onClick = onCardClick, modifier = Modifier.fillMaxWidth())
                }
            }
        }
        // The shadow shows only while the active column has content left below. For example, it is
        // 3dp while partway scrolled and 0dp at the end or when everything fits.
        Surface(
            shadowElevation = if (activeScrollState.scrollState.scrollState.canScrollForward) 3.dp else 0.dp
        ) {
            // The scaffold's bottom padding is added on top of the 16dp vertical padding; with a
            // bottom padding of 0, the button sits 16dp above the edge.
            Button(
                onClick = onNextClick,
                enabled = !isLoading.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .padding(bottom = paddingValues.calculateBottomPadding())
            ) {
                Text(text = stringResource(R.string.next))
            }
        }
    }
}
