/*
 * Draws one of seven screen bodies, chosen by an integer kind that each of the seven public
 * constructors fixes at a value from 0 to 6. Each constructor stores its arguments in the same
 * nine generic slots, and the meaning of each slot depends on the kind. When invoke runs, it
 * receives the insets, the composer and the change flags, may skip the whole body, and otherwise
 * casts the slots back to the types its constructor put there. Most branches open a box node by
 * hand, place a scrollable area tied to the top bar's scroll connection, and put a bottom button
 * bar whose buttons come from the screen state. Because every cast depends on which constructor
 * built the instance, a slot holding the wrong type throws ClassCastException only when that
 * branch draws.
 */
package app.productinfo

import app.actions.ActionInvoker
import app.selmezo.SelmeZoContent
import app.selmezo.SelmeZoState
import app.bank.AccountInputState
import app.buttons.ButtonGroup
import app.buttons.ButtonModel
import app.callbacks.BoundCallback
import app.claims.forms.FormBodyContent
import app.claims.review.AnchoredButtonsContent
import app.claims.review.DirectDebitBankAccountState
import app.claims.review.EditState
import app.claims.review.SecondaryContentLambdaHolder
import app.compose.ContentLambda
import app.compose.keys.KeyHashSetter
import app.compose.lambdas.LambdaMemo
import app.compose.layout.Arrangements
import app.compose.layout.BoxPolicies
import app.compose.layout.ColumnPolicies
import app.compose.layout.InsetModifiers
import app.compose.layout.InsetValues
import app.compose.node.NodeSetters
import androidx.compose.runtime.Composer
import app.compose.runtime.NodeUpdater
import app.compose.runtime.ObservableValue
import app.compose.runtime.RememberedSlots
import app.compose.ui.Alignments
import app.compose.ui.BaseModifier
import app.compose.ui.ModifierMaterializer
import app.compose.ui.UiModifier
import app.compose.units.Distance
import app.icons.LearnMoreIcon
import app.input.FocusControl
import app.input.KeyboardController
import app.material.ProgressIndicators
import app.material.ScrollConnection
import app.search.SearchListState
import app.raltefen.TaxStatementState
import app.ui.cards2.ScrollStateBinder
import app.ui.topbar.TopBarScrollBehavior
import app.ui2.BottomButtonBar
import app.ui2.ContinueIcon
import app.ui2.RetryErrorContentKt
import app.ui2.ScrollableContent
import app.ui2.StringResources
import app.ui2.SubmitIcon
import app.ui2.TaxStatementComponents
import au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentContent
import au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentData
import au.com.valdevan.features.mycover.studentextension.StudentExtensionState

/**
 * Compose content lambda. The kind selects which screen body is drawn.
 */
