/*
 * Composes one card into a constraint layout driven by the semantics object. It places an optional
 * icon, an optional clickable action icon, the body, and a column that holds an optional button
 * row and an optional footer. Five references are taken from the scope before anything is emitted,
 * and each piece is attached to its reference together with a constraint block. The icon, action
 * and buttons blocks are shared values from CardConstraints, while the body block is built from
 * bodyAnchorRef. Remembered values live in replace groups with fixed keys, and the start and end
 * calls must stay balanced so that slots line up on recomposition.
 */
package app.ui.cards2

import D8.T5_2
import app.ui.compose.I3_2
import app.ui.compose.ThemeTypography
import app.ui.compose.S3_2
import app.ui.compose.v2_2
import android.graphics.PorterDuffColorFilter
import android.os.Build
import au.com.valdevan.common.composable.CardBodyData
import au.com.valdevan.common.composable.CardButtonData
import au.com.valdevan.common.composable.CardIcon
import clicks.ClickAction
import common.ComposerOutlines
import components.ButtonRowKt
import app.ui2.CardBodyKt
import app.ui2.ImageResources

/** Constraint layout content of a card: icon, action icon, body, buttons and footer. */
class CardContentComposable(
    @JvmField val visibleState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val semantics: p1.g_2,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val contentType: CardContentType,
    @JvmField val icon: CardIcon?,
    @JvmField val onActionClick: (() -> Unit)?,
    @JvmField val body: CardBodyData,
    @JvmField val button: CardButtonData?,
    @JvmField val footer: String?
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composerImpl = composerArg as androidx.compose.runtime.Composer
        // With changed 2 the mask gives 2, and the body may be skipped if the composer is
        // skipping. With changed 3 the mask gives 3, and everything recomposes.
        if (((changedArg as Number).toInt() and 3) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // This runs on every pass that is not skipped, before any child content is emitted.
            visibleState.value = Unit

            val layoutScope = semantics
            layoutScope.d()
            composerImpl.startReplaceGroup(671883806)
            // All five references are created on every pass, in this order, even when the icon or
            // action is not shown. bodyAnchorRef is never attached to a composable in this method
            // and is only used inside BodyConstraints.
            val refFactory = layoutScope.c().a as p1.g_2
            val iconRef = refFactory.b()
            val bodyAnchorRef = refFactory.b()
            val bodyRef = refFactory.b()
            val buttonsRef = refFactory.b()
            val actionRef = refFactory.b()
            composerImpl.startReplaceGroup(2099887458)
            val textType = CardContentType.Text
            val empty = androidx.compose.runtime.Composer.Empty
            val modifierCompanion = androidx.compose.ui.Modifier.Companion

            // The icon is only shown on text cards
            if (contentType == textType) {
                // A card of any other content type never shows an icon, even when icon is set, and
                // a Text card with a null icon shows none either.
                val cardIcon = icon
                if (cardIcon != null) {
                    val imageModifier = androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 0.0f, 0.0f, 20f, 7),
                        32f
                    )
                    composerImpl.startReplaceGroup(-1033279163)
                    // This block has no key, so the CardConstraints value is stored on first
                    // composition and the same one is reused on every later pass.
                    var iconBlock = composerImpl.rememberedValue()
                    if (iconBlock === empty) {
                        iconBlock = CardConstraints.iconRefBlock
                        composerImpl.updateRememberedValue(iconBlock)
                    }
                    val iconConstraints = iconBlock as Function1<*, *>
                    composerImpl.endReplaceGroup()

                    val modifier = p1.g_2.a(imageModifier, iconRef, iconConstraints)

                    // A null imageUrl is passed on as an empty string, and imageId is handed to
                    // ImageResources.image alongside it.
                    val imageUrl = cardIcon.imageUrl ?: ""

                    ImageResources.image(
                        imageUrl,
                        modifier,
                        cardIcon.imageId,
                        null,
                        cardIcon.tint,
                        null,
                        null,
                        composerImpl,
                        3072,
                        96
                    )
                }
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(2099910171)

            val clickActionEffect = onActionClick
            // The action icon appears only when onActionClick is non-null, whatever the content
            // type.
            if (clickActionEffect != null) {
                val actionModifier = androidx.compose.foundation.layout.c_2.i(
                    androidx.compose.foundation.layout.a_2.j(modifierCompanion, 4f),
                    24f
                )
                composerImpl.startReplaceGroup(-1033259545)
                // ClickAction wraps onActionClick and is rebuilt only when that callback changes,
                // so the clickable modifier is not handed a new lambda on each pass.
                val clickChanged = composerImpl.changed(clickActionEffect)
                var clickValue = composerImpl.rememberedValue()
                if (clickChanged || clickValue === empty) {
                    clickValue = ClickAction(clickActionEffect, 4)
                    composerImpl.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as Function0<*>
                composerImpl.endReplaceGroup()
                val clickableModifier =
                    androidx.compose.foundation.a_2.d(actionModifier, false, null, null, onClick, 7)
                composerImpl.startReplaceGroup(-1033257099)
                var actionBlock = composerImpl.rememberedValue()
                if (actionBlock === empty) {
                    actionBlock = CardConstraints.actionRefBlock
                    composerImpl.updateRememberedValue(actionBlock)
                }
                val actionConstraints = actionBlock as Function1<*, *>
                composerImpl.endReplaceGroup()
                val actionIconModifier = p1.g_2.a(clickableModifier, actionRef, actionConstraints)
                val actionIcon = T5_2.b(2131231139, composerImpl, 0)
                val tintColor = (composerImpl.consume(app.ui.compose.Y_2.a) as app.ui.compose.V).q
                // The tint filter is chosen by platform level. From API 29 the tint goes through
                // w0.n_2.a, and below that a PorterDuffColorFilter is made from the converted
                // tint. Both branches receive the same q color and the same value 5.
                C8.w_2.a(
                    actionIcon, null, actionIconModifier, null, null, 0.0f,
                    w0.m_2.box(
                        tintColor, 5,
                        if (Build.VERSION.SDK_INT >= 29) w0.n_2.a.a(tintColor, 5)
                        else PorterDuffColorFilter(w0.L_2.E(tintColor), w0.L_2.I(5))
                    ),
                    composerImpl, 48, 56
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(2099931214)
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(2099943880)

            val cardBody = body
            composerImpl.startReplaceGroup(-1033228921)
            // The body's constraint block depends on bodyAnchorRef, so a new reference from the
            // factory causes a new BodyConstraints instead of reusing one bound to the old
            // reference.
            val anchorChanged = composerImpl.changed(bodyAnchorRef)
            var bodyBlock = composerImpl.rememberedValue()
            if (anchorChanged || bodyBlock === empty) {
                bodyBlock = BodyConstraints(bodyAnchorRef, 3)
                composerImpl.updateRememberedValue(bodyBlock)
            }
            val bodyConstraints = bodyBlock as Function1<*, *>
            composerImpl.endReplaceGroup()

            CardBodyKt.cardBody(
                cardBody,
                p1.g_2.a(modifierCompanion, bodyRef, bodyConstraints),
                composerImpl,
                0,
                0
            )

            // Group balance here depends on this helper. After it, exactly one endReplaceGroup
            // closes the buttons-block group, and the final endReplaceGroup closes the group
            // opened before the references were taken.
            var buttonsBlock = ComposerOutlines.restartGroupAndGetRemembered(composerImpl, false, 2099954201)
            if (buttonsBlock === empty) {
                buttonsBlock = CardConstraints.buttonsRefBlock
                composerImpl.updateRememberedValue(buttonsBlock)
            }
            val buttonsConstraints = buttonsBlock as Function1<*, *>
            composerImpl.endReplaceGroup()
            val buttonsModifier = p1.g_2.a(modifierCompanion, buttonsRef, buttonsConstraints)
            val measurePolicy = G.w_2.a(G.l.c, androidx.compose.ui.Alignment.Start, composerImpl, 0)
            // Emits the column layout node for the buttons and footer
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = p0.a_2.d(composerImpl, buttonsModifier)
            val nodeFactory = O0.j_2.b
            // startReusableNode pairs with the endNode after the footer. On first insertion a node
            // is created, and later passes reuse it; the key hash is again written only on insert
            // or mismatch.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            d0.d_2.U(composerImpl, measurePolicy, O0.j_2.f)
            d0.d_2.U(composerImpl, localMap, O0.j_2.e)
            val setKeyHash = O0.j_2.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                ComposerOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            d0.d_2.U(composerImpl, materializedModifier, O0.j_2.d)

            composerImpl.startReplaceGroup(-1033217196)
            val cardButton = button
            // The column node is emitted even when button and footer are both null, leaving it
            // without children.
            if (cardButton != null) {
                ButtonRowKt.ButtonRow(
                    cardButton,
                    androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 0.0f, 0.0f, 16f, 7),
                    composerImpl,
                    48
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1033209938)

            val footerText = footer
            // When footer is set, the v2_2.h call with color A_3 comes first and the footer text
            // in color q with bodySmall follows. The footer therefore always sits after the button
            // row when both exist.
            if (footerText != null) {
                val colorSchemeLocal = app.ui.compose.Y_2.a
                v2_2.h(null, 0.0f, (composerImpl.consume(colorSchemeLocal) as app.ui.compose.V).A_3, composerImpl, 0, 3)
                val footerModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 0.0f, 16f, 1)
                val styleSmall = (composerImpl.consume(S3_2.a) as ThemeTypography).bodySmall
                I3_2.b(
                    footerText, footerModifier, (composerImpl.consume(colorSchemeLocal) as app.ui.compose.V).q, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, styleSmall, composerImpl, 48, 0, 65528
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
            // This closes the outermost group opened before the references were taken. It must
            // stay last so that the group encloses the icon, action, body and buttons groups.
            composerImpl.endReplaceGroup()
        }
        return Unit
    }
}
