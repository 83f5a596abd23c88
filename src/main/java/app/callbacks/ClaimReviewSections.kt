/*
 * Content lambda whose layout is chosen by kind. Kind 0 shows a padded text and a switch row with
 * the GST update yes and no labels, bound to a callback. Kind 1 shows a logout text action inside
 * a box, but only when enabled is true. Every other kind shows a section list. The first
 * constructor always sets kind 2 with a SectionsState, while the second stores a callback under a
 * kind given by the caller, so content holds different types and invoke casts it per branch.
 */
package app.callbacks

import au.com.valdevan.R
import components.ActionBar
import components.SectionList
import app.ui2.StringResources
import components.SwitchRow
import composeutil.NodeHelpers
import designsystem.SectionsState
import kotlin.jvm.functions.Function3
import lang.FunctionType
import layout.BoxMeasurePolicy
import material.TextComposables
import app.util.ComposeNodeSetters
import androidx.compose.runtime.Composer
import runtime.ComposerUpdater
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer

class ClaimReviewSections : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only 0 and 1 have their own branch; every other value draws the section list.
     */
    val kind: Int
    /**
     * Holds a SectionsState in the list branch, a Function1 for kind 0 and a Function0 for kind 1.
     * The second constructor must therefore get kind 0 or 1, because any other kind casts content
     * to SectionsState.
     */
    val content: Any
    /**
     * Passed as SwitchRow's first argument in kind 0, decides in kind 1 whether anything is drawn,
     * and is passed to SectionList in the remaining kinds.
     */
    val enabled: Boolean

    constructor(sections: SectionsState, enabled: Boolean) {
        kind = 2
        content = sections
        this.enabled = enabled
    }

    constructor(enabled: Boolean, callback: FunctionType, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        content = callback
    }

    /**
     * o2 is the Composer and o3 the change mask; o1 is never read, and every branch returns Unit.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                // Skipping needs mask and 0x11 to equal 16 and a composer that allows it; for
                // example, a mask of 16 can skip, while 17 always draws.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val m = ModifierCompanion.INSTANCE
                    val padded = androidx.compose.foundation.layout.a_2.j(m, 16.0f)
                    val s = StringResources.string(composer, 2132017384)
                    TextComposables.text(
                        s, padded, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 48, 0, 131068
                    )
                    val paddingValues = androidx.compose.foundation.layout.a_2.n(m, 16.0f, 0.0f, 16.0f, 16.0f, 2)
                    val label = StringResources.string(composer, R.string.gst_update_option_yes)
                    val description = StringResources.string(composer, R.string.gst_update_option_no)
                    val handler = content as Function1<*, *>
                    SwitchRow.show(enabled, label, description, paddingValues, handler, composer, 0)
                }
                return Unit
            }

            1 -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else if (enabled) {
                    val modifier = ModifierCompanion.INSTANCE
                    val fill = androidx.compose.foundation.layout.c_2.a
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
                    ActionBar.textAction(
                        StringResources.string(composer, R.string.products_error_logout_button),
                        modifier,
                        null,
                        false,
                        content as Function0<*>,
                        composer,
                        48,
                        12
                    )
                    // endNode closes the box opened above, after the text action has been added as
                    // its child.
                    impl.endNode()
                }
                return Unit
            }

            else -> {
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // sections() is called again on every composition that is not skipped.
                    SectionList.show((content as SectionsState).sections(), enabled, composer, 0, 0)
                }
                return Unit
            }
        }
    }
}
