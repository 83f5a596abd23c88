/*
 * Content for the claim review screen that, given the content padding, emits a box holding an
 * anchored button column of claim items and a submit button at the bottom centre. The column's
 * modifier is built from modifier, the top padding and scrollBehavior.connection, and its content
 * is a ClaimItemAnimationContent built from the shared uiState, item count, list state and action
 * callback. The submit button runs onSubmit and is disabled while uiState.isLoading is true. The
 * column and the buttons share scrollState, and suppressOffset decides whether the bottom padding
 * is passed to the buttons as an offset.
 */
package app.callbacks

import app.units.DpValue
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import components.AnchoredButtonColumn
import components.AnchoredButtons
import components.ButtonIcons
import app.ui2.StringResources
import composeutil.NodeHelpers
import designsystem.AnchoredScrollState
import kotlin.jvm.functions.Function3
import lambdas.ComposableLambdaFactory
import layout.BoxMeasurePolicy
import layout.ContentPadding
import material.ScrollConnection
import app.util.ComposeNodeSetters
import platform.ListHandler
import androidx.compose.runtime.Composer
import runtime.ComposerUpdater
import androidx.compose.runtime.MutableState
import screens.ScrollBehavior
import ui.Alignments
import ui.ModifierMaterializer
import ui.UiModifier

class ClaimReviewSubmitBar(
    val modifier: UiModifier,
    val scrollBehavior: ScrollBehavior,
    val scrollState: AnchoredScrollState,
    val uiState: ComponentProvider,
    val onSubmit: Function0<Unit>,
    val itemCount: Int,
    val listState: ListHandler,
    val onAction: Function1<Any?, Unit>,
    val suppressOffset: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * o1 is the ContentPadding, o2 the Composer and o3 the change mask; Unit is always returned.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val padding = o1 as ContentPadding
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // If the caller left the padding bits (mask 6) unset, the padding is compared here and
        // marked 4 if it changed or 2 if not.
        val flags = if ((changed and 6) == 0) {
            changed or (if ((composer as Composer).changed(padding)) 4 else 2)
        } else {
            changed
        }
        // With flags 18 (padding unchanged, plus caller bit 16) and a composer that allows
        // skipping, the whole box is skipped.
        if ((flags and 0x13) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val fill = androidx.compose.foundation.layout.c_2.c
            val measurePolicy = BoxMeasurePolicy.forAlignment(Alignments.TOP_START, false)
            val impl = composer as Composer
            val keyHash = impl.compoundKeyHash
            val locals = impl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, fill)
            val factory = ComposeNodeSetters.CONSTRUCTOR
            impl.startReusableNode()
            if (impl.inserting) impl.createNode(factory) else impl.useNode()
            ComposerUpdater.set(composer, measurePolicy, ComposeNodeSetters.SET_MEASURE_POLICY)
            ComposerUpdater.set(composer, locals, ComposeNodeSetters.SET_LOCALS)
            val setKeyHash = ComposeNodeSetters.SET_KEY_HASH
            // Store the key hash when inserting or when it changed
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposerUpdater.set(composer, materialized, ComposeNodeSetters.SET_MODIFIER)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Only the top padding is applied to the list; the bottom padding is used for the
            // button offset below.
            val top = padding.topPadding()
            val listModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, top, 0.0f, 0.0f, 13).then(fill),
                scrollBehavior.connection as ScrollConnection,
                null
            )
            val content = ComposableLambdaFactory.create(
                206720450,
                ClaimItemAnimationContent(uiState, itemCount, listState, onAction),
                composer
            )
            AnchoredButtonColumn.column(listModifier, scrollState, null, null, null, content, composer, 196608, 28)
            val buttonsModifier = boxScope.a(androidx.compose.foundation.layout.c_2.a, Alignments.BOTTOM_CENTER)
            val label = StringResources.string(composer, 2132018053)
            val icon = ButtonIcons.primaryIcon()
            // The button is enabled only while uiState.isLoading is false, so onSubmit cannot be
            // triggered while items are loading.
            val isEnabled = !uiState.isLoading
            val data = ResultScreenButton(
                label, isEnabled, null, null, null, null,
                null, icon, onSubmit, 124
            )
            val buttonData = AnchoredButtonData(data, null, null, 14)
            val bottom = padding.bottomPadding()
            // For example, with suppressOffset.value false this DpValue is passed to
            // AnchoredButtons; with true, the offset is null.
            val offset = DpValue(bottom)
            // suppressOffset.value is read during composition, so a change to it recomposes this
            // content and updates the offset.
            AnchoredButtons.show(
                buttonData,
                scrollState,
                buttonsModifier,
                if (!suppressOffset.value) offset else null,
                composer,
                0
            )
            // endNode closes the box after both the column and the buttons have been added as its
            // children.
            impl.endNode()
        }
        return Unit
    }
}