class ComposeContentLambda2 private constructor(
    val kind: Int,
    val subject: Any?,
    val onContinue: () -> Unit,
    val scrollBehavior: TopBarScrollBehavior,
    val model: Any?,
    val content: Any?,
    val onAction: (Any?) -> Unit,
    val handler: Any?,
    val extra: Any?
) : ContentLambda {

    /**
     * Search screen, kind 0. The state goes to subject, onRetry to onContinue, listState to model,
     * onItemClick to content, onQueryChange to handler and focusControl to extra. Branch 0 of
     * invoke casts each slot back to exactly these types, so reordering the arguments passed to
     * the private constructor breaks that branch at runtime with a ClassCastException rather than
     * at compile time.
     */
    constructor(
        state: ProductInfoState,
        onRetry: () -> Unit,
        scrollBehavior: TopBarScrollBehavior,
        listState: SearchListState,
        onItemClick: (Any?, Any?) -> Unit,
        onAction: (Any?) -> Unit,
        onQueryChange: (Any?) -> Unit,
        focusControl: FocusControl
    ) : this(0, state, onRetry, scrollBehavior, listState, onItemClick, onAction, onQueryChange, focusControl)

    /**
     * Editing form, kind 3. The modifier lands in subject, binder in model, editState in content,
     * onFieldChange in handler and onSelect in extra. Branch 3 reads them back in this layout and
     * hands both callbacks to the form body.
     */
    constructor(
        modifier: UiModifier,
        scrollBehavior: TopBarScrollBehavior,
        binder: ScrollStateBinder,
        editState: EditState,
        onContinue: () -> Unit,
        onAction: (Any?) -> Unit,
        onFieldChange: (Any?) -> Unit,
        onSelect: (Any?) -> Unit
    ) : this(3, modifier, onContinue, scrollBehavior, binder, editState, onAction, onFieldChange, onSelect)

    /**
     * Direct debit account form, kind 2. onSubmit is stored in handler and inputState in extra,
     * which reverses their order in the parameter list. Branch 2 relies on this slot layout when
     * it casts handler to a no-argument function and extra to AccountInputState.
     */
    constructor(
        modifier: UiModifier,
        scrollBehavior: TopBarScrollBehavior,
        binder: ScrollStateBinder,
        accountState: DirectDebitBankAccountState,
        onContinue: () -> Unit,
        onSubmit: () -> Unit,
        inputState: AccountInputState,
        onAction: (Any?) -> Unit
    ) : this(2, modifier, onContinue, scrollBehavior, binder, accountState, onAction, onSubmit, inputState)

    /**
     * Additional document screen, kind 1. Data goes to content, onLinkClick to handler and
     * insetsConsumed to extra. The Boolean value of insetsConsumed later decides whether the
     * bottom bar receives the bottom inset.
     */
    constructor(
        modifier: UiModifier,
        scrollBehavior: TopBarScrollBehavior,
        binder: ScrollStateBinder,
        onContinue: () -> Unit,
        onAction: (Any?) -> Unit,
        data: AdditionalDocumentData,
        onLinkClick: (Any?) -> Unit,
        insetsConsumed: ObservableValue
    ) : this(1, modifier, onContinue, scrollBehavior, binder, data, onAction, onLinkClick, insetsConsumed)

    /**
     * Tax statement screen, kind 5. taxState is stored in model rather than in content. onOpen
     * goes to content, onShare to handler and onDismiss to extra, and branch 5 passes content and
     * handler to the body in that order.
     */
    constructor(
        modifier: UiModifier,
        scrollBehavior: TopBarScrollBehavior,
        taxState: TaxStatementState,
        onContinue: () -> Unit,
        onOpen: () -> Unit,
        onShare: () -> Unit,
        onAction: (Any?) -> Unit,
        onDismiss: () -> Unit
    ) : this(5, modifier, onContinue, scrollBehavior, taxState, onOpen, onAction, onShare, onDismiss)

    /**
     * Student extension screen, kind 4. Unlike the other constructors that take a modifier first,
     * binder comes before scrollBehavior here. It still ends up in model, with extensionState in
     * content, onSubmit in handler and keyboard in extra.
     */
    constructor(
        modifier: UiModifier,
        binder: ScrollStateBinder,
        scrollBehavior: TopBarScrollBehavior,
        extensionState: StudentExtensionState,
        onContinue: () -> Unit,
        onSubmit: () -> Unit,
        keyboard: KeyboardController,
        onAction: (Any?) -> Unit
    ) : this(4, modifier, onContinue, scrollBehavior, binder, extensionState, onAction, onSubmit, keyboard)

    /**
     * Address screen, kind 6. No modifier is passed, so binder takes the subject slot.
     * addressState goes to model, onConfirm to content, keyboard to handler and insetsConsumed to
     * extra. invoke reaches this layout through its else branch, so any kind outside 0 to 5 is
     * drawn the same way.
     */
    constructor(
        binder: ScrollStateBinder,
        scrollBehavior: TopBarScrollBehavior,
        addressState: SelmeZoState,
        onAction: (Any?) -> Unit,
        onContinue: () -> Unit,
        onConfirm: () -> Unit,
        keyboard: KeyboardController,
        insetsConsumed: ObservableValue
    ) : this(6, binder, onContinue, scrollBehavior, addressState, onConfirm, onAction, keyboard, insetsConsumed)

    /**
     * Called with the insets, the composer and the caller's change flags, all untyped; each branch
     * casts them back, draws one body and returns Unit. Every branch first works out dirty: when
     * changed has neither bit of 6 set, it asks the composer whether the insets changed and ORs in
     * 4 or 2. It skips the body only when dirty masked with 0x13 equals 18 and the composer is
     * skipping. Example: changed 16 with unchanged insets gives 18, so the branch may skip.
     * Changed 16 with new insets gives 20, which masks to 16, so the branch recomposes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: Any?, composition: Any?, flags: Any?): Any? {
        // Sentinel compared by identity with rememberedValue() to find a slot that has never been
        // written, so that remembered callbacks are built on first composition.
        val empty = RememberedSlots.EMPTY
        val baseModifier = BaseModifier.INSTANCE
        // Its a(...) call is used below with Alignments.BOTTOM_CENTER for every button bar and
        // with Alignments.CENTER for the retry error content.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        when (kind) {
            0 -> {
                val paddingValues = padding as InsetValues
                val composer = composition as Composer
                // flags arrives boxed, and reading it through Number lets any numeric box through
                // before the bit tests.
                val changed = (flags as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    // When skipping, nothing in the else block runs, so no groups or nodes are
                    // opened and none need closing.
                    composer.skipToGroupEnd()
                } else {
                    val state = subject as ProductInfoState
                    val result = state.result
                    val composerImpl = composer as Composer
                    // This replace group wraps only the search screen, so when result toggles
                    // between null and present, the slots of the error content after it stay
                    // aligned.
                    composerImpl.startReplaceGroup(-811166718)
                    if (result != null) {
                        // Builds the search modifier. c_2.c is given the top inset as its only
                        // non-zero number, and the result is chained with the top bar's scroll
                        // connection cast to ScrollConnection.
                        val paddedModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.c_2.c,
                                0.0f,
                                paddingValues.top(),
                                0.0f,
                                0.0f,
                                13
                            ),
                            scrollBehavior.connection as ScrollConnection,
                            null
                        )
                        // focusControl is read only in this branch, from the extra slot where the
                        // search constructor stored it.
                        val focusControl = extra as FocusControl
                        // The second chaining adds a ScrollOffsetCallback built from focusControl
                        // on top of the connection already attached.
                        val screenModifier = androidx.compose.ui.input.nestedscroll.a_2.a(paddedModifier, ScrollOffsetCallback(focusControl), null)
                        // True exactly when the query text is empty, regardless of what the result
                        // holds; searchScreen receives this value.
                        val noResults = state.text.length == 0
                        val productInfoData = state.result?.header
                        val searchTypes = state.sections
                        // True when the result has a header or sections is a non-empty list; a
                        // null sections list counts as empty. Example: a null header with an empty
                        // sections list gives false, while a null header with one section gives
                        // true.
                        val hasResults = productInfoData != null || (if (searchTypes != null) !searchTypes.isEmpty() else false)
                        // The bottom inset is handed to searchScreen as a value rather than being
                        // applied to the modifier here.
                        val height = paddingValues.bottom()
                        // The arguments follow the stored layout: model is the list state, content
                        // is the two-argument item click and handler is the one-argument query
                        // change callback.
                        SearchComposables.searchScreen(
                            model as SearchListState,
                            height,
                            result.font,
                            noResults,
                            searchTypes,
                            result.header,
                            result.usage,
                            hasResults,
                            content as (Any?, Any?) -> Unit,
                            onAction,
                            screenModifier,
                            handler as (Any?) -> Unit,
                            composerImpl,
                            0,
                            0
                        )
                    }
                    composerImpl.endReplaceGroup()
                    // The error block runs after the search screen and does not depend on it, so
                    // when a result is present and hasError is set, both are drawn.
                    if (state.hasError) {
                        composerImpl.startReplaceGroup(-811122526)
                        // The linear indicator appears only while both hasError and isLoading
                        // hold, and it is offset by the top inset. Its own replace group keeps the
                        // slots of the retry content after it stable when isLoading flips.
                        if (state.isLoading) {
                            ProgressIndicators.linear(
                                0.0f,
                                0,
                                0,
                                0L,
                                0L,
                                composerImpl,
                                androidx.compose.foundation.layout.a_2.n(
                                    androidx.compose.foundation.layout.c_2.a,
                                    0.0f,
                                    paddingValues.top(),
                                    0.0f,
                                    0.0f,
                                    13
                                )
                            )
                        }
                        composerImpl.endReplaceGroup()
                        // Centres the retry error content in the box and wires its action to
                        // onContinue, which holds the onRetry given to the search constructor.
                        RetryErrorContentKt.retryErrorContent(
                            boxScope.a(baseModifier, Alignments.CENTER),
                            0,
                            null,
                            R.string.error_dialog_title,
                            2132017228,
                            null,
                            null,
                            onContinue,
                            composerImpl,
                            0,
                            102
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val paddingValues = padding as InsetValues
                val composer = composition as Composer
                val changed = (flags as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box node holding the scrollable content and the bottom buttons
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                    // The node steps below must keep this order: start the reusable node, create
                    // it when inserting or reuse it otherwise, then set the measure policy,
                    // locals, key hash and modifier. Everything composed before the endNode at the
                    // end of the branch becomes a child of this box.
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(composer, baseModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is written only when the node is new or when the remembered
                    // value differs from the current compoundKeyHash, so an unchanged node skips
                    // this update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashSetter.apply(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, boxModifier, NodeSetters.SET_MODIFIER)
                    val top = paddingValues.top()
                    // 24 is passed on both sides of the top inset, with zero last. The bottom
                    // inset is not applied here; it goes to the button bar further down.
                    val horizontalPadding = 24f
                    val listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.foundation.layout.a_2.n(
                            subject as UiModifier,
                            horizontalPadding,
                            top,
                            horizontalPadding,
                            0.0f,
                            8
                        ).then(androidx.compose.foundation.layout.c_2.c),
                        scrollBehavior.connection as ScrollConnection,
                        null
                    )
                    val data = content as AdditionalDocumentData
                    val onLinkClick = handler as (Any?) -> Unit
                    // The body content is built from data and onLinkClick and memoised under a
                    // fixed key, so ScrollableContent receives the remembered lambda instead of a
                    // new one on each pass.
                    val body = LambdaMemo.remember(-919756269, AdditionalDocumentContent(data, onLinkClick), composer)
                    val binder = model as ScrollStateBinder
                    // The same binder is later passed to BottomButtonBar, so the list and the bar
                    // share one scroll state object.
                    ScrollableContent.show(listModifier, binder, null, null, null, body, composer, 196608, 28)
                    val buttonsModifier = boxScope.a(androidx.compose.foundation.layout.c_2.a, Alignments.BOTTOM_CENTER)
                    val continueText = StringResources.get(composer, R.string.direct_debit_card_next)
                    val continueIcon = ContinueIcon.get()
                    val continueButton = ButtonModel(continueText, false, null, null, null, null, null, continueIcon, onContinue, 126)
                    val learnMoreText = StringResources.get(composer, R.string.agr_update_learn_more_link)
                    val learnMoreIcon = LearnMoreIcon.get()
                    composerImpl.startReplaceGroup(267549517)
                    // The learn-more callback is cached in the composer. A BoundCallback is
                    // rebuilt only when onAction or data changes or the slot is still empty;
                    // otherwise the stored instance is reused.
                    val invalid = composerImpl.changed(onAction) or composerImpl.changed(data)
                    var onLearnMore = composerImpl.rememberedValue()
                    if (invalid || onLearnMore === empty) {
                        onLearnMore = BoundCallback(onAction, 8, data)
                        composerImpl.updateRememberedValue(onLearnMore)
                    }
                    val learnMoreClick = onLearnMore as () -> Unit
                    composerImpl.endReplaceGroup()
                    val learnMoreButton = ButtonModel(learnMoreText, false, null, null, null, null, null, learnMoreIcon, learnMoreClick, 126)
                    // The learn-more button and its remembered callback are built on every pass,
                    // but the button becomes the secondary button only when data.learnMoreAction
                    // is non-null. Because it is built either way, the remembered slot exists
                    // whichever way learnMoreAction goes.
                    val secondaryButton = if (data.learnMoreAction == null) null else learnMoreButton
                    val buttons = ButtonGroup(continueButton, null, secondaryButton, 10)
                    val bottom = paddingValues.bottom()
                    val bottomPadding = Distance(bottom)
                    // When the insetsConsumed value is true, the bar gets null instead of the
                    // bottom inset. The value is cast to Boolean, so any other type throws.
                    BottomButtonBar.show(
                        buttons,
                        binder,
                        buttonsModifier,
                        if (!((extra as ObservableValue).value as Boolean)) bottomPadding else null,
                        composer,
                        0
                    )
                    // Closes the box node opened above; the scrollable content and the button bar
                    // composed in between are its children.
                    composerImpl.endNode()
                }
                return Unit
            }
            2 -> {
                val paddingValues = padding as InsetValues
                val composer = composition as Composer
                val changed = (flags as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val top = paddingValues.top()
                    // Here the subject modifier receives the top inset on the box itself, whereas
                    // branch 1 applies it to the scrollable list.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(subject as UiModifier, 0.0f, top, 0.0f, 0.0f, 13)
                    val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                    // The c_2.c value is appended after the inset, and the same value is reused
                    // below as the starting point of the list modifier.
                    val boxModifier = paddedModifier.then(fillMaxSize)
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashSetter.apply(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    // The list modifier starts again from c_2.c rather than from the box modifier,
                    // wraps it with InsetModifiers.withInsets and then chains the top bar's
                    // connection.
                    val listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        InsetModifiers.withInsets(fillMaxSize),
                        scrollBehavior.connection as ScrollConnection,
                        null
                    )
                    val binder = model as ScrollStateBinder
                    // The header is bound to the binder and built with 0 here, while branch 3
                    // builds the same type with 1.
                    val header = LambdaMemo.remember(-717414457, AnchoredButtonsContent(binder, 0), composer)
                    val onSubmit = handler as () -> Unit
                    val accountState = content as DirectDebitBankAccountState
                    val inputState = extra as AccountInputState
                    // The form body gets the account state, the submit callback from handler, the
                    // input state from extra and onAction. Branches 3 and 4 build FormBodyContent
                    // with 2 and 3 instead of 1.
                    ScrollableContent.show(
                        listModifier,
                        binder,
                        null,
                        null,
                        header,
                        LambdaMemo.remember(516649830, FormBodyContent(accountState, onSubmit, inputState, onAction, 1), composer),
                        composer,
                        221184,
                        12
                    )
                    val buttonsModifier = boxScope.a(androidx.compose.foundation.layout.c_2.a, Alignments.BOTTOM_CENTER)
                    // The continue button follows accountState.isContinueEnabled, so the state
                    // decides when proceeding is allowed. The button itself always calls
                    // onContinue, not onSubmit.
                    val enabled = accountState.isContinueEnabled
                    val text = StringResources.get(composer, R.string.direct_debit_card_next)
                    val icon = ContinueIcon.get()
                    val button = ButtonModel(text, enabled, null, null, null, null, null, icon, onContinue, 124)
                    val buttons = ButtonGroup(button, null, null, 14)
                    val bottom = paddingValues.bottom()
                    // Unlike branches 1 and 6, this branch always passes the bottom inset to the
                    // bar.
                    BottomButtonBar.show(buttons, binder, buttonsModifier, Distance(bottom), composer, 0)
                    composerImpl.endNode()
                }
                return Unit
            }
            3 -> {
                val paddingValues = padding as InsetValues
                val composer = composition as Composer
                val changed = (flags as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val top = paddingValues.top()
                    // Same box layout as branch 2: the top inset goes on the subject modifier,
                    // followed by c_2.c.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(subject as UiModifier, 0.0f, top, 0.0f, 0.0f, 13)
                    val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = paddedModifier.then(fillMaxSize)
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashSetter.apply(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    val listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        InsetModifiers.withInsets(fillMaxSize),
                        scrollBehavior.connection as ScrollConnection,
                        null
                    )
                    val binder = model as ScrollStateBinder
                    // The header is built with 1 instead of the 0 used in branch 2.
                    val header = LambdaMemo.remember(1270639065, AnchoredButtonsContent(binder, 1), composer)
                    val claimState = content as EditState
                    val onFieldChange = handler as (Any?) -> Unit
                    // onSelect was stored in extra by the editing constructor, and it goes to the
                    // form body alongside onFieldChange from handler.
                    val onSelect = extra as (Any?) -> Unit
                    ScrollableContent.show(
                        listModifier,
                        binder,
                        null,
                        null,
                        header,
                        LambdaMemo.remember(440990072, FormBodyContent(claimState, onAction, onFieldChange, onSelect, 2), composer),
                        composer,
                        221184,
                        12
                    )
                    val buttonsModifier = boxScope.a(androidx.compose.foundation.layout.c_2.a, Alignments.BOTTOM_CENTER)
                    // The submit button is enabled from claimState.isSubmitEnabled and triggers
                    // onContinue; no separate submit callback is stored for this kind.
                    val enabled = claimState.isSubmitEnabled
                    val text = StringResources.get(composer, 2132018021)
                    val icon = SubmitIcon.get()
                    val button = ButtonModel(text, enabled, null, null, null, null, null, icon, onContinue, 124)
                    val buttons = ButtonGroup(button, null, null, 14)
                    val bottom = paddingValues.bottom()
                    BottomButtonBar.show(buttons, binder, buttonsModifier, Distance(bottom), composer, 0)
                    val loadingContent = SecondaryContentLambdaHolder.loadingContent
                    // Called with claimState.showLoading, the shared
                    // SecondaryContentLambdaHolder.loadingContent and the label "loading
                    // animation". It is composed last inside the box, after the button bar.
                    androidx.compose.animation.a_2.d(
                        claimState.showLoading,
                        null,
                        null,
                        null,
                        "loading animation",
                        loadingContent,
                        composer,
                        221184,
                        14
                    )
                    composerImpl.endNode()
                }
                return Unit
            }
            4 -> {
                val paddingValues = padding as InsetValues
                val composer = composition as Composer
                val changed = (flags as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val top = paddingValues.top()
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(subject as UiModifier, 0.0f, top, 0.0f, 0.0f, 13)
                    val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = paddedModifier.then(fillMaxSize)
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashSetter.apply(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    val binder = model as ScrollStateBinder
                    // The list modifier chains c_2.c with the binder's own connection first and
                    // the top bar's connection second, so both are attached. Branches 2 and 3 use
                    // InsetModifiers.withInsets here instead.
                    val listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.ui.input.nestedscroll.a_2.a(fillMaxSize, binder.connection, null),
                        scrollBehavior.connection as ScrollConnection,
                        null
                    )
                    val onSubmit = handler as () -> Unit
                    val extensionState = content as StudentExtensionState
                    val keyboard = extra as KeyboardController
                    ScrollableContent.show(
                        listModifier,
                        binder,
                        null,
                        null,
                        null,
                        LambdaMemo.remember(-1552899187, FormBodyContent(extensionState, onSubmit, keyboard, onAction, 3), composer),
                        composer,
                        196608,
                        28
                    )
                    // The linear indicator, placed on c_2.a, appears only while isSubmitting. The
                    // replace group keeps the slots of the button bar after it aligned when the
                    // flag toggles.
                    composerImpl.startReplaceGroup(-1710341711)
                    if (extensionState.isSubmitting) {
                        ProgressIndicators.linear(0.0f, 0, 6, 0L, 0L, composer, androidx.compose.foundation.layout.c_2.a)
                    }
                    composerImpl.endReplaceGroup()
                    val buttonsModifier = boxScope.a(androidx.compose.foundation.layout.c_2.a, Alignments.BOTTOM_CENTER)
                    val text = StringResources.get(composer, 2132017901)
                    // canSubmit() decides whether the button is enabled. The button still invokes
                    // onContinue, while onSubmit from handler reaches only the form body.
                    val enabled = extensionState.canSubmit()
                    val icon: Int? = 2131231000
                    // The icon goes in the sixth position here, while branches 1 to 3 pass theirs
                    // in the eighth; branch 6 follows the layout of this branch.
                    val button = ButtonModel(text, enabled, null, null, null, icon, null, null, onContinue, 220)
                    val buttons = ButtonGroup(button, null, null, 14)
                    val bottom = paddingValues.bottom()
                    BottomButtonBar.show(buttons, binder, buttonsModifier, Distance(bottom), composer, 0)
                    composerImpl.endNode()
                }
                return Unit
            }
            5 -> {
                val paddingValues = padding as InsetValues
                val composer = composition as Composer
                val changed = (flags as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In this branch the top bar's connection goes on the outer box modifier from
                    // subject, and it is chained again on the body modifier below.
                    val connection = scrollBehavior.connection as ScrollConnection
                    val scrolledModifier = androidx.compose.ui.input.nestedscroll.a_2.a(subject as UiModifier, connection, null)
                    val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = scrolledModifier.then(fillMaxSize)
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The setters are kept in local values because the nested column node further
                    // down reuses them together with factory.
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.SET_LOCALS
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashSetter.apply(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    NodeUpdater.set(composer, materialized, setModifier)
                    val taxState = model as TaxStatementState
                    val data = taxState.data
                    composerImpl.startReplaceGroup(41391926)
                    // The body is drawn only when taxState.data is non-null. It gets the top
                    // inset, onOpen from content, onShare from handler, onAction, and onDismiss
                    // from extra.
                    if (data != null) {
                        val contentModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                            androidx.compose.foundation.layout.a_2.n(fillMaxSize, 0.0f, paddingValues.top(), 0.0f, 0.0f, 13),
                            scrollBehavior.connection as ScrollConnection,
                            null
                        )
                        val onDismiss = extra as () -> Unit
                        TaxStatementComponents.taxStatementBody(
                            taxState,
                            content as () -> Unit,
                            handler as () -> Unit,
                            onAction,
                            onDismiss,
                            contentModifier,
                            composer,
                            0
                        )
                    }
                    composerImpl.endReplaceGroup()
                    // hasError and isLoading are read once, so both branches below see the same
                    // pair of values.
                    val hasError = taxState.hasError
                    val isLoading = taxState.isLoading
                    if (hasError) {
                        // In the error case, the top-padded linear indicator shows only while
                        // loading, and retry content that calls onContinue follows it. This outer
                        // group key differs from the key of the non-error branch, so switching
                        // between the two replaces the slots instead of reusing them.
                        composerImpl.startReplaceGroup(1283773397)
                        composerImpl.startReplaceGroup(41412248)
                        if (isLoading) {
                            ProgressIndicators.linear(
                                0.0f,
                                0,
                                0,
                                0L,
                                0L,
                                composer,
                                androidx.compose.foundation.layout.a_2.n(
                                    androidx.compose.foundation.layout.c_2.a,
                                    0.0f,
                                    paddingValues.top(),
                                    0.0f,
                                    0.0f,
                                    13
                                )
                            )
                        }
                        composerImpl.endReplaceGroup()
                        RetryErrorContentKt.retryErrorContent(
                            boxScope.a(baseModifier, Alignments.CENTER),
                            0,
                            null,
                            2132017226,
                            2132017225,
                            null,
                            null,
                            onContinue,
                            composer,
                            0,
                            102
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1284416306)
                        // With no error and while loading, a column node centred on both axes
                        // holds a circular indicator. With no error and no loading, nothing is
                        // added beyond the optional body, so the box can be empty when data is
                        // null.
                        if (isLoading) {
                            // Column node centring the loading indicator
                            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.CENTER, Alignments.CENTER_HORIZONTALLY, composer, 54)
                            // The nested node repeats the box emission steps with its own
                            // compoundKeyHash and locals, and its endNode must come before the
                            // outer box's endNode.
                            val columnKeyHash = composerImpl.compoundKeyHash
                            val columnLocals = composerImpl.currentLocals()
                            val columnModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(factory)
                            } else {
                                composerImpl.useNode()
                            }
                            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                            NodeUpdater.set(composer, columnLocals, setLocals)
                            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                                KeyHashSetter.apply(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                            }
                            NodeUpdater.set(composer, columnModifier, setModifier)
                            ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                            composerImpl.endNode()
                        }
                        composerImpl.endReplaceGroup()
                    }
                    // Closes the outer box after whichever of the error or loading branches ran.
                    composerImpl.endNode()
                }
                return Unit
            }
            else -> {
                val paddingValues = padding as InsetValues
                val composer = composition as Composer
                val changed = (flags as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The base modifier gets the top inset and then withInsets. This constructor
                    // supplies no modifier, which is why subject holds the binder here.
                    val paddedModifier = InsetModifiers.withInsets(
                        androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, paddingValues.top(), 0.0f, 0.0f, 13)
                    )
                    val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = paddedModifier.then(fillMaxSize)
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, NodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.set(composer, locals, NodeSetters.SET_LOCALS)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashSetter.apply(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                    val binder = subject as ScrollStateBinder
                    // Same chaining as branch 4: the binder's connection first, then the top bar's
                    // connection.
                    val listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.ui.input.nestedscroll.a_2.a(fillMaxSize, binder.connection, null),
                        scrollBehavior.connection as ScrollConnection,
                        null
                    )
                    val addressState = model as SelmeZoState
                    val keyboard = handler as KeyboardController
                    // The body is built from addressState and the keyboard controller that the
                    // address constructor stored in handler.
                    ScrollableContent.show(
                        listModifier,
                        binder,
                        null,
                        null,
                        null,
                        LambdaMemo.remember(1575259319, SelmeZoContent(addressState, keyboard), composer),
                        composer,
                        196608,
                        28
                    )
                    // The linear indicator at c_2.a shows while the address state is loading, and
                    // the same flag disables whichever button is chosen below.
                    composerImpl.startReplaceGroup(-1466070304)
                    if (addressState.isLoading) {
                        ProgressIndicators.linear(0.0f, 0, 6, 0L, 0L, composer, androidx.compose.foundation.layout.c_2.a)
                    }
                    composerImpl.endReplaceGroup()
                    val buttonsModifier = boxScope.a(androidx.compose.foundation.layout.c_2.a, Alignments.BOTTOM_CENTER)
                    // Button choice, for example: a null selectedAddress with isSearchRequested
                    // true gives the search button, which calls ActionInvoker(18, onAction). A
                    // null address with the flag false gives the contact-us button, which calls
                    // onContinue through ActionLambda with 20. A non-null address gives the
                    // confirm button, which calls onConfirm through ActionLambda with 21. All
                    // three buttons use enabled set to !isLoading.
                    val selectedAddress = addressState.selectedAddress
                    val isLoading = addressState.isLoading
                    val button: ButtonModel
                    if (selectedAddress == null) {
                        // Each outcome opens a replace group with its own key, so switching
                        // outcomes does not reuse the previous button's remembered callback slot.
                        composerImpl.startReplaceGroup(1796890928)
                        if (addressState.isSearchRequested) {
                            composerImpl.startReplaceGroup(1796931321)
                            val text = StringResources.get(composer, 2132017905)
                            val enabled = !isLoading
                            val icon: Int? = 2131231110
                            composerImpl.startReplaceGroup(-1466044621)
                            // The wrapper is rebuilt only when onAction changes or the slot is
                            // still empty.
                            val invalid = composerImpl.changed(onAction)
                            var onClick = composerImpl.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = ActionInvoker(18, onAction)
                                composerImpl.updateRememberedValue(onClick)
                            }
                            val clickAction = onClick as () -> Unit
                            composerImpl.endReplaceGroup()
                            button = ButtonModel(text, enabled, null, null, null, icon, null, null, clickAction, 220)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1797440775)
                            val text = StringResources.get(composer, R.string.account_menu_contact_us)
                            val enabled = !isLoading
                            val icon: Int? = 2131230997
                            composerImpl.startReplaceGroup(-1466028342)
                            val onContinueClick = onContinue
                            // Keyed on onContinue alone, so a new onContinue instance produces a
                            // new wrapper.
                            val invalid = composerImpl.changed(onContinueClick)
                            var onClick = composerImpl.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = ActionLambda(onContinueClick, 20)
                                composerImpl.updateRememberedValue(onClick)
                            }
                            val clickAction = onClick as () -> Unit
                            composerImpl.endReplaceGroup()
                            button = ButtonModel(text, enabled, null, null, null, icon, null, null, clickAction, 220)
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1797988266)
                        val text = StringResources.get(composer, 2132017910)
                        val enabled = !isLoading
                        val icon: Int? = 2131231127
                        composerImpl.startReplaceGroup(-1466011262)
                        // onConfirm comes from the content slot, where the address constructor put
                        // it.
                        val onConfirm = content as () -> Unit
                        val invalid = composerImpl.changed(onConfirm)
                        var onClick = composerImpl.rememberedValue()
                        if (invalid || onClick === empty) {
                            onClick = ActionLambda(onConfirm, 21)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        composerImpl.endReplaceGroup()
                        button = ButtonModel(text, enabled, null, null, null, icon, null, null, clickAction, 220)
                        composerImpl.endReplaceGroup()
                    }
                    // Only the primary button is set; the other ButtonGroup positions are null.
                    val buttons = ButtonGroup(button, null, null, 14)
                    val bottom = paddingValues.bottom()
                    val bottomPadding = Distance(bottom)
                    // As in branch 1, when the insetsConsumed value is true, the bar gets null
                    // instead of the bottom inset.
                    BottomButtonBar.show(
                        buttons,
                        binder,
                        buttonsModifier,
                        if (!((extra as ObservableValue).value as Boolean)) bottomPadding else null,
                        composer,
                        0
                    )
                    // Closes the box node, whose children are the scrollable content, the optional
                    // indicator and the button bar.
                    composerImpl.endNode()
                }
                return Unit
            }
        }
    }
}
