/*
 * One class renders four screens, chosen by kind: the policy list (0), notification settings (1),
 * the result details body (2), and the result screen wrapper (3, which invoke handles in its else
 * branch). Each public constructor sets kind and fills only the fields its screen reads; every
 * other field stays null, and invoke force-unwraps just the fields its branch needs. For kinds 0,
 * 1 and 3 the argument to invoke is the scaffold padding; for kind 2 it is a
 * BoxWithConstraintsScope. Kind 0 hands each AnimatedContent frame to MainContentAnimation. Kind 3
 * wraps a BoxWithConstraints, builds a kind-2 instance inside it, and invokes that instance with
 * the box scope, passing its own padding along.
 */
package app.card.policy

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.notifications.NotificationConfigContent
import app.notifications.NotificationSettingsItems
import app.notifications.settings.NotificationSettingsState
import app.result.ResultDetails
import app.result.ResultDetailsContent
import app.result.ResultState
import app.scaffold.ScreenScaffoldState
import app.scroll.NestedScrollHolder
import app.ui2.AnchoredScrollContainer
import app.ui2.DataContent
import app.ui2.RetryErrorContent
import app.ui2.SectionHeader

/**
 * The constructor is private so that only the four public constructors below can pair a kind with
 * a set of fields. A field one of those constructors leaves out is null, and invoke throws
 * NullPointerException if a branch unwraps it.
 */
