/*
 * Runs one of nine Compose UI bodies from a single ComposableFunction3, chosen by the integer tag
 * fixed at construction. Tags 0 through 7 each have their own branch, and any other tag falls
 * through to a dropdown menu body. The three captured values are cast on every call to the types
 * the chosen body expects, so a mismatch shows up as a ClassCastException during composition. Each
 * body decodes the changed flags and skips when the composer allows it. Otherwise it emits layout
 * nodes between startReusableNode and endNode and wraps conditional or remembered pieces in
 * matching replace groups, caching click callbacks in the slot table until one of their inputs
 * changes.
 */
package app.card.policy

import actions.SelectAction
import android.graphics.PorterDuffColorFilter
import android.os.Build
import banners.BannerModel
import cards.CardContents
import common.LeadingContent
import common.SelectableOption
import components.AppLogo
import components.BannerParts
import components.ContentTransitions
import components.DimenResources
import components.IconMessages
import components.OptionPicker
import components.PainterResources
import app.ui2.StringResources
import composablelambdas.ComposableLambdas
import composehelpers.NodeHelpers
import dropdown.DropdownOption
import dropdown.OptionLabel
import foundationlayout.Arrangements
import foundationlayout.BoxPolicies
import foundationlayout.ColumnPolicies
import foundationlayout.ColumnScopeReceiver
import foundationlayout.ConstraintsScope
import foundationlayout.PaddingValuesSpec
import foundationlayout.RowPolicies
import foundationlayout.RowScopeInstance
import foundationlayout.Spacers
import functions.ComposableFunction3
import graphics.BlendModeFilters
import graphics.ColorConstants
import graphics.GraphicsUtil
import graphics.TintFilter
import listitems.ClickAction
import listitems.TextSlot
import listitems.TrailingSlot
import material.ColorPalette
import material.ListItemDefaultValues
import material.ListItems
import material.LocalColors
import material.LocalTypography
import material.MenuItems
import material.ProgressIndicators
import material.ScrollConnection
import material.TextComposables
import material.TypeScale
import menus.MenuEntry
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.Materializer
import modifiers.ModifierChain
import painting.ImagePainter
import androidx.compose.runtime.Composer
import runtime.Composers
import runtime.Updaters
import scaffold.ScrollBehaviorHolder
import screens.ScreenState
import screens.TransitionContent
import uikit.Images
import uikit.Scrolling
import uilayout.ScaleModes
import uinode.NodeSetters
import units.SizeValue

/**
 * Several composable content lambdas sharing one class; [input] selects the body that
 * [invoke] runs, and [first], [second] and [third] hold the values that body captured.
 */
class ComposeContentLambda2 : ComposableFunction3 {

