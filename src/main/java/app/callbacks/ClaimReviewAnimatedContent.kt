/*
 * Draws the body of the claim review screen for one isLoading value. While loading, it emits a box
 * built from the outer column scope, with a centred circular progress indicator. Otherwise it
 * emits a column in this order: the category header (ClaimCategoryHeaderContent kinds 0 and 1), a
 * divider, a plural item-count label, the item list, an optional image warning alert, a second
 * divider, a fixed text, an optional single-choice menu with its own divider, and an optional HTML
 * footer. Each optional part sits in its own replace group, so the composer's slots stay aligned
 * whether or not that part appears.
 */
package app.callbacks

import adapters.CallbackAdapter
import au.com.valdevan.R
import au.com.valdevan.domain.model.alert.AlertType
import components.HtmlText
import components.IconHeader
import components.ItemList
import components.LocalResources
import app.ui2.SingleChoiceMenu
import app.ui2.StringResources
import composeutil.NodeHelpers
import app.ui.cards2.AlertComposables
import functions.ComposeContentFunction4
import lambdas.ComposableLambdaFactory
import layout.Arrangements
import layout.BoxMeasurePolicy
import layout.ColumnMeasurePolicy
import layout.ColumnScope
import material.ColorSchemeLocal
import app.ui.compose.ColorTokens
import material.Dividers
import material.ProgressIndicators
import material.TextComposables
import material.TypographyLocal
import material.TypographyTokens
import app.util.ComposeNodeSetters
import platform.ListHandler
import androidx.compose.runtime.Composer
import runtime.ComposerUpdater
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer

