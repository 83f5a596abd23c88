/*
 * Renders the body of two screens from one composable object, and kind picks the branch. Kind 0
 * draws a claim preview list and a bottom bar with an add button, which carries a three-item popup
 * menu, and a next button. Kind 1 draws an upload list, an extra call while loading, and one
 * submit button. Each secondary constructor fixes kind and fills shared untyped slots, and f casts
 * those slots back by kind, so the constructors and the casts must agree. Each branch emits one
 * layout node, puts the list content inside it, adds the bottom-aligned button bar and then closes
 * the node.
 */
package app.claims.preview2

import D8.L6_2
import D8.U6_2
import D8.W5_2
import D8.a7
import D8.b7_2
import D8.j6_2
import androidx.compose.foundation.layout.PaddingValues
import app.ui.compose.j2_2
import app.ui.compose.q2_2
import app.claims.content.ClaimListContent
import app.claims.content.MenuItemAction
import app.claims.upload.UploadListContent
import app.claims.upload.UploadState
import app.common.focus.ClearFocusAction
import app.navigation2.AnchoredButtonData
import app.navigation2.ButtonData
import au.com.valdevan.R
import au.com.valdevan.common.composable.PopupMenuItem
import androidx.compose.runtime.MutableState

/**
 * The primary constructor is private, so the two secondary constructors are the only way to build
 * one, and kind is always 0 or 1. The last three slots change meaning with kind. For kind 0,
 * listStateOrCallback, callbackOrFocus and paddingStateOrCallback hold the list state, the
 * secondary callback and the bottom-padding MutableState. For kind 1 they hold the primary item
 * action, the FocusManager and the secondary item action.
 */
