/*
 * Renders card slot content for three cases chosen by kind. Kind 0 puts title and subtitle as two
 * texts in a column node, and kind 1 places them in a constraint layout inside a padded box. Any
 * other value draws a width-capped card whose content is a new CardSlotRenderer of kind 1. The
 * kind 1 path keeps its layout state in the composition: a measurer, a scope, a constraint set
 * built from that scope, a boolean flag and a content tracker. It shares that state between
 * ConstraintMeasurePolicy, ConstraintUpdateTrigger and CardTextContent. Only the last case reads
 * the scope argument; the first two ignore it.
 */
package app.ui.cards2

import D8.S5_2
import D8.U5_2
import app.ui.compose.I3_2
import app.ui.compose.ThemeTypography
import app.ui.compose.S3_2
import app.ui.compose.v2_2
import common.ComposerOutlines
import content.CardTextContent
import drawing.ColorDrawLambda

/** Card content slots; [kind] selects the column, the constraint layout or the sized card. */
class CardSlotRenderer(
    @JvmField val kind: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String
) : kd.l {

    override fun f(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        // kind is fixed at construction, so one instance always takes the same branch. Only 0 and
        // 1 match exactly, and every other number, negative ones included, falls to the card
        // branch.
        when (kind) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Both of the first branches share this skip rule: masked flags equal to 16 with a
                // skipping composer reuse the earlier output, while anything else, such as 17,
                // recomposes.
                if ((changed and 0x11) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Two nested calls build the modifier: the inner one takes the
                    // extend_cover_fab_margin dimension, and the outer one takes the constant 10.
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, U5_2.b(composer, R.dimen.extend_cover_fab_margin), 0.0f, 2),
                        0.0f, 10f, 1
                    )
                    val measurePolicy = G.w_2.a(G.l.c, androidx.compose.ui.Alignment.Start, composer, 0)
                    // Emits the column layout node
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = p0.a_2.d(composer, modifier)
                    val nodeFactory = O0.j_2.b
                    // As in the other node blocks, startReusableNode pairs with the endNode after
                    // both texts. A node is created only while inserting and is reused afterwards.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    d0.d_2.U(composer, measurePolicy, O0.j_2.f)
                    d0.d_2.U(composer, localMap, O0.j_2.e)
                    val setKeyHash = O0.j_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        ComposerOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    d0.d_2.U(composer, materializedModifier, O0.j_2.d)
                    // Both texts share fillMaxWidth and the color q from the same composition
                    // local and differ only in text style, titleMedium versus bodyLarge.
                    val fillMaxWidth: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.a
                    val colorSchemeLocal = app.ui.compose.Y_2.a
                    val titleColor = (composerImpl.consume(colorSchemeLocal) as app.ui.compose.V).q
                    val typographyLocal = S3_2.a
                    val titleStyle = (composerImpl.consume(typographyLocal) as ThemeTypography).titleMedium
                    I3_2.b(
                        title, fillMaxWidth, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 48, 0, 65528
                    )
                    val subtitleColor = (composerImpl.consume(colorSchemeLocal) as app.ui.compose.V).q
                    val subtitleStyle = (composerImpl.consume(typographyLocal) as ThemeTypography).bodyLarge
                    I3_2.b(
                        subtitle, fillMaxWidth, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, subtitleStyle, composer, 48, 0, 65528
                    )
                    composerImpl.endNode()
                }
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.Composer
                if ((changed and 0x11) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val modifierCompanion = androidx.compose.ui.Modifier.Companion
                    val paddedModifier =
                        androidx.compose.foundation.layout.a_2.j(modifierCompanion, U5_2.b(composer, R.dimen.feed_buttons_side_margin))
                    // The box measure policy is obtained with TopStart and false on every pass
                    // rather than kept in a slot.
                    val boxMeasurePolicy = G.q_2.e(androidx.compose.ui.Alignment.TopStart, false)
                    // Emits the box layout node
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = p0.a_2.d(composer, paddedModifier)
                    val nodeFactory = O0.j_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    d0.d_2.U(composer, boxMeasurePolicy, O0.j_2.f)
                    d0.d_2.U(composer, localMap, O0.j_2.e)
                    val setKeyHash = O0.j_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        ComposerOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    d0.d_2.U(composer, materializedModifier, O0.j_2.d)
                    val layoutModifier = androidx.compose.foundation.layout.c_2.o(modifierCompanion)
                        .then(androidx.compose.foundation.layout.c_2.a)
                    // Two groups open here. The inner one closes at once, and the outer one stays
                    // open until after the layout call, so every remembered slot below sits inside
                    // it in a fixed order.
                    composerImpl.startReplaceGroup(-1003410150)
                    composerImpl.startReplaceGroup(212064437)
                    composerImpl.endReplaceGroup()
                    // Remembered constraint layout state
                    val density = composerImpl.consume(P0.n0_2.f) as androidx.compose.ui.unit.Density
                    var measurerValue = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The measurer is created only when J() returns androidx.compose.runtime.Composer.Empty. Density is not
                    // checked again, so the measurer keeps the density it was built with.
                    if (measurerValue === empty) {
                        measurerValue = p1.m_2(density)
                        composerImpl.updateRememberedValue(measurerValue)
                    }
                    val measurer = measurerValue as p1.m_2
                    var scopeValue = composerImpl.rememberedValue()
                    // The scope is created once. The constraint set below is built from this same
                    // instance, and CardTextContent receives it too, so both work on one scope.
                    if (scopeValue === empty) {
                        scopeValue = p1.g_2()
                        composerImpl.updateRememberedValue(scopeValue)
                    }
                    val constraintScope = scopeValue as p1.g_2
                    var flagValue = composerImpl.rememberedValue()
                    if (flagValue === empty) {
                        // The flag starts as false with structural equality, so writing an equal
                        // value again does not invalidate readers. Both ConstraintMeasurePolicy
                        // and ConstraintUpdateTrigger receive it.
                        flagValue = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
                        composerImpl.updateRememberedValue(flagValue)
                    }
                    val invalidationFlag = flagValue as androidx.compose.runtime.MutableState<Any?>
                    var constraintSetValue = composerImpl.rememberedValue()
                    if (constraintSetValue === empty) {
                        constraintSetValue = p1.i_2(constraintScope)
                        composerImpl.updateRememberedValue(constraintSetValue)
                    }
                    val constraintSet = constraintSetValue as p1.i_2
                    var trackerValue = composerImpl.rememberedValue()
                    if (trackerValue === empty) {
                        // neverEqualPolicy makes every write count as a change, even though the
                        // value written is Unit each time, so each write invalidates readers. The
                        // tracker goes to both the measure policy and CardTextContent.
                        trackerValue = androidx.compose.runtime.mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())
                        composerImpl.updateRememberedValue(trackerValue)
                    }
                    val contentTracker = trackerValue as androidx.compose.runtime.MutableState<Any?>
                    // The argument 257 is a constant, so after the first composition only a new
                    // measurer instance rebuilds the policy. The policy ties the tracker,
                    // measurer, constraint set and flag together.
                    val measurerChanged = composerImpl.changedInstance(measurer) or composerImpl.changed(257)
                    var policyValue = composerImpl.rememberedValue()
                    if (measurerChanged || policyValue === empty) {
                        val policy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, invalidationFlag, 1)
                        composerImpl.updateRememberedValue(policy)
                        policyValue = policy
                    }
                    val measurePolicy = policyValue as androidx.compose.ui.layout.MeasurePolicy
                    var updateValue = composerImpl.rememberedValue()
                    // This has no key, so the trigger built on the first pass is kept from then
                    // on. Its flag and constraint set are themselves remembered once, so they
                    // remain the same objects it captured.
                    if (updateValue === empty) {
                        updateValue = ConstraintUpdateTrigger(invalidationFlag, constraintSet, 1)
                        composerImpl.updateRememberedValue(updateValue)
                    }
                    val onConstraintsChanged = updateValue as Function0<*>
                    // MeasurerSemantics is rebuilt only for a new measurer instance, which matches
                    // the key used for the measure policy.
                    val semanticsChanged = composerImpl.changedInstance(measurer)
                    var semanticsValue = composerImpl.rememberedValue()
                    if (semanticsChanged || semanticsValue === empty) {
                        semanticsValue = MeasurerSemantics(measurer, 1)
                        composerImpl.updateRememberedValue(semanticsValue)
                    }
                    // The content lambda, wrapped with key 1200550679, gets the same tracker,
                    // scope and trigger that the policy and trigger hold, so content and measuring
                    // work on shared state. Title and subtitle come straight from this renderer.
                    M0.f0_2.a(
                        V0.l.a(layoutModifier, false, semanticsValue as Function1<*, *>),
                        l0.b_2.b(
                            1200550679,
                            CardTextContent(contentTracker, constraintScope, onConstraintsChanged, title, subtitle, 1),
                            composer
                        ),
                        measurePolicy, composer, 48
                    )
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
            }
            else -> {
                // Only this branch casts scope, so it must be a G.v_2 here.
                val constraintsScope = scope as G.v_2
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.Composer
                // When bits 6 of changed are clear, the scope is compared and 4 or 2 is added. For
                // example, changed 16 with an unchanged scope gives 18, and 18 masked with 0x13 is
                // 18, so the branch may skip. With a changed scope it gives 20, which masks to 16
                // and recomposes. Changed 0 with no change gives 2 and also recomposes.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composerImpl.changed(constraintsScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Card width is capped at 400
                    val maxWidth = Math.min(constraintsScope.a(), 400.0f)
                    // For example, a() returning 360 keeps 360, while 520 is cut to 400 before
                    // reaching the width modifier.
                    val widthModifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.ui.Modifier.Companion, maxWidth)
                    val drawColor = S5_2.a(composer, 2131099945)
                    // ColorDrawLambda receives the color read from resources, and the result is
                    // then chained with c_2.a.
                    val cardModifier = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.ui.draw.a_2.a(widthModifier, ColorDrawLambda(drawColor, 4))
                    ).then(androidx.compose.foundation.layout.c_2.a)
                    val borderWidth = U5_2.b(composer, 2131166110)
                    val colorSchemeLocal = app.ui.compose.Y_2.a
                    // The border width comes from a dimension resource and its color from r in the
                    // color scheme. The card colors are made from p, and the shape size from
                    // another dimension.
                    val border = C8.t_2.a(borderWidth, (composerImpl.consume(colorSchemeLocal) as app.ui.compose.V).r)
                    v2_2.c(
                        cardModifier,
                        M.e_2.a(U5_2.b(composer, 2131165887)),
                        v2_2.q((composerImpl.consume(colorSchemeLocal) as app.ui.compose.V).p, composer),
                        null,
                        border,
                        l0.b_2.b(-14180313, CardSlotRenderer(1, title, subtitle), composer),
                        composer,
                        196608,
                        8
                    )
                }
            }
        }
        return Unit
    }
}
