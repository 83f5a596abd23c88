/*
 * Composes the anchored button area of the address confirmation screen from a SelmeZoState. It
 * always emits the two address buttons and adds the caption only when one is set. When an address
 * exists, it then builds a column node that holds a box with the address block and the body text.
 * When an alert exists, it adds an alert banner. Each optional part sits in its own replace group,
 * so the group structure stays the same whether the part is present or not.
 */
package app.selmezo

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.analytics.SharedCalls
import app.components.AddressViews
import app.components.ButtonLayouts
import app.components.Dimensions
import app.content.CaptionContent
import app.functions.TripleFunction
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.material.TextViews
import app.material.ThemeLocals
import app.material.TypeScale
import app.node.NodeOps
import androidx.compose.runtime.Composer
import app.runtime.Updaters
import app.runtime.lambda.ContentLambdas
import app.text.RichText
import app.text.TextAppearance
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ModifierResolver
import app.ui.common.AlertViews
import au.com.valdevan.domain.model.alert.AlertType

/**
 * Content of the anchored button column on the address confirmation screen: the buttons,
 * the optional address block with its body text and the optional alert.
 */
class SelmeZoContent(
    val state: SelmeZoState,
    val bodyText: RichText,
) : TripleFunction {

    /**
     * The first argument is ignored. The second must be the Composer and the third the change
     * bitmask, otherwise the casts throw. It always returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val composer = second as Composer
        val changed = (third as Number).toInt()
        // Skip when the inputs did not change and the composer allows skipping
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val empty = EmptyModifier.INSTANCE
            // Every spacing value is read from dimension resources through the composer, so it
            // follows the current configuration.
            val buttonsModifier = a_2.n(
                empty,
                Dimensions.resolve(composer, R.dimen.retry_error_spacing),
                0.0f,
                Dimensions.resolve(composer, R.dimen.retry_error_spacing),
                Dimensions.resolve(composer, R.dimen.retry_error_spacing),
                2,
            )
            val caption = state.caption
            val composerImpl = composer as Composer
            // The group is opened and closed even when caption is null, so the slot layout does
            // not change with the caption's presence.
            composerImpl.startReplaceGroup(-1161096544)
            val captionContent =
                if (caption == null) null else ContentLambdas.create(-2133914306, CaptionContent(caption, 27), composerImpl)
            composerImpl.endReplaceGroup()
            // Both button contents come from the same state and differ only in their second
            // constructor argument, 0 or 1.
            ButtonLayouts.anchoredButtons(
                buttonsModifier,
                ContentLambdas.create(220330225, AddressButtonContent(state, 0), composerImpl),
                ContentLambdas.create(1591813456, AddressButtonContent(state, 1), composerImpl),
                captionContent,
                null,
                composerImpl,
                432,
                16,
            )

            composerImpl.startReplaceGroup(-1161078431)
            val address = state.address
            // When address is null, nothing between startReplaceGroup and endReplaceGroup is
            // emitted, yet the group is still closed below.
            if (address != null) {
                // Column holding the address card and the body text
                val columnModifier = a_2.n(
                    a_2.n(
                        a_2.l(empty, Dimensions.resolve(composerImpl, R.dimen.retry_error_spacing), 0.0f, 2),
                        0.0f, 0.0f, 0.0f, Dimensions.resolve(composerImpl, R.dimen.extend_cover_fab_margin), 7,
                    ),
                    0.0f, Dimensions.resolve(composerImpl, R.dimen.section_vertical_padding), 0.0f, 0.0f, 13,
                )
                val columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.START, composerImpl, 0)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentLocals()
                val resolvedColumnModifier = ModifierResolver.resolve(composerImpl, columnModifier)
                val createNode = NodeOps.CREATE
                // On first composition the node is created, otherwise the existing one is reused.
                // This startNode is matched by the endNode after the body text, so that text
                // becomes a child of the column.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                val setPolicy = NodeOps.SET_MEASURE_POLICY
                Updaters.update(composerImpl, columnPolicy, setPolicy)
                val setLocals = NodeOps.SET_LOCALS
                Updaters.update(composerImpl, columnLocals, setLocals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                // The key hash is written only on insertion or when the remembered value differs,
                // which skips redundant writes on recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    SharedCalls.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                Updaters.update(composerImpl, resolvedColumnModifier, setModifier)

                // Box that centres the address card
                val boxModifier = a_2.l(empty, 0.0f, Dimensions.resolve(composerImpl, R.dimen.feed_buttons_side_margin), 1)
                val boxPolicy = BoxPolicies.box(Alignments.TOP_START, false)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentLocals()
                val resolvedBoxModifier = ModifierResolver.resolve(composerImpl, boxModifier)
                // This second node is nested inside the column, and its endNode comes right after
                // the address block.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(createNode)
                } else {
                    composerImpl.useNode()
                }
                Updaters.update(composerImpl, boxPolicy, setPolicy)
                Updaters.update(composerImpl, boxLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    SharedCalls.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                Updaters.update(composerImpl, resolvedBoxModifier, setModifier)
                val boxScope = b_2.a
                val fillMax = c_2.a
                val addressModifier = boxScope.a(fillMax, Alignments.CENTER)
                AddressViews.addressBlock(
                    address.line1,
                    address.line2,
                    address.line3,
                    address.line4,
                    address.line5,
                    addressModifier,
                    composerImpl,
                    0,
                )
                // Closing the box here makes the body text below a sibling of the box inside the
                // column, rather than part of the box.
                composerImpl.endNode()

                val verticalPadding = Dimensions.resolve(composerImpl, R.dimen.section_vertical_padding)
                val textModifier = a_2.k(fillMax, Dimensions.resolve(composerImpl, R.dimen.extend_cover_fab_margin), verticalPadding)
                // The body style comes from the theme type scale read through the composer, merged
                // with a local TextAppearance override.
                val textStyle = (composerImpl.consume(ThemeLocals.typeScale) as TypeScale).body
                    .merge(TextAppearance(0L, 0L, null, 0L, 3, 0L, 16744447))
                TextViews.text(
                    bodyText, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, textStyle, composerImpl, 0, 0, 131068,
                )
                // Closes the column node opened at the address branch start. It must come before
                // endReplaceGroup.
                composerImpl.endNode()
            }
            composerImpl.endReplaceGroup()

            composerImpl.startReplaceGroup(-1161014616)
            val alert = state.alert
            if (alert != null) {
                val alertModifier = a_2.n(
                    a_2.n(
                        a_2.l(empty, Dimensions.resolve(composerImpl, R.dimen.retry_error_spacing), 0.0f, 2),
                        0.0f, Dimensions.resolve(composerImpl, R.dimen.section_vertical_padding), 0.0f, 0.0f, 13,
                    ),
                    0.0f, 0.0f, 0.0f, Dimensions.resolve(composerImpl, R.dimen.extend_cover_fab_margin), 7,
                )
                // The banner type is resolved from the alert's severity string through the
                // AlertType companion.
                val type = AlertType.Companion.valueOf(alert.severity)
                AlertViews.alertBanner(alert.title, alert.description, null, null, alertModifier, type, composerImpl, 3456)
            }
            composerImpl.endReplaceGroup()
        }
        return Unit
    }
}
