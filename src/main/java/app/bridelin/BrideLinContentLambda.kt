/*
 * Renders the claim start screen in two stages chosen by kind, with each instance acting as a
 * Compose content lambda that receives a scope, the composer and the changed flags. Kind 1 runs as
 * scaffold content. It wraps everything in an animated switch on state.isMainContentShown and
 * hands the scaffold padding and all shared state to MainContentLambda. Kind 0 runs inside
 * BoxWithConstraints and decides from the available width whether the layout is compact. It writes
 * that decision to isCompactState and lays out either one scrolling column or a row of two
 * scrolling panes, then composes the top app bar over them. Every pane also feeds the shared app
 * bar scroll connection.
 */
package app.bridelin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.appbar.AppBarContent
import app.appbar.AppBarNavigationItem
import app.behavior.ScreenScrollBehavior
import app.content.StartClaimLambda
import app.lambdas.ComposableLambdas
import app.layout.RowWeight
import app.material.AppBarScrollConnection
import app.outline.Outlines
import app.scroll.CollapsingScrollState
import app.scroll.LayoutBreakpoints
import app.summary.SummaryLambda
import app.ui2.AppBarIconVectors
import app.ui2.AppBars
import app.ui2.ContentTransitions
import app.ui2.ScrollableColumns
import app.ui2.StringResources

