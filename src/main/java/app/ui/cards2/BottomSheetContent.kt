/*
 * Builds the option bottom sheet body inside one layout node whose modifier links nested scrolling
 * to nestedScrollConnection. The node holds a title read from a string resource, then the option
 * list, then a trailing element sized by bottomInset. The selection callback handed to the list is
 * an OptionSelectedHandler kept in the composition slot table, so it carries onSelect, options,
 * coroutineScope, swipeState and onDismissRequest into the list without being rebuilt on every
 * pass. items and sheetState go to the list directly and are not keys of that handler.
 */
package app.ui.cards2

import D8.U5_2
import D8.W5_2
import app.ui.compose.I3_2
import app.ui.compose.ThemeTypography
import app.ui.compose.S3_2
import app.ui.compose.U2_2
import common.ComposerOutlines
import app.ui2.OptionListGroup
import app.directdebit4.OptionSelectedHandler

/** Content of the option bottom sheet: title, option list and bottom spacer. */
class BottomSheetContent(
    @JvmField val nestedScrollConnection: P0.C0_2,
    @JvmField val items: List<Any?>,
    @JvmField val sheetState: OptionListState,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val options: List<Any?>,
    @JvmField val coroutineScope: kotlinx.coroutines.CoroutineScope,
    @JvmField val swipeState: U2_2,
    @JvmField val onDismissRequest: () -> Unit,
    @JvmField val bottomInset: Float
) : kd.l {

    override fun f(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = (changedArg as Number).toInt()
        val composerImpl = composer as androidx.compose.runtime.Composer
        // The body is skipped only when the changed flags masked with 0x11 equal 16 and the
        // composer allows skipping. For example, changed 16 gives 16 and may skip, while changed
        // 17 gives 17 and recomposes everything.
        if ((changed and 0x11) == 16 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifierCompanion = androidx.compose.ui.Modifier.Companion
            val scrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                C8.x_2.d(modifierCompanion, C8.x_2.c(composer)),
                nestedScrollConnection,
                null
            )
            val measurePolicy = G.w_2.a(G.l.c, androidx.compose.ui.Alignment.Start, composer, 0)
            // Emits the column layout node
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = p0.a_2.d(composer, scrollModifier)
            val nodeFactory = O0.j_2.b
            // The node calls must pair up: startReusableNode here matches the endNode at the end
            // of the else branch. createNode runs only while inserting for the first time, and
            // useNode reuses the existing node on recomposition.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            d0.d_2.U(composer, measurePolicy, O0.j_2.f)
            d0.d_2.U(composer, localMap, O0.j_2.e)
            val setKeyHash = O0.j_2.g
            // The key hash is written on first insertion, or when the slot value no longer matches
            // the current compoundKeyHash, so an unchanged node skips the write.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                ComposerOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            d0.d_2.U(composer, materializedModifier, O0.j_2.d)

            val message = W5_2.d(composer, 2132017462)

            val padding = U5_2.b(composer, R.dimen.section_vertical_padding)

            val bottomPadding = U5_2.b(composer, R.dimen.feed_buttons_side_margin)

            // extend_cover_fab_margin is read twice, around padding and bottomPadding, so the
            // values passed in those two positions always match.
            val titleModifier = androidx.compose.foundation.layout.a_2.m(
                modifierCompanion,
                U5_2.b(composer, R.dimen.extend_cover_fab_margin),
                padding,
                U5_2.b(composer, R.dimen.extend_cover_fab_margin),
                bottomPadding
            )
            val typographyLocal = S3_2.a
            val titleStyle = (composerImpl.consume(typographyLocal) as ThemeTypography).titleSmall
            I3_2.b(
                message, titleModifier, (composerImpl.consume(app.ui.compose.Y_2.a) as app.ui.compose.V).s, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528
            )
            // The replace group keeps the remembered handler in a fixed slot. If any of the five
            // changed checks is true, or the slot is empty on first composition, a new
            // OptionSelectedHandler is built, so the handler never holds an outdated callback,
            // list, scope or swipe state.
            composerImpl.startReplaceGroup(-245935475)
            val handlerChanged = composerImpl.changed(onSelect) or composerImpl.changed(options) or
                composerImpl.changedInstance(coroutineScope) or composerImpl.changed(swipeState) or composerImpl.changed(onDismissRequest)
            var handlerValue = composerImpl.rememberedValue()
            if (handlerChanged || handlerValue === androidx.compose.runtime.Composer.Empty) {
                handlerValue = OptionSelectedHandler(onSelect, options, coroutineScope, swipeState, onDismissRequest)
                composerImpl.updateRememberedValue(handlerValue)
            }
            val onOptionSelected = handlerValue as Function1<*, *>
            composerImpl.endReplaceGroup()

            OptionListGroup.optionList(items, sheetState, onOptionSelected, null, null, false, composer, 0, 56)

            // This is emitted after the list and before endNode, so the bottomInset element is
            // always the last child of the node.
            G.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, bottomInset))
            composerImpl.endNode()
        }
        return Unit
    }
}