internal class ScreenContentLambda private constructor(
    // selects which screen content this instance renders
    private val kind: Int,
    private val policyState: PolicyListState? = null,
    private val settingsState: NotificationSettingsState? = null,
    private val details: ResultDetails? = null,
    private val resultState: ResultState? = null,
    private val modifier: Modifier? = null,
    private val scaffoldState: ScreenScaffoldState? = null,
    private val nestedScrollHolder: NestedScrollHolder? = null,
    private val footnote: String? = null,
    private val items: List<Any>? = null,
    private val onSelect: ((Any) -> Unit)? = null,
    private val onAction: (() -> Unit)? = null,
    private val onSecondaryAction: (() -> Unit)? = null,
    private val onTertiaryAction: (() -> Unit)? = null,
    private val onItemClick: (() -> Unit)? = null,
    private val onRetry: (() -> Unit)? = null,
    private val padding: PaddingValues? = null,
    private val animationState: MutableState<Boolean>? = null
) {

    /**
     * Kind 0 builds the policy list. Here onAction becomes the click handler of the update button
     * inside MainContentAnimation.
     */
    constructor(
        policyState: PolicyListState,
        modifier: Modifier,
        scaffoldState: ScreenScaffoldState,
        nestedScrollHolder: NestedScrollHolder,
        onAction: () -> Unit,
        items: List<Any>,
        onSelect: (Any) -> Unit,
        animationState: MutableState<Boolean>,
        onRetry: () -> Unit
    ) : this(
        kind = 0,
        policyState = policyState,
        modifier = modifier,
        scaffoldState = scaffoldState,
        nestedScrollHolder = nestedScrollHolder,
        onAction = onAction,
        items = items,
        onSelect = onSelect,
        animationState = animationState,
        onRetry = onRetry
    )

    /**
     * Kind 1 builds the notification settings screen. The footnote may be null, and it is handed
     * unchanged to the footnote AnimatedContent as its target state.
     */
    constructor(
        settingsState: NotificationSettingsState,
        onRetry: () -> Unit,
        modifier: Modifier,
        footnote: String?,
        onAction: () -> Unit,
        onItemClick: () -> Unit,
        onTertiaryAction: () -> Unit,
        onSelect: (Any) -> Unit,
        animationState: MutableState<Boolean>
    ) : this(
        kind = 1,
        settingsState = settingsState,
        onRetry = onRetry,
        modifier = modifier,
        footnote = footnote,
        onAction = onAction,
        onItemClick = onItemClick,
        onTertiaryAction = onTertiaryAction,
        onSelect = onSelect,
        animationState = animationState
    )

    /**
     * Kind 2 builds the result details body. It reads only the bottom inset of padding, which it
     * passes to DataContent; the top inset has already been applied by the kind-3 wrapper.
     */
    constructor(
        scaffoldState: ScreenScaffoldState,
        nestedScrollHolder: NestedScrollHolder,
        details: ResultDetails,
        onAction: () -> Unit,
        resultState: ResultState,
        onSecondaryAction: () -> Unit,
        onTertiaryAction: () -> Unit,
        padding: PaddingValues,
        animationState: MutableState<Boolean>
    ) : this(
        kind = 2,
        scaffoldState = scaffoldState,
        nestedScrollHolder = nestedScrollHolder,
        details = details,
        onAction = onAction,
        resultState = resultState,
        onSecondaryAction = onSecondaryAction,
        onTertiaryAction = onTertiaryAction,
        padding = padding,
        animationState = animationState
    )

    /**
     * Kind 3 builds the result screen. It takes no details argument; instead, invoke reads
     * resultState.details each time it composes.
     */
    constructor(
        resultState: ResultState,
        modifier: Modifier,
        scaffoldState: ScreenScaffoldState,
        nestedScrollHolder: NestedScrollHolder,
        onAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onTertiaryAction: () -> Unit,
        animationState: MutableState<Boolean>,
        onRetry: () -> Unit
    ) : this(
        kind = 3,
        resultState = resultState,
        modifier = modifier,
        scaffoldState = scaffoldState,
        nestedScrollHolder = nestedScrollHolder,
        onAction = onAction,
        onSecondaryAction = onSecondaryAction,
        onTertiaryAction = onTertiaryAction,
        animationState = animationState,
        onRetry = onRetry
    )

    /**
     * The argument is typed Any so that one invoke can accept either padding or a box scope. If
     * the value does not match what the kind expects, the as cast throws ClassCastException.
     */
    @Composable
    operator fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val padding = arg as PaddingValues
                val uiState = policyState!!
                // AnimatedContent switches between the list and the loading/error layout whenever
                // hasContent changes. A new MainContentAnimation is built for each frame from the
                // current fields, and it receives the frame's hasContent value.
                AnimatedContent(
                    targetState = uiState.hasContent,
                    label = "Main content animation"
                ) { hasContent ->
                    MainContentAnimation(
                        modifier!!,
                        padding,
                        scaffoldState!!,
                        nestedScrollHolder!!,
                        uiState,
                        onAction!!,
                        items!!,
                        onSelect!!,
                        animationState!!,
                        onRetry!!
                    )(this, hasContent)
                }
            }
            1 -> {
                val padding = arg as PaddingValues
                val settings = settingsState!!
                // The full-screen spinner appears only on a first load, when nothing is loaded yet
                // and there is no error. A reload after data or an error shows a thin bar below
                // the top inset instead. For example, isLoading=true with isLoaded=true shows the
                // bar.
                if (settings.isLoading) {
                    if (!settings.isLoaded && !settings.hasError) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                        }
                    } else {
                        LinearProgressIndicator(
                            modifier = Modifier.fillMaxWidth().padding(top = padding.calculateTopPadding())
                        )
                    }
                }
                // The error view and the progress indicators are emitted as siblings of the
                // settings Column, not in place of it. How they are placed therefore depends on
                // the layout that calls invoke.
                if (settings.hasError) {
                    RetryErrorContent(
                        modifier = Modifier.fillMaxSize(),
                        onRetry = onRetry!!
                    )
                }
                // The Column is always composed but stays empty until settings.isLoaded is true.
                // Loading and error states therefore show no rows, unless data was already loaded
                // before.
                Column(modifier = modifier!!.padding(top = padding.calculateTopPadding()).fillMaxSize()) {
                    if (settings.isLoaded) {
                        SectionHeader(stringResource(2132017630))
                        // The config block animates whenever settings.config changes.
                        // NotificationConfigContent also receives the whole settings state, the
                        // tertiary action, the selection callback and animationState.
                        AnimatedContent(
                            targetState = settings.config,
                            label = "Config notifications animation"
                        ) { config ->
                            NotificationConfigContent(config, settings, onTertiaryAction!!, onSelect!!, animationState!!)
                        }
                        // The content lambda comes from NotificationSettingsItems and is called
                        // with the current footnote, which can be null.
                        AnimatedContent(
                            targetState = footnote,
                            label = "Footnote animation",
                            content = NotificationSettingsItems.footnote
                        )
                        SectionHeader(null, true)
                        // list items are not clickable while loading
                        val enabled = !settings.isLoading
                        // The first row spans the full width. Its handler unwraps onAction only
                        // when the row is clicked, so a missing action fails on click rather than
                        // during composition.
                        ListItem(
                            headlineContent = NotificationSettingsItems.primaryHeadline,
                            modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = { onAction!!() }),
                            supportingContent = NotificationSettingsItems.primarySupporting,
                            trailingContent = NotificationSettingsItems.primaryTrailing
                        )
                        SectionHeader(null, true)
                        // Start and end use the same margin; the top and bottom dimensions are
                        // swapped in the matching caption after the second row.
                        Text(
                            text = stringResource(2132017438),
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.extend_cover_fab_margin),
                                top = dimensionResource(R.dimen.section_vertical_padding),
                                end = dimensionResource(R.dimen.extend_cover_fab_margin),
                                bottom = dimensionResource(R.dimen.feed_buttons_side_margin)
                            ).fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.titleSmall
                        )
                        // Clicks on this row go to onItemClick and are gated by the same enabled
                        // flag as the first row.
                        ListItem(
                            headlineContent = NotificationSettingsItems.secondaryHeadline,
                            modifier = Modifier.clickable(enabled = enabled, onClick = { onItemClick!!() }),
                            trailingContent = NotificationSettingsItems.secondaryTrailing
                        )
                        Text(
                            text = stringResource(2132017351),
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.extend_cover_fab_margin),
                                top = dimensionResource(R.dimen.feed_buttons_side_margin),
                                end = dimensionResource(R.dimen.extend_cover_fab_margin),
                                bottom = dimensionResource(R.dimen.section_vertical_padding)
                            ),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            2 -> {
                // Kind 2 must be invoked inside BoxWithConstraints. The box's maxHeight is passed
                // to ResultDetailsContent, and the scope is needed below to align the button.
                val scope = arg as BoxWithConstraintsScope
                val maxHeight = scope.maxHeight
                val details = details!!
                val screenState = resultState!!
                val scaffoldState = scaffoldState!!
                // As in the policy list, both the scaffold's and the holder's nested scroll
                // connections receive the scroll events of the details container.
                AnchoredScrollContainer(
                    modifier = Modifier.fillMaxSize()
                        .nestedScroll(scaffoldState.nestedScrollConnection)
                        .nestedScroll(nestedScrollHolder!!.connection as NestedScrollConnection),
                    scaffoldState = scaffoldState
                ) {
                    ResultDetailsContent(maxHeight, details, screenState)
                }
                // The primary button depends on the outcome. A failed result calls onAction. A
                // successful, completed result calls onSecondaryAction. A successful result that
                // is not yet completed shows the dialog_ok title and calls onTertiaryAction.
                val button = if (!details.isSuccess) {
                    ResultScreenButton(
                        title = stringResource(2132017535),
                        icon = 2131230998,
                        onClick = onAction!!
                    )
                } else if (screenState.isCompleted) {
                    ResultScreenButton(
                        title = stringResource(2132018169),
                        icon = 2131230998,
                        onClick = onSecondaryAction!!
                    )
                } else {
                    ResultScreenButton(
                        title = stringResource(R.string.dialog_ok),
                        icon = R.drawable.ic_result_button,
                        onClick = onTertiaryAction!!
                    )
                }
                // The secondary button is left out only when the result succeeded and is not yet
                // completed. For example, isSuccess=false shows the onAction primary button plus
                // this onTertiaryAction button, and isSuccess=true with isCompleted=true shows
                // onSecondaryAction plus this onTertiaryAction button.
                val secondaryButton = if (!screenState.isCompleted && details.isSuccess) {
                    null
                } else {
                    ResultScreenButton(
                        title = stringResource(2132017873),
                        icon = R.drawable.ic_retry_error,
                        onClick = onTertiaryAction!!
                    )
                }
                // Aligning the button with align(Alignment.BottomCenter) needs a BoxScope
                // receiver, which the BoxWithConstraintsScope passed in through arg provides.
                with(scope) {
                    DataContent(
                        anchoredButton = AnchoredButtonData(
                            button = button,
                            secondaryButton = secondaryButton
                        ),
                        state = scaffoldState,
                        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                        fab = if (!animationState!!.value) padding!!.calculateBottomPadding() else null
                    )
                }
            }
            else -> {
                // Kind 3 reads details from the state on every composition. While details is null,
                // the body box is not composed at all.
                val padding = arg as PaddingValues
                val screenState = resultState!!
                val details = screenState.details
                if (details != null) {
                    // Only the top inset is applied here. The nested kind-2 instance receives the
                    // full padding so it can hand the bottom inset to DataContent.
                    BoxWithConstraints(
                        modifier = modifier!!.padding(top = padding.calculateTopPadding()).fillMaxSize()
                    ) {
                        // A fresh kind-2 instance is built on each composition and invoked with
                        // this box's scope, which matches the cast its branch performs.
                        ScreenContentLambda(
                            scaffoldState!!,
                            nestedScrollHolder!!,
                            details,
                            onAction!!,
                            screenState,
                            onSecondaryAction!!,
                            onTertiaryAction!!,
                            padding,
                            animationState!!
                        )(this)
                    }
                }
                // This Column is composed whether or not details exist, as a sibling of the box.
                // The spinner and the error view can therefore appear alongside the details body,
                // and the column is empty when neither flag is set.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (screenState.isLoading) {
                        CircularProgressIndicator()
                    }
                    if (screenState.hasError) {
                        RetryErrorContent(
                            modifier = Modifier.fillMaxSize(),
                            onRetry = onRetry!!
                        )
                    }
                }
            }
        }
    }
}