// kind 0: screen body inside BoxWithConstraints (single or two pane, plus the app bar);
// kind 1: scaffold content animating the main content. contentArgument holds the scaffold
// padding for kind 0 and a back action for kind 1.
class BrideLinContentLambda private constructor(
    private val kind: Int,
    private val state: BrideLinState,
    private val onNavigationClick: Function0<*>,
    private val contentArgument: Any,
    private val topBarScrollState: CollapsingScrollState,
    private val isCompactState: MutableState<Boolean>,
    private val modifier: Modifier,
    private val contentScrollState: CollapsingScrollState,
    private val scrollBehavior: ScreenScrollBehavior,
    private val onContinue: Function0<*>,
    private val sideScrollState: CollapsingScrollState,
    private val hideTopPaddingState: MutableState<Boolean>,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a kind 0 instance. The padding is stored in contentArgument and read back as
     * PaddingValues when the app bar's top padding is computed.
     */
    constructor(
        state: BrideLinState,
        onNavigationClick: Function0<*>,
        paddingValues: PaddingValues,
        topBarScrollState: CollapsingScrollState,
        isCompactState: MutableState<Boolean>,
        modifier: Modifier,
        contentScrollState: CollapsingScrollState,
        scrollBehavior: ScreenScrollBehavior,
        onContinue: Function0<*>,
        sideScrollState: CollapsingScrollState,
        hideTopPaddingState: MutableState<Boolean>,
    ) : this(
        0, state, onNavigationClick, paddingValues, topBarScrollState, isCompactState, modifier,
        contentScrollState, scrollBehavior, onContinue, sideScrollState, hideTopPaddingState
    )

    /**
     * Builds a kind 1 instance, with onBack in the contentArgument slot. Because the primary
     * constructor is private, each kind can only be paired with the argument type that its branch
     * casts to.
     */
    constructor(
        state: BrideLinState,
        onNavigationClick: Function0<*>,
        topBarScrollState: CollapsingScrollState,
        isCompactState: MutableState<Boolean>,
        modifier: Modifier,
        contentScrollState: CollapsingScrollState,
        scrollBehavior: ScreenScrollBehavior,
        onContinue: Function0<*>,
        sideScrollState: CollapsingScrollState,
        hideTopPaddingState: MutableState<Boolean>,
        onBack: Function0<*>,
    ) : this(
        1, state, onNavigationClick, onBack, topBarScrollState, isCompactState, modifier,
        contentScrollState, scrollBehavior, onContinue, sideScrollState, hideTopPaddingState
    )

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // The scope must be a BoxWithConstraintsScope, because its maxWidth drives the
                // compact decision below; any other scope makes this cast throw.
                val boxScope = scope as BoxWithConstraintsScope
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When the caller has not already said whether the scope changed, the composer is
                // asked: 4 marks it as different and 2 as the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changed(boxScope)) 4 else 2)
                }
                // The body is skipped only when the masked flags equal 18 and the composer allows
                // skipping. For example, incoming flags of 16 with an unchanged scope give 16 or 2
                // = 18 and skip, while a changed scope gives 20, which masks to 16 and recomposes.
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The result is written to shared state so that other holders of
                    // isCompactState see the same decision, and it is read back below to pick the
                    // layout.
                    val isCompact = boxScope.maxWidth < LayoutBreakpoints.compactWidth
                    isCompactState.value = isCompact
                    val baseModifier = Modifier
                    // The outer column's measure policy, key hash, composition locals and
                    // materialized modifier are gathered before the node starts, because the
                    // updater calls then apply them to that node.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(baseModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Column layout node
                    composerImpl.startReusableNode()
                    // A new layout node is created on first composition; on recomposition the
                    // existing node is reused, so only changed properties are written.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs, which avoids rewriting it on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        Outlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    val compact = isCompactState.value
                    val contentConnection = contentScrollState.nestedScrollConnection
                    if (compact) {
                        // Each branch has its own replace group with a distinct key, so switching
                        // between compact and wide replaces the other branch's content instead of
                        // reusing its slots. The start and end calls must stay paired within each
                        // branch.
                        composerImpl.startReplaceGroup(-1528155822)
                        // Compact layout is one full-size column scrolled by contentScrollState,
                        // with StartClaimLambda as its content and onContinue passed on to it.
                        // Only this branch applies the caller's modifier; the wide branch builds
                        // on a plain Modifier.
                        ScrollableColumns.column(
                            modifier.fillMaxSize()
                                .nestedScroll(contentConnection, null)
                                .nestedScroll(scrollBehavior.connection as AppBarScrollConnection, null),
                            contentScrollState, null, null, null,
                            ComposableLambdas.remember(-1451022111, StartClaimLambda(state, 4, onContinue), composer),
                            composer, 196608, 28
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1526514930)
                        // Wide layout is a full-height row, built as its own layout node nested in
                        // the outer column, that holds two panes of equal weight.
                        val rowModifier = Modifier.fillMaxHeight()
                        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                        val rowKeyHash = composerImpl.compoundKeyHash
                        val rowLocalMap = composerImpl.currentCompositionLocalMap
                        val rowMaterialized = composer.materializeModifier(rowModifier)
                        // Row layout node holding the two panes
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                            Outlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                        val rowWeight = RowWeight.instance
                        // The left pane shows SummaryLambda and uses the same contentScrollState
                        // as the compact column.
                        ScrollableColumns.column(
                            rowWeight.weighted(baseModifier, true)
                                .nestedScroll(contentConnection, null)
                                .nestedScroll(scrollBehavior.connection as AppBarScrollConnection, null),
                            contentScrollState, null, null, null,
                            ComposableLambdas.remember(706909204, SummaryLambda(4, state), composer),
                            composer, 196608, 28
                        )
                        val sideModifier = rowWeight.weighted(baseModifier, true)
                        // The right pane scrolls on its own sideScrollState and shows
                        // ClaimsContentLambda kind 0, which places the continue button here; in
                        // compact mode onContinue goes to StartClaimLambda instead.
                        ScrollableColumns.column(
                            sideModifier
                                .nestedScroll(sideScrollState.nestedScrollConnection, null)
                                .nestedScroll(scrollBehavior.connection as AppBarScrollConnection, null),
                            sideScrollState, null, null, null,
                            ComposableLambdas.remember(1858297661, ClaimsContentLambda(onContinue, 0), composer),
                            composer, 196608, 28
                        )
                        // The row node is closed before its replace group ends, mirroring the
                        // order in which they were started.
                        composerImpl.endNode()
                        composerImpl.endReplaceGroup()
                    }
                    // This closes the outer column in both branches, so the app bar below is a
                    // sibling of the column inside the box rather than its child.
                    composerImpl.endNode()
                    val fillWidth = Modifier.fillMaxWidth()
                    val alignment = Alignment.TopCenter
                    // The app bar is aligned to the top centre of the box and, because it is
                    // composed after the column, it is drawn above it.
                    val appBarModifier = with(BoxScopeInstance) { fillWidth.align(alignment) }
                    val title = StringResources.get(composer, R.string.direct_debit_card_next)
                    val navigationIcon = AppBarIconVectors.navigationIcon()
                    val isMainContentShown = state.isMainContentShown
                    val navigationItem = AppBarNavigationItem(
                        title, isMainContentShown, null, null, null, null, null, navigationIcon,
                        onNavigationClick, 124
                    )
                    val appBarContent = AppBarContent(navigationItem, null, null, 14)
                    // Reads the scaffold's top inset. This cast holds only for kind 0 instances,
                    // whose constructor stores PaddingValues here.
                    val topPadding: Dp = (contentArgument as PaddingValues).calculateTopPadding()
                    // When hideTopPaddingState is true, the app bar receives null instead of the
                    // top inset.
                    val appBarPadding: Dp? = if (!hideTopPaddingState.value) topPadding else null
                    AppBars.topBar(appBarContent, topBarScrollState, appBarModifier, appBarPadding, composer, 0)
                }
            }

            else -> {
                // Kind 1 receives the scaffold's PaddingValues as its scope, and its changed-flag
                // check follows the same 4/2 and 18 rule as kind 0.
                val paddingValues = scope as PaddingValues
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isMainContentShown = state.isMainContentShown
                    val onBack = contentArgument as Function0<*>
                    // Animates whenever state.isMainContentShown changes. The remembered
                    // MainContentLambda receives the scaffold padding, every shared state and
                    // callback, and onBack.
                    ContentTransitions.animatedContent(
                        isMainContentShown, null, null, null, "Main content animation", null,
                        ComposableLambdas.remember(
                            -522730655,
                            MainContentLambda(
                                paddingValues, state, onNavigationClick, topBarScrollState, isCompactState,
                                modifier, contentScrollState, scrollBehavior, onContinue, sideScrollState,
                                hideTopPaddingState, onBack
                            ),
                            composer
                        ),
                        composer, 1597440, 46
                    )
                }
            }
        }
        // Both kinds return Unit, because a composable content lambda has no result.
        return Unit
    }
}