class ScanMenuContent private constructor(
    val kind: Int,
    val modifier: androidx.compose.ui.Modifier,
    val pullToRefresh: V6.a_2,
    val scrollBehavior: s3.o_2,
    val screenState: Any,
    val onEvent: Function1<*, *>,
    val flag: Boolean,
    val onContinue: Function0<Unit>,
    val listStateOrCallback: Any,
    val callbackOrFocus: Any,
    val paddingStateOrCallback: Any,
) : kd.l {

    /**
     * Builds kind 0 for a ClaimPreviewState. bottomPaddingHidden must hold a Boolean, because the
     * kind 0 branch of f casts its value to Boolean on every pass that is not skipped.
     */
    constructor(
        modifier: androidx.compose.ui.Modifier,
        pullToRefresh: V6.a_2,
        scrollBehavior: s3.o_2,
        state: ClaimPreviewState,
        onEvent: Function1<*, *>,
        flag: Boolean,
        onContinue: Function0<Unit>,
        listState: J.e_2,
        onSecondary: Function0<Unit>,
        bottomPaddingHidden: MutableState<Any?>,
    ) : this(
        0, modifier, pullToRefresh, scrollBehavior, state, onEvent, flag, onContinue, listState, onSecondary,
        bottomPaddingHidden,
    )

    /**
     * Builds kind 1 for an UploadState. The order of its parameters differs from the primary
     * constructor: onPrimaryItemAction goes into listStateOrCallback, focusManager into
     * callbackOrFocus and onSecondaryItemAction into paddingStateOrCallback.
     */
    constructor(
        modifier: androidx.compose.ui.Modifier,
        scrollBehavior: s3.o_2,
        pullToRefresh: V6.a_2,
        state: UploadState,
        flag: Boolean,
        focusManager: androidx.compose.ui.focus.FocusManager,
        onContinue: Function0<Unit>,
        onEvent: Function1<*, *>,
        onPrimaryItemAction: Function1<*, *>,
        onSecondaryItemAction: Function1<*, *>,
    ) : this(
        1, modifier, pullToRefresh, scrollBehavior, state, onEvent, flag, onContinue, onPrimaryItemAction,
        focusManager, onSecondaryItemAction,
    )

    /**
     * Called with the inner padding, the Composer and the changed bitmask. Every argument is cast
     * without a check, so an argument of the wrong type throws ClassCastException. Returns Unit
     * whether the content was emitted or skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun f(innerPadding: Any?, composerObject: Any?, changedFlags: Any?): Any? {
        // Composer.Empty is the sentinel for a remembered slot that has never been written. The
        // remember blocks below compare against it by identity to detect the first composition.
        val emptyMarker = androidx.compose.runtime.Composer.Empty
        // Used by both branches to build the bottom-centre modifier for the button bar.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        when (kind) {
            0 -> {
                val padding = innerPadding as PaddingValues
                val composer = composerObject as androidx.compose.runtime.Composer
                val changed = (changedFlags as Number).toInt()
                val impl = composer as androidx.compose.runtime.Composer
                // Skips the whole content when the padding is unchanged and recomposition may be skipped
                val dirty = if ((changed and 6) == 0) changed or (if (impl.changed(padding)) 4 else 2) else changed
                // Worked example: with changed = 16 the bits 2 and 4 are clear, so the padding is
                // compared. If the padding is unchanged, dirty = 18, and 18 and 0x13 = 18 allows
                // the skip. If the padding changed, dirty = 20, and 20 and 0x13 = 16 forces full
                // composition. When the caller has already set bit 2 or 4, changed is used as it
                // stands.
                if ((dirty and 0x13) == 18 && impl.skipping) {
                    // Leaves the node and children emitted earlier untouched.
                    impl.skipToGroupEnd()
                } else {
                    val fill = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = G.q_2.e(androidx.compose.ui.Alignment.TopStart, false)
                    val compositeKeyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = p0.a_2.d(composer, fill)
                    val factory = O0.j_2.b
                    // A new node is created only while the composer is inserting, and the existing
                    // node is reused otherwise. startReusableNode must be paired with the endNode
                    // call at the end of this branch, or the composer's group structure no longer
                    // matches.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    d0.d_2.U(composer, measurePolicy, O0.j_2.f)
                    d0.d_2.U(composer, localMap, O0.j_2.e)
                    val setKeyHash = O0.j_2.g
                    // The compound key hash is passed on only on insertion or when the remembered
                    // value differs from the current hash. A reused node with the same hash is
                    // therefore not updated.
                    if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                        r3.c_2.n(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                    }
                    d0.d_2.U(composer, materialized, O0.j_2.d)
                    // In kind 0 the top value from the padding goes, with the caller's modifier,
                    // into the list modifier, while the enclosing node gets only fill. Kind 1 does
                    // the reverse and puts the top value on the node's own modifier.
                    val top = padding.calculateTopPadding().value
                    val listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, top, 0.0f, 0.0f, 13).then(fill),
                        pullToRefresh.d as j2_2,
                        null,
                    )
                    // These casts match only the slot layout of the kind 0 constructor.
                    val listState = listStateOrCallback as J.e_2
                    val state = screenState as ClaimPreviewState
                    val flag = this.flag
                    val onSecondary = callbackOrFocus as Function0<Unit>
                    // flag reaches the list content as well as the next button, so it affects both
                    // the list and the button bar.
                    val content = l0.b_2.b(-408186634, ClaimListContent(state, flag, listState, onSecondary), composer)
                    val scrollBehavior = this.scrollBehavior
                    D8.A_2.a(listModifier, scrollBehavior, null, null, null, content, composer, 196608, 28)
                    val buttonsModifier = boxScope.a(androidx.compose.foundation.layout.c_2.a, androidx.compose.ui.Alignment.BottomCenter)
                    val addLabel = W5_2.d(composer, 2132017193)
                    // The icon is built only while its shared field is null, and then stored there
                    // so that later compositions reuse it. The scanner and photo library icons
                    // below follow the same pattern with their own fields.
                    var addCircleIcon = L6_2.a
                    if (addCircleIcon == null) {
                        val builder = C0.e_2("Filled.AddCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = w0.u_2.b
                        val solidFill = w0.T_2.box(black)
                        val path = C0.g_2(0)
                        path.h(12.0f, 2.0f)
                        path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.j(4.48f, 10.0f, 10.0f, 10.0f)
                        path.j(10.0f, -4.48f, 10.0f, -10.0f)
                        path.i(17.52f, 2.0f, 12.0f, 2.0f)
                        path.a()
                        path.h(17.0f, 13.0f)
                        path.e(-4.0f)
                        path.l(4.0f)
                        path.e(-2.0f)
                        path.l(-4.0f)
                        path.f(7.0f, 13.0f)
                        path.l(-2.0f)
                        path.e(4.0f)
                        path.f(11.0f, 7.0f)
                        path.e(2.0f)
                        path.l(4.0f)
                        path.e(4.0f)
                        path.l(2.0f)
                        path.a()
                        C0.e_2.a(builder, path.a, 0, solidFill)
                        addCircleIcon = builder.b()
                        L6_2.a = addCircleIcon
                    }
                    // The add button depends only on isLoading. For example, isLoading = true
                    // disables it whatever flag holds.
                    val addEnabled = !state.isLoading
                    val scanLabel = W5_2.d(composer, 2132018022)
                    var scannerIcon = U6_2.a
                    if (scannerIcon == null) {
                        val builder = C0.e_2("Filled.DocumentScanner", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = w0.u_2.b
                        val solidFill = w0.T_2.box(black)
                        val path = C0.g_2(0)
                        path.h(7.0f, 3.0f)
                        path.d(4.0f)
                        path.l(3.0f)
                        path.d(2.0f)
                        path.k(1.0f)
                        path.e(5.0f)
                        path.k(3.0f)
                        path.a()
                        path.h(22.0f, 6.0f)
                        path.k(1.0f)
                        path.e(-5.0f)
                        path.l(2.0f)
                        path.e(3.0f)
                        path.l(3.0f)
                        path.d(22.0f)
                        path.a()
                        path.h(7.0f, 21.0f)
                        path.d(4.0f)
                        path.l(-3.0f)
                        path.d(2.0f)
                        path.l(5.0f)
                        path.e(5.0f)
                        path.k(21.0f)
                        path.a()
                        path.h(20.0f, 18.0f)
                        path.l(3.0f)
                        path.e(-3.0f)
                        path.l(2.0f)
                        path.e(5.0f)
                        path.l(-5.0f)
                        path.d(20.0f)
                        path.a()
                        path.h(19.0f, 18.0f)
                        path.c(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                        path.d(7.0f)
                        path.c(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                        path.k(6.0f)
                        path.c(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        path.e(10.0f)
                        path.c(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                        path.k(18.0f)
                        path.a()
                        path.h(15.0f, 8.0f)
                        path.d(9.0f)
                        path.l(2.0f)
                        path.e(6.0f)
                        path.k(8.0f)
                        path.a()
                        path.h(15.0f, 11.0f)
                        path.d(9.0f)
                        path.l(2.0f)
                        path.e(6.0f)
                        path.k(11.0f)
                        path.a()
                        path.h(15.0f, 14.0f)
                        path.d(9.0f)
                        path.l(2.0f)
                        path.e(6.0f)
                        path.k(14.0f)
                        path.a()
                        C0.e_2.a(builder, path.a, 0, solidFill)
                        scannerIcon = builder.b()
                        U6_2.a = scannerIcon
                    }
                    // Menu entries shown under the add button
                    impl.startReplaceGroup(-1972407585)
                    val onEvent = this.onEvent
                    // changed(onEvent) has to run on every pass to keep the slot order. When it
                    // reports a new callback, or the slot still holds Composer.Empty, a fresh
                    // MenuItemAction with code 10 is stored. Otherwise the remembered one is
                    // reused, so the menu item keeps the same click object.
                    val scanChanged = impl.changed(onEvent)
                    var scanAction = impl.rememberedValue()
                    if (scanChanged || scanAction === emptyMarker) {
                        scanAction = MenuItemAction(10, onEvent)
                        impl.updateRememberedValue(scanAction)
                    }
                    val onScan = scanAction as Function0<Unit>
                    impl.endReplaceGroup()
                    val scanItem = PopupMenuItem(scanLabel, scannerIcon, onClick = onScan)
                    val photoLabel = W5_2.d(composer, 2132018032)
                    var photoLibraryIcon = b7_2.a
                    if (photoLibraryIcon == null) {
                        val builder = C0.e_2("Filled.PhotoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = w0.u_2.b
                        val solidFill = w0.T_2.box(black)
                        val path = C0.g_2(0)
                        path.h(22.0f, 16.0f)
                        path.f(22.0f, 4.0f)
                        path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.f(8.0f, 2.0f)
                        path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.l(12.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(12.0f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.a()
                        path.h(11.0f, 12.0f)
                        path.g(2.03f, 2.71f)
                        path.f(16.0f, 11.0f)
                        path.g(4.0f, 5.0f)
                        path.f(8.0f, 16.0f)
                        path.g(3.0f, -4.0f)
                        path.a()
                        path.h(2.0f, 6.0f)
                        path.l(14.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(14.0f)
                        path.l(-2.0f)
                        path.f(4.0f, 20.0f)
                        path.f(4.0f, 6.0f)
                        path.f(2.0f, 6.0f)
                        path.a()
                        C0.e_2.a(builder, path.a, 0, solidFill)
                        photoLibraryIcon = builder.b()
                        b7_2.a = photoLibraryIcon
                    }
                    // Same remember pattern with code 11. Each action has its own replace group
                    // key, so the three remembered actions stay in separate slots.
                    impl.startReplaceGroup(-1972397760)
                    val photoChanged = impl.changed(onEvent)
                    var photoAction = impl.rememberedValue()
                    if (photoChanged || photoAction === emptyMarker) {
                        photoAction = MenuItemAction(11, onEvent)
                        impl.updateRememberedValue(photoAction)
                    }
                    val onPhoto = photoAction as Function0<Unit>
                    impl.endReplaceGroup()
                    val photoItem = PopupMenuItem(photoLabel, photoLibraryIcon, onClick = onPhoto)
                    val thirdLabel = W5_2.d(composer, 2132018031)
                    val thirdIcon = a7.a()
                    // Code 12 for the third item, whose icon comes from a7.a() rather than a
                    // cached field.
                    impl.startReplaceGroup(-1972387901)
                    val thirdChanged = impl.changed(onEvent)
                    var thirdAction = impl.rememberedValue()
                    if (thirdChanged || thirdAction === emptyMarker) {
                        thirdAction = MenuItemAction(12, onEvent)
                        impl.updateRememberedValue(thirdAction)
                    }
                    val onThird = thirdAction as Function0<Unit>
                    impl.endReplaceGroup()
                    // The order of this array sets the menu order: the scan item, then the photo
                    // item, then the third item.
                    val menuItems = listOf(
                        *arrayOf(scanItem, photoItem, PopupMenuItem(thirdLabel, thirdIcon, onClick = onThird)),
                    ) as List<PopupMenuItem>
                    val menuButton = ButtonData(
                        text = addLabel,
                        enabled = addEnabled,
                        menuItems = menuItems,
                        icon = addCircleIcon,
                    )
                    val nextLabel = W5_2.d(composer, R.string.direct_debit_card_next)
                    val nextIcon = j6_2.b()
                    // Next is enabled only when flag is false and the state is not loading. With
                    // flag = false and isLoading = false it is enabled, and either value being
                    // true disables it.
                    val nextEnabled = !flag && !state.isLoading
                    val onContinue = this.onContinue
                    val nextButton = ButtonData(
                        text = nextLabel,
                        enabled = nextEnabled,
                        icon = nextIcon,
                        onClick = onContinue,
                    )
                    // The add button with its menu takes the start slot, and the next button takes
                    // the end slot.
                    val buttons = AnchoredButtonData(startButton = menuButton, endButton = nextButton)
                    val bottom = padding.calculateBottomPadding().value
                    val bottomPadding = androidx.compose.ui.unit.Dp(bottom)
                    // When the MutableState value is true, the bar gets null and the bottom inset is
                    // dropped. Any value that is not a Boolean throws here.
                    D8.z_2.a(
                        buttons,
                        scrollBehavior,
                        buttonsModifier,
                        if (!((paddingStateOrCallback as MutableState<Any?>).value as Boolean)) bottomPadding else null,
                        composer,
                        0,
                    )
                    // Closes the node opened by startReusableNode. It must come after all
                    // children, including the button bar, have been emitted.
                    impl.endNode()
                }
                return Unit
            }
            else -> {
                // Every kind other than 0 ends up here, but only the kind 1 constructor can create
                // such an object.
                val padding = innerPadding as PaddingValues
                val composer = composerObject as androidx.compose.runtime.Composer
                val changed = (changedFlags as Number).toInt()
                val impl = composer as androidx.compose.runtime.Composer
                // Skips the whole content when the padding is unchanged and recomposition may be skipped
                val dirty = if ((changed and 6) == 0) changed or (if (impl.changed(padding)) 4 else 2) else changed
                // Same skip test as in the kind 0 branch: 18 means the padding is unchanged and
                // bit 1 is clear.
                if ((dirty and 0x13) == 18 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val top = padding.calculateTopPadding().value
                    // Here the top value wraps the caller's modifier for the node itself, and fill
                    // is chained after it.
                    val padded = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, top, 0.0f, 0.0f, 13)
                    val fill = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = padded.then(fill)
                    val measurePolicy = G.q_2.e(androidx.compose.ui.Alignment.TopStart, false)
                    val compositeKeyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = p0.a_2.d(composer, boxModifier)
                    val factory = O0.j_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    d0.d_2.U(composer, measurePolicy, O0.j_2.f)
                    d0.d_2.U(composer, localMap, O0.j_2.e)
                    val setKeyHash = O0.j_2.g
                    if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                        r3.c_2.n(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                    }
                    d0.d_2.U(composer, materialized, O0.j_2.d)
                    val scrollBehavior = this.scrollBehavior
                    // Chains fill, then scrollBehavior.c, then the pull-to-refresh value cast to
                    // j2_2. Kind 0 chains only the pull-to-refresh value onto its list modifier.
                    val listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.ui.input.nestedscroll.a_2.a(fill, scrollBehavior.c, null),
                        pullToRefresh.d as j2_2,
                        null,
                    )
                    val onEvent = this.onEvent
                    val state = screenState as UploadState
                    // Read from the slots filled by the kind 1 constructor, and handed with
                    // onEvent to UploadListContent.
                    val onPrimaryItemAction = listStateOrCallback as Function1<*, *>
                    val onSecondaryItemAction = paddingStateOrCallback as Function1<*, *>
                    D8.A_2.a(
                        listModifier, scrollBehavior, null, null, null,
                        l0.b_2.b(
                            -381908665,
                            UploadListContent(state, onEvent, onPrimaryItemAction, onSecondaryItemAction, 0),
                            composer,
                        ),
                        composer, 196608, 28,
                    )
                    // The replace group keeps later slot positions the same whether or not the
                    // loading call is emitted. Switching isLoading therefore does not move the
                    // remembered click action that follows.
                    impl.startReplaceGroup(654642966)
                    if (state.isLoading) {
                        q2_2.c(0.0f, 0, 6, 0L, 0L, composer, androidx.compose.foundation.layout.c_2.a)
                    }
                    impl.endReplaceGroup()
                    val buttonsModifier = boxScope.a(androidx.compose.foundation.layout.c_2.a, androidx.compose.ui.Alignment.BottomCenter)
                    val label = W5_2.d(composer, R.string.gst_update_submit)
                    val iconRes: Int? = 2131231127
                    impl.startReplaceGroup(654661487)
                    val focusManager = callbackOrFocus as androidx.compose.ui.focus.FocusManager
                    // changedInstance compares the FocusManager by identity. It is combined with
                    // changed(onContinue) through a non-short-circuit or, so both checks record
                    // their values on every pass and the slot order stays fixed.
                    val focusChanged = impl.changedInstance(focusManager)
                    val onContinue = this.onContinue
                    val invalid = focusChanged or impl.changed(onContinue)
                    var clickAction = impl.rememberedValue()
                    if (invalid || clickAction === emptyMarker) {
                        // The ClearFocusAction is rebuilt when either the focus manager or
                        // onContinue changes, and is reused otherwise as the button's click
                        // handler.
                        clickAction = ClearFocusAction(focusManager, 12, onContinue)
                        impl.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as Function0<Unit>
                    impl.endReplaceGroup()
                    val flag = this.flag
                    // This button is enabled exactly when flag is true, which is the opposite of
                    // kind 0, where the next button needs flag to be false.
                    val button = ButtonData(text = label, enabled = flag, iconRes = iconRes, onClick = onClick)
                    // This branch sets only a start button.
                    val buttons = AnchoredButtonData(startButton = button)
                    val bottom = padding.calculateBottomPadding().value
                    // The bottom value is always passed here, because kind 1 has no state that
                    // hides it.
                    D8.z_2.a(buttons, scrollBehavior, buttonsModifier, androidx.compose.ui.unit.Dp(bottom), composer, 0)
                    // Closes the node opened by startReusableNode, after the list, the loading
                    // call and the button bar.
                    impl.endNode()
                }
                return Unit
            }
        }
    }
}