    /**
     * Read only by the when in invoke: 0 to 7 select their own bodies, and every other value,
     * negative ones included, runs the final dropdown branch.
     */
    val input: Int
    /**
     * The captured values are untyped and each branch casts them itself. For example, tag 6 reads
     * first as ConstraintsScope, second as BannerModel and third as ModifierChain, while tag 7
     * reads an Int?, a String? and a String?.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, input: Int) {
        this.input = input
        this.first = first
        this.second = second
        this.third = third
    }

    // List-based bodies: the list goes to [first], the first callback to [third], the second to [second].
    constructor(list: List<*>?, onItem: Function1<*, *>?, onOther: Function1<*, *>?, input: Int) {
        // Tag 1 and the fallback branch read the values back in this arrangement: third goes into
        // each SelectAction as the pick callback and second as the dismiss callback.
        this.input = input
        this.first = list
        this.third = onItem
        this.second = onOther
    }

    /**
     * p1 is the receiver scope for most tags, but tag 2 gets a PaddingValuesSpec and tag 6 a
     * SizeValue; p2 is always the Composer and p3 the changed bitmask as a Number, and every
     * branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val emptyModifier = EmptyModifier.instance
        // A slot holds this sentinel before anything is remembered in it; branches compare
        // rememberedValue to it by identity, so the first composition always builds the callback.
        val empty = Composers.empty
        when (input) {
            0 -> {
                p1 as ColumnScopeReceiver
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer reports
                // skipping: changed 16 masks to 16 and can skip, while 17 masks to 17 and 0 masks
                // to 0, so both recompose.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.instance
                    val edge = 24f
                    val messageModifier = androidx.compose.foundation.layout.a_2.n(modifier, edge, 0f, edge, edge, 2)
                    IconMessages.iconMessage(StringResources.string(composer, 2132017966), messageModifier, 2131230971, null, null, composer, 48, 24)
                    val boxModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c,
                        0f, 0f, 0f, 16f, 7)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.defaultBoxAlignment, false)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = Materializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.nodeFactory
                    // startReusableNode must pair with the endNode at the end of this branch; when
                    // inserting, a new node comes from the factory, otherwise the node already at
                    // this position is reused and only its properties are rewritten.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // Properties are written in the order measure policy, locals, key hash,
                    // modifier, with Updaters.setValue given the matching setter each time.
                    Updaters.setValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.setValue(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is pushed only on insertion or when the remembered value
                    // differs from it, so a recomposition with an unchanged hash writes nothing.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updaters.setValue(composer, materialized, NodeSetters.setModifier)
                    // This group wraps the optional picker, so its slots are replaced as a unit
                    // when options switches between null and non-null.
                    impl.startReplaceGroup(1074969589)
                    val options = first as List<*>?
                    if (options != null) {
                        val padding = androidx.compose.foundation.layout.a_2.a(2, 8f)
                        val iterator = options.iterator()
                        var option: SelectableOption
                        var key: String?
                        var state: PickerState
                        // The currently selected key must match one of the options.
                        do {
                            if (!iterator.hasNext()) {
                                throw NoSuchElementException("Collection contains no element matching the predicate.")
                            }
                            option = iterator.next() as SelectableOption
                            key = option.key
                            state = second as PickerState
                        } while (key != state.selectedKey)
                        // Enabled only when state is neither busy nor locked: busy false with
                        // locked true gives false.
                        val enabled = !state.busy && !state.locked
                        impl.startReplaceGroup(-257507514)
                        val onSelect = third as Function1<*, *>?
                        val changedSelect = impl.changed(onSelect)
                        var remembered = impl.rememberedValue()
                        // OptionCallback is rebuilt only when onSelect differs from the value
                        // recorded in the slot or the slot is still empty; otherwise the picker
                        // keeps receiving the same instance across recompositions.
                        if (changedSelect || remembered === empty) {
                            remembered = OptionCallback(0, onSelect)
                            impl.updateRememberedValue(remembered)
                        }
                        val callback = remembered as Function1<*, *>
                        impl.endReplaceGroup()
                        // The picker gets the whole list, the matched option, the cached callback,
                        // the padding built above and the enabled flag.
                        OptionPicker.show(options, option, callback, null, padding, enabled, composer, 24576, 8)
                    }
                    // Closes group 1074969589 whether or not options was null, keeping groups
                    // balanced before endNode.
                    impl.endReplaceGroup()
                    impl.endNode()
                }
                return Unit
            }
            1 -> {
                p1 as ColumnScopeReceiver
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    for (entry in first as List<MenuEntry>) {
                        val fill = androidx.compose.foundation.layout.c_2.a
                        val label = ComposableLambdas.remembered(-1878933597, MenuEntryLabel(2, entry), composer)
                        val impl = composer as Composer
                        impl.startReplaceGroup(-370198390)
                        val onPick = third as Function1<*, *>?
                        val changedPick = impl.changed(onPick) or impl.changed(entry)
                        val onDismiss = second as Function1<*, *>?
                        val changedAll = changedPick or impl.changed(onDismiss)
                        var remembered = impl.rememberedValue()
                        if (changedAll || remembered === empty) {
                            // SelectAction captures the pick callback, the entry and the dismiss
                            // callback, and is rebuilt when any of the three changes.
                            remembered = SelectAction(onPick, entry, onDismiss, 2)
                            impl.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        impl.endReplaceGroup()
                        // The item receives the label lambda, the cached click callback and the
                        // fill modifier.
                        MenuItems.menuItem(label, onClick, fill, null, null, false, null, null, null, impl, 390, 504)
                    }
                }
                return Unit
            }
            2 -> {
                val padding = p1 as PaddingValuesSpec
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The padding bits are filled in only when the caller left bits 0x06 clear. For
                // changed 16, an unchanged padding gives 18, which masks to 18 and can skip. A
                // changed padding gives 20, which masks to 16, so the column recomposes.
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(padding)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The column modifier starts from the connection held by first and a
                    // remembered scroll state. It then passes padding.top() and the
                    // extend_cover_fab_margin dimension through the surrounding helpers before
                    // adding a further modifier.
                    val content = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.a_2.n(
                            Scrolling.scrollable(
                                androidx.compose.ui.input.nestedscroll.a_2.a(emptyModifier,
                                    (first as ScrollBehaviorHolder).connection as ScrollConnection, null),
                                Scrolling.rememberState(composer)
                            ),
                            0f, padding.top(), 0f, 0f, 13
                        ),
                        DimenResources.dimen(composer, R.dimen.extend_cover_fab_margin), 0f, 2
                    ).then(androidx.compose.foundation.layout.c_2.c)
                    // Children are spaced by the same extend_cover_fab_margin dimension that is
                    // applied around the column.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spaced(DimenResources.dimen(composer, R.dimen.extend_cover_fab_margin)),
                        Alignments.columnHorizontalAlignment, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = Materializer.materialize(composer, content)
                    val factory = NodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.setValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.setValue(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updaters.setValue(composer, materialized, NodeSetters.setModifier)
                    val fill = androidx.compose.foundation.layout.c_2.a
                    impl.startReplaceGroup(1059366737)
                    // Each text has its own replace group and remembered ViewFactory, so a change
                    // to second rebuilds only the first factory and a change to third only the
                    // second.
                    val firstText = second as String?
                    val changedFirst = impl.changed(firstText)
                    var remembered = impl.rememberedValue()
                    if (changedFirst || remembered === empty) {
                        remembered = ViewFactory(firstText, 11)
                        impl.updateRememberedValue(remembered)
                    }
                    val firstFactory = remembered as Function1<*, *>
                    impl.endReplaceGroup()
                    // The factory and the fill modifier go to the call in the viewinterop package;
                    // the second text repeats this with its own factory.
                    androidx.compose.ui.viewinterop.a_2.a(firstFactory, fill, null, composer, 48, 4)
                    impl.startReplaceGroup(1059377271)
                    val secondText = third as String?
                    val changedSecond = impl.changed(secondText)
                    var rememberedSecond = impl.rememberedValue()
                    if (changedSecond || rememberedSecond === empty) {
                        rememberedSecond = ViewFactory(secondText, 12)
                        impl.updateRememberedValue(rememberedSecond)
                    }
                    val secondFactory = rememberedSecond as Function1<*, *>
                    impl.endReplaceGroup()
                    androidx.compose.ui.viewinterop.a_2.a(secondFactory, fill, null, composer, 48, 4)
                    // The closing spacer is built from padding.bottom(), matching the top value
                    // applied to the column modifier.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(emptyModifier, padding.bottom()))
                    impl.endNode()
                }
                return Unit
            }
            3 -> {
                p1 as ColumnScopeReceiver
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.instance
                    val fill = androidx.compose.foundation.layout.c_2.a
                    val sized = androidx.compose.foundation.layout.c_2.o(fill)
                    val colorsKey = LocalColors.key
                    val impl = composer as Composer
                    // The background colour is screenBackground from the ColorPalette provided
                    // through LocalColors, read at this point in composition, and first supplies
                    // the top padding value.
                    val background = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.a_2.a(sized,
                            (impl.consume(colorsKey) as ColorPalette).screenBackground, GraphicsUtil.rectangle),
                        0f, (first as PaddingValuesSpec).top(), 0f, 0f, 13)
                    val boxAlignment = Alignments.defaultBoxAlignment
                    val measurePolicy = BoxPolicies.measurePolicy(boxAlignment, false)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = Materializer.materialize(composer, background)
                    val factory = NodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Updaters.setValue(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    Updaters.setValue(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Updaters.setValue(composer, materialized, setModifier)
                    // The logo is placed with Alignments.logoAlignment inside the background box.
                    AppLogo.show(androidx.compose.foundation.layout.b_2.a.a(androidx.compose.foundation.layout.a_2.n(modifier,
                        0f, 22f, 0f, 0f, 13), Alignments.logoAlignment), composer, 0, 0)
                    // The first box closes here, so the next box is its sibling rather than its
                    // child; that box reuses the factory and setter references captured above.
                    impl.endNode()
                    val overlayPolicy = BoxPolicies.measurePolicy(boxAlignment, false)
                    val overlayKeyHash = impl.compoundKeyHash
                    val overlayLocals = impl.currentLocals()
                    val overlayMaterialized = Materializer.materialize(composer, modifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.setValue(composer, overlayPolicy, setMeasurePolicy)
                    Updaters.setValue(composer, overlayLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != overlayKeyHash) {
                        NodeHelpers.updateKeyHash(overlayKeyHash, impl, overlayKeyHash, setKeyHash)
                    }
                    Updaters.setValue(composer, overlayMaterialized, setModifier)
                    // The loading indicator has its own replace group, so toggling second's
                    // loading flag adds or removes only that indicator.
                    impl.startReplaceGroup(985569249)
                    if ((second as ScreenState).loading) {
                        ProgressIndicators.indicator(0f, 0, 6, 0L, 0L, composer, fill)
                    }
                    impl.endReplaceGroup()
                    // The animated content comes from third's ScreenState and is emitted after the
                    // indicator inside the same overlay box.
                    ContentTransitions.animated((third as ScreenState).content, null, null, null, "Content large transition", null, TransitionContent.body, composer,
                        1597440, 46)
                    impl.endNode()
                }
                return Unit
            }
            4 -> {
                p1 as ColumnScopeReceiver
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The card receives first and second as strings, third as the painter and the
                    // default scale mode.
                    val scale = ScaleModes.defaultScale
                    val subtitle = second as String?
                    val painter = third as ImagePainter?
                    CardContents.imageCard(first as String?, subtitle, painter, scale, composer)
                }
                return Unit
            }
            5 -> {
                p1 as ColumnScopeReceiver
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.instance
                    val impl = composer as Composer
                    impl.startReplaceGroup(-1061277580)
                    // The ClickAction wrapping onOpen is rebuilt only when onOpen changes; the
                    // same onOpen is also captured separately by the trailing slot.
                    val onOpen = first as Function0<*>?
                    val changedOpen = impl.changed(onOpen)
                    var remembered = impl.rememberedValue()
                    if (changedOpen || remembered === empty) {
                        remembered = ClickAction(onOpen, 7)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    impl.endReplaceGroup()
                    // The cached click handler goes into the modifier helper, and the list item
                    // then receives that modifier along with card colours built from
                    // listBackground.
                    val clickable = androidx.compose.foundation.a_2.d(modifier, false, null, null, onClick, 7)
                    val colors = ListItemDefaultValues.cardColors(ColorConstants.listBackground, impl, 510)
                    // The headline and supporting slots show second and third through TextSlot,
                    // and each slot lambda is remembered under its own fixed key.
                    ListItems.listItem(ComposableLambdas.remembered(-638154454, TextSlot(second as String?, 16), impl), clickable, null,
                        ComposableLambdas.remembered(545463111, TextSlot(third as String?, 17), impl), LeadingContent.icon,
                        ComposableLambdas.remembered(-1528770043, TrailingSlot(onOpen, 5), impl), colors, 0f, 0f, impl, 224262, 388)
                }
                return Unit
            }
            6 -> {
                // p1 is unwrapped to its packed value, so the changed check below tests the raw
                // value rather than the wrapper.
                val size = (p1 as SizeValue).packed
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(size)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // compare is positive only when the width is larger than widthLimit: a width
                    // of 600 against a limit of 600 gives 0 and takes the row branch, while 601
                    // takes the stacked banner.
                    val compare = SizeValue.widthOf(size).compareTo((first as ConstraintsScope).widthLimit())
                    val banner = second as BannerModel
                    val bannerModifier = third as ModifierChain?
                    // Wide layouts use the stacked banner, narrow ones a single row.
                    if (compare > 0) {
                        val impl = composer as Composer
                        // Each branch uses its own replace group key, so crossing the width limit
                        // swaps the whole banner content instead of sharing slots between the two
                        // layouts.
                        impl.startReplaceGroup(871523415)
                        BannerParts.stackedBanner(banner, bannerModifier, impl, 0)
                        impl.endReplaceGroup()
                    } else {
                        val impl = composer as Composer
                        impl.startReplaceGroup(871675997)
                        val rowModifier = androidx.compose.foundation.layout.c_2.q(bannerModifier)
                        val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowVerticalAlignment, impl, 0)
                        val keyHash = impl.compoundKeyHash
                        val locals = impl.currentLocals()
                        val materialized = Materializer.materialize(impl, rowModifier)
                        val factory = NodeSetters.nodeFactory
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        Updaters.setValue(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                        Updaters.setValue(impl, locals, NodeSetters.setLocals)
                        val setKeyHash = NodeSetters.setCompositeKeyHash
                        if (impl.inserting || impl.rememberedValue() != keyHash) {
                            NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                        }
                        Updaters.setValue(impl, materialized, NodeSetters.setModifier)
                        // Inside the row the parts appear in the order start, spacer, center, end.
                        // A null start, center or end is omitted, but its replace group still
                        // opens and closes, so the group structure stays the same.
                        val rowScope = RowScopeInstance.instance
                        val start = banner.start
                        impl.startReplaceGroup(1460800782)
                        val modifier = EmptyModifier.instance
                        if (start != null) {
                            // The start part gets the feed_buttons_side_margin dimension passed
                            // through the padding helper, and the end part below gets the same
                            // dimension.
                            BannerParts.leadingPart(start,
                                androidx.compose.foundation.layout.a_2.n(modifier, 0f, 0f,
                                    DimenResources.dimen(impl, R.dimen.feed_buttons_side_margin), 0f, 11), impl, 0)
                        }
                        impl.endReplaceGroup()
                        Spacers.spacer(impl, rowScope.fillRemaining(modifier, true))
                        impl.startReplaceGroup(1460812243)
                        val center = banner.center
                        if (center != null) {
                            BannerParts.middlePart(center, null, impl, 0, 2)
                        }
                        impl.endReplaceGroup()
                        impl.startReplaceGroup(1460815059)
                        val end = banner.end
                        if (end != null) {
                            BannerParts.trailingPart(end,
                                androidx.compose.foundation.layout.a_2.n(modifier, DimenResources.dimen(impl, R.dimen.feed_buttons_side_margin), 0f,
                                    0f, 0f, 14), impl, 0)
                        }
                        impl.endReplaceGroup()
                        impl.endNode()
                        // Closes group 871675997 after endNode, keeping node and group nesting
                        // matched.
                        impl.endReplaceGroup()
                    }
                }
                return Unit
            }
            7 -> {
                p1 as ColumnScopeReceiver
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.j(emptyModifier, DimenResources.dimen(composer, R.dimen.extend_cover_fab_margin))
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnHorizontalAlignment, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentLocals()
                    val materialized = Materializer.materialize(composer, padded)
                    val factory = NodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.setValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.setValue(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Updaters.setValue(composer, materialized, NodeSetters.setModifier)
                    // This empty group emits nothing but still takes a group with this key ahead
                    // of the icon group.
                    impl.startReplaceGroup(660346348)
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(660355527)
                    // The icon is drawn only when first is non-null, and that value is passed to
                    // PainterResources as the resource id.
                    val iconRes = first as Int?
                    if (iconRes != null) {
                        val iconModifier = androidx.compose.foundation.layout.c_2.i(emptyModifier, DimenResources.dimen(composer, 2131165439))
                        val painter = PainterResources.painter(iconRes, composer, 0)
                        val colorsKey = LocalColors.key
                        val tint = ((composer as Composer).consume(colorsKey) as ColorPalette).accent
                        // The tint uses the accent colour from LocalColors. On API 29 and later
                        // BlendModeFilters creates the filter; on older releases a
                        // PorterDuffColorFilter is built from the ARGB form of the tint and the
                        // converted mode.
                        Images.image(painter, null, iconModifier, null, null, 0f,
                            TintFilter(tint, 5,
                                if (Build.VERSION.SDK_INT >= 29) BlendModeFilters.instance.create(tint, 5)
                                else PorterDuffColorFilter(GraphicsUtil.toArgb(tint), GraphicsUtil.toPorterDuffMode(5))), composer, 48, 56)
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(660367496)
                    // The title renders only when non-null, using titleStyle from LocalTypography
                    // and bodyText from LocalColors, offset by extend_cover_fab_margin.
                    val title = second as String?
                    if (title != null) {
                        val titleModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.a,
                            0f, DimenResources.dimen(composer, R.dimen.extend_cover_fab_margin), 0f, 0f, 13)
                        val typographyKey = LocalTypography.key
                        val titleComposer = composer as Composer
                        val titleStyle = (titleComposer.consume(typographyKey) as TypeScale).titleStyle
                        TextComposables.text(title, titleModifier, (titleComposer.consume(LocalColors.key) as ColorPalette).bodyText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, titleStyle, composer, 0, 0, 65528)
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(660380458)
                    // The subtitle follows the same pattern with subtitleStyle and the
                    // section_vertical_padding dimension.
                    val subtitle = third as String?
                    if (subtitle != null) {
                        val subtitleModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.a,
                            0f, DimenResources.dimen(composer, R.dimen.section_vertical_padding), 0f, 0f, 13)
                        val typographyKey = LocalTypography.key
                        val subtitleComposer = composer as Composer
                        val subtitleStyle = (subtitleComposer.consume(typographyKey) as TypeScale).subtitleStyle
                        TextComposables.text(subtitle, subtitleModifier, (subtitleComposer.consume(LocalColors.key) as ColorPalette).bodyText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, subtitleStyle, composer, 0, 0, 65528)
                    }
                    impl.endReplaceGroup()
                    impl.endNode()
                }
                return Unit
            }
            else -> {
                // Handles every tag outside 0 to 7 and mirrors tag 1, but iterates any Iterable of
                // DropdownOption and labels each item with OptionLabel.
                p1 as ColumnScopeReceiver
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    for (option in first as Iterable<DropdownOption>) {
                        val fill = androidx.compose.foundation.layout.c_2.a
                        val label = ComposableLambdas.remembered(1022886518, OptionLabel(option, 0), composer)
                        val impl = composer as Composer
                        impl.startReplaceGroup(1779763981)
                        val onPick = third as Function1<*, *>?
                        val changedPick = impl.changed(onPick)
                        val onDismiss = second as Function1<*, *>?
                        val changedAll = changedPick or impl.changed(onDismiss) or impl.changed(option)
                        var remembered = impl.rememberedValue()
                        if (changedAll || remembered === empty) {
                            remembered = SelectAction(onPick, onDismiss, option, 13)
                            impl.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        impl.endReplaceGroup()
                        MenuItems.menuItem(label, onClick, fill, null, null, false, null, null, null, impl, 390, 504)
                    }
                }
                return Unit
            }
        }
    }
}