class ClaimReviewAnimatedContent(
    val scope: ColumnScope,
    val itemCount: Int,
    val uiState: ComponentProvider,
    val listState: ListHandler,
    val onAction: Function1<Any?, Unit>
) : ComposeContentFunction4 {
    /**
     * o2 carries the isLoading value from the enclosing AnimatedSwitch and o3 the Composer; o1 and
     * o4 are not read, and Unit is always returned.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val isLoading = o2 as Boolean
        val composer = o3 as Composer
        val modifier = ModifierCompanion.INSTANCE
        // The two branches open replace groups with different keys, so the composer treats loading
        // and loaded content as separate groups and does not mix their slots.
        if (isLoading) {
            val r = composer as Composer
            r.startReplaceGroup(-985539040)
            // The box modifier is derived from scope, so this content must be placed inside the
            // column that scope belongs to.
            val filled = ColumnScope.defaultWeight(scope, modifier).then(androidx.compose.foundation.layout.c_2.c)
            val measurePolicy = BoxMeasurePolicy.forAlignment(Alignments.TOP_START, false)
            val keyHash = r.compoundKeyHash
            val locals = r.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(r, filled)
            val factory = ComposeNodeSetters.CONSTRUCTOR
            // Nodes are emitted in a fixed order: start the reusable node, create it when
            // inserting or reuse the existing one, then set the measure policy, the locals, the
            // key hash and the modifier. The children follow, and endNode must close the node, or
            // the node tree is left unbalanced.
            r.startReusableNode()
            if (r.inserting) r.createNode(factory) else r.useNode()
            ComposerUpdater.set(r, measurePolicy, ComposeNodeSetters.SET_MEASURE_POLICY)
            ComposerUpdater.set(r, locals, ComposeNodeSetters.SET_LOCALS)
            val setKeyHash = ComposeNodeSetters.SET_KEY_HASH
            // Store the key hash when inserting or when it changed
            if (r.inserting || r.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, r, keyHash, setKeyHash)
            }
            ComposerUpdater.set(r, materialized, ComposeNodeSetters.SET_MODIFIER)
            // The indicator is emitted inside the box that was just started, so it is the box's
            // only child, placed at the centre.
            ProgressIndicators.circular(
                androidx.compose.foundation.layout.b_2.a.a(modifier, Alignments.CENTER),
                0L,
                0.0f,
                0L,
                0,
                r,
                0,
                30
            )
            // The node is closed before its replace group, in the reverse order of opening.
            r.endNode()
            r.endReplaceGroup()
        } else {
            val r = composer as Composer
            r.startReplaceGroup(-985066414)
            // Children of the loaded column are stacked from the top and aligned to the start
            // edge.
            val measurePolicy = ColumnMeasurePolicy.create(Arrangements.TOP, Alignments.START, r, 0)
            val keyHash = r.compoundKeyHash
            val locals = r.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(r, modifier)
            val factory = ComposeNodeSetters.CONSTRUCTOR
            r.startReusableNode()
            if (r.inserting) r.createNode(factory) else r.useNode()
            ComposerUpdater.set(r, measurePolicy, ComposeNodeSetters.SET_MEASURE_POLICY)
            ComposerUpdater.set(r, locals, ComposeNodeSetters.SET_LOCALS)
            val setKeyHash = ComposeNodeSetters.SET_KEY_HASH
            // Store the key hash when inserting or when it changed
            if (r.inserting || r.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, r, keyHash, setKeyHash)
            }
            ComposerUpdater.set(r, materialized, ComposeNodeSetters.SET_MODIFIER)
            // uiState is read once into state, so every section below uses the same instance
            // during this pass.
            val state = uiState
            IconHeader.show(
                androidx.compose.foundation.layout.a_2.n(modifier, 24.0f, 0.0f, 24.0f, 24.0f, 2),
                ComposableLambdaFactory.create(-1111519543, ClaimCategoryHeaderContent(state, 0), r),
                ComposableLambdaFactory.create(-1360435638, ClaimCategoryHeaderContent(state, 1), r),
                null,
                null,
                r,
                438,
                24
            )
            val q = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 7.0f, 0.0f, 8.0f, 5)
            val colorsKey = ColorSchemeLocal.KEY
            Dividers.divider(q, 0.0f, (r.consume(colorsKey) as ColorTokens).divider, r, 0, 2)
            val m = androidx.compose.foundation.layout.a_2.m(modifier, 24.0f, 8.0f, 24.0f, 12.0f)
            val count = itemCount
            // count both selects the plural form and fills the format argument, so an itemCount of
            // 1 and one of 3 can produce different wordings.
            val quantityString = LocalResources.resources(r).getQuantityString(
                2131886084,
                count,
                *arrayOf<Any>(count)
            )
            val typographyKey = TypographyLocal.KEY
            TextComposables.text(
                quantityString,
                m,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (r.consume(typographyKey) as TypographyTokens).body,
                r,
                0,
                0,
                65532
            )
            val n = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 8.0f, 0.0f, 16.0f, 5)
            // A null item list is passed as an empty list, so ItemList is always called and the
            // list slot is always emitted.
            ItemList.show(state.items ?: emptyList<Any>(), n, listState, r, 48)
            r.startReplaceGroup(-1121943415)
            if (state.showWarning) {
                // The alert is built only when state.showWarning is true, and only the title and
                // message strings come from resources.
                val o = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a, 24.0f, 16.0f)
                AlertComposables.alert(
                    StringResources.string(r, R.string.claim_preview_image_warning_title),
                    StringResources.string(r, R.string.claim_preview_image_warning_message),
                    null,
                    null,
                    o,
                    AlertType.Warning,
                    r,
                    224640
                )
            }
            r.endReplaceGroup()
            Dividers.divider(
                androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 7.0f, 0.0f, 8.0f, 5),
                0.0f,
                (r.consume(colorsKey) as ColorTokens).divider,
                r,
                0,
                2
            )
            val p = androidx.compose.foundation.layout.a_2.m(modifier, 24.0f, 8.0f, 24.0f, 12.0f)
            TextComposables.text(
                StringResources.string(r, 2132017239),
                p,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (r.consume(typographyKey) as TypographyTokens).body,
                r,
                0,
                0,
                65532
            )
            r.startReplaceGroup(-1121901275)
            if (state.showSelection) {
                val s = androidx.compose.foundation.layout.a_2.n(modifier, 24.0f, 0.0f, 24.0f, 16.0f, 2)
                r.startReplaceGroup(-1121893945)
                // The adapter around onAction is cached in the slot table and rebuilt only when
                // onAction changes or nothing is remembered yet, so SingleChoiceMenu gets the same
                // callback instance across recompositions.
                val k = onAction
                val t = r.changed(k)
                var l = r.rememberedValue()
                // Remember the adapter until the callback changes
                if (t || l == androidx.compose.runtime.Composer.Empty) {
                    l = CallbackAdapter(3, k)
                    r.updateRememberedValue(l)
                }
                val c = l as Function1<*, *>
                r.endReplaceGroup()
                SingleChoiceMenu.show(state.selectedOption, c, s, r, 384)
                val v = androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, 8.0f, 1)
                Dividers.divider(v, 0.0f, (r.consume(colorsKey) as ColorTokens).divider, r, 6, 2)
            }
            r.endReplaceGroup()
            r.startReplaceGroup(-1121878304)
            // footerText is read once, so the null check and the HtmlText call see the same value;
            // a null footer leaves out the HtmlText entirely.
            val w = state.footerText
            if (w != null) {
                HtmlText.show(
                    w,
                    androidx.compose.foundation.layout.a_2.m(modifier, 24.0f, 8.0f, 24.0f, 16.0f),
                    true,
                    2132083262,
                    0,
                    r,
                    384,
                    16
                )
            }
            r.endReplaceGroup()
            // endNode closes the loaded column, then endReplaceGroup closes the loaded branch's
            // group.
            r.endNode()
            r.endReplaceGroup()
        }
        return Unit
    }
}
