package app.ui.cards2

import D8.S5_2
import D8.U5_2
import app.ui.compose.I3_2
import app.ui.compose.Q3
import app.ui.compose.S3_2
import app.ui.compose.v2_2
import androidx.compose.foundation.layout.FillElement
import common.ComposerOutlines
import content.CardTextContent
import drawing.ColorDrawLambda

/** Card content slots; [kind] selects the column, the constraint layout or the sized card. */
class CardSlotRenderer(
    @JvmField val kind: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String
) : kd.l {

    /**
     * kind picks the branch: 0 and 1 lay out title and subtitle, and any other value builds the
     * sized card. Only the last branch reads scope, which must then be a G.v_2.
     */
    override fun f(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as d0.r_2
                // With changed 0x10 the masked value is 16, and if y() is also true, O() replaces
                // all emission. With changed 0x11 it is 17, so the column is emitted again.
                if ((changed and 0x11) == 16 && composerImpl.y()) {
                    composerImpl.O()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.a_2.l(p0.n_2.a, U5_2.b(composer, 2131165448), 0.0f, 2),
                        0.0f, 10f, 1
                    )
                    val measurePolicy = G.w_2.a(G.l.c, p0.b_2.m, composer, 0)
                    // Emits the column layout node
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = p0.a_2.d(composer, modifier)
                    val nodeFactory = O0.j_2.b
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    d0.d_2.U(composer, measurePolicy, O0.j_2.f)
                    d0.d_2.U(composer, localMap, O0.j_2.e)
                    val setKeyHash = O0.j_2.g
                    // The key hash is written on first insertion (O true) or when J() differs from
                    // P, so an unchanged hash is not written again.
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        ComposerOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    d0.d_2.U(composer, materializedModifier, O0.j_2.d)
                    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val colorSchemeLocal = app.ui.compose.Y_2.a
                    // Title and subtitle both take color q; only the typography entries h and j
                    // set them apart.
                    val titleColor = (composerImpl.k(colorSchemeLocal) as app.ui.compose.V).q
                    val typographyLocal = S3_2.a
                    val titleStyle = (composerImpl.k(typographyLocal) as Q3).h
                    I3_2.b(
                        title, fillMaxWidth, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 48, 0, 65528
                    )
                    val subtitleColor = (composerImpl.k(colorSchemeLocal) as app.ui.compose.V).q
                    val subtitleStyle = (composerImpl.k(typographyLocal) as Q3).j
                    I3_2.b(
                        subtitle, fillMaxWidth, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, subtitleStyle, composer, 48, 0, 65528
                    )
                    // q(true) balances the Y() above, so any new child must be emitted before it.
                    composerImpl.q(true)
                }
            }
            1 -> {
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as d0.r_2
                if ((changed and 0x11) == 16 && composerImpl.y()) {
                    composerImpl.O()
                } else {
                    val modifierCompanion = p0.n_2.a
                    val paddedModifier =
                        androidx.compose.foundation.layout.a_2.j(modifierCompanion, U5_2.b(composer, 2131166134))
                    val boxMeasurePolicy = G.q_2.e(p0.b_2.a, false)
                    // Emits the box layout node
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = p0.a_2.d(composer, paddedModifier)
                    val nodeFactory = O0.j_2.b
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    d0.d_2.U(composer, boxMeasurePolicy, O0.j_2.f)
                    d0.d_2.U(composer, localMap, O0.j_2.e)
                    val setKeyHash = O0.j_2.g
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        ComposerOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    d0.d_2.U(composer, materializedModifier, O0.j_2.d)
                    val layoutModifier = androidx.compose.foundation.layout.c_2.o(modifierCompanion)
                        .D(androidx.compose.foundation.layout.c_2.a)
                    // U(-1003410150) stays open until the q(false) near the end, while
                    // U(212064437) is closed at once. Keep these pairs balanced when adding
                    // groups.
                    composerImpl.U(-1003410150)
                    composerImpl.U(212064437)
                    composerImpl.q(false)
                    // Remembered constraint layout state
                    val density = composerImpl.k(P0.n0_2.f) as j1.b_2
                    // Each J() result below is cast to one fixed type right after the read. Keep
                    // the reads in this order with their types, or a cast can fail.
                    var measurerValue = composerImpl.J()
                    val empty = d0.m_2.a
                    // The measurer is created only when J() returns d0.m_2.a. Density is not
                    // checked again, so the measurer keeps the density it was built with.
                    if (measurerValue === empty) {
                        measurerValue = p1.m_2(density)
                        composerImpl.e0(measurerValue)
                    }
                    val measurer = measurerValue as p1.m_2
                    var scopeValue = composerImpl.J()
                    if (scopeValue === empty) {
                        scopeValue = p1.g_2()
                        composerImpl.e0(scopeValue)
                    }
                    val constraintScope = scopeValue as p1.g_2
                    var flagValue = composerImpl.J()
                    if (flagValue === empty) {
                        flagValue = d0.d_2.N(false, d0.T_2.f)
                        composerImpl.e0(flagValue)
                    }
                    val invalidationFlag = flagValue as d0.Z_2
                    var constraintSetValue = composerImpl.J()
                    if (constraintSetValue === empty) {
                        constraintSetValue = p1.i_2(constraintScope)
                        composerImpl.e0(constraintSetValue)
                    }
                    val constraintSet = constraintSetValue as p1.i_2
                    var trackerValue = composerImpl.J()
                    if (trackerValue === empty) {
                        trackerValue = d0.d_2.N(Unit, d0.T_2.c)
                        composerImpl.e0(trackerValue)
                    }
                    val contentTracker = trackerValue as d0.Z_2
                    // Plain `or`, not `||`, so d(257) runs even when h(measurer) is already true.
                    val measurerChanged = composerImpl.h(measurer) or composerImpl.d(257)
                    var policyValue = composerImpl.J()
                    // The policy is rebuilt when either check reports a change. The tracker,
                    // constraint set and flag it holds are still the remembered objects from
                    // above.
                    if (measurerChanged || policyValue === empty) {
                        val policy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, invalidationFlag, 1)
                        composerImpl.e0(policy)
                        policyValue = policy
                    }
                    val measurePolicy = policyValue as M0.L_2
                    var updateValue = composerImpl.J()
                    if (updateValue === empty) {
                        // This is built once and never replaced, because it depends only on the
                        // remembered flag and constraint set.
                        updateValue = ConstraintUpdateTrigger(invalidationFlag, constraintSet, 1)
                        composerImpl.e0(updateValue)
                    }
                    val onConstraintsChanged = updateValue as Function0<*>
                    val semanticsChanged = composerImpl.h(measurer)
                    var semanticsValue = composerImpl.J()
                    // The semantics lambda is rebuilt whenever h(measurer) is true, independently
                    // of the measure policy.
                    if (semanticsChanged || semanticsValue === empty) {
                        semanticsValue = MeasurerSemantics(measurer, 1)
                        composerImpl.e0(semanticsValue)
                    }
                    M0.f0_2.a(
                        V0.l.a(layoutModifier, false, semanticsValue as Function1<*, *>),
                        l0.b_2.b(
                            1200550679,
                            CardTextContent(contentTracker, constraintScope, onConstraintsChanged, title, subtitle, 1),
                            composer
                        ),
                        measurePolicy, composer, 48
                    )
                    composerImpl.q(false)
                    composerImpl.q(true)
                }
            }
            else -> {
                // In this branch, scope must be a G.v_2; any other value throws
                // ClassCastException.
                val constraintsScope = scope as G.v_2
                val composer = composerArg as d0.n_2
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as d0.r_2
                // If bits 2 and 4 (mask 6) are both clear, one is set: 4 when f(constraintsScope)
                // is true, else 2. For example, changed 0x10 becomes 0x14 or 0x12.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composerImpl.f(constraintsScope)) 4 else 2)
                } else {
                    changed
                }
                // Mask 0x13 keeps bits 16, 2 and 1. A dirty value of 0x12 gives 18 and may skip,
                // while 0x14 gives 16, so content is always emitted once f() has set 4.
                if ((dirty and 0x13) == 18 && composerImpl.y()) {
                    composerImpl.O()
                } else {
                    // Card width is capped at 400
                    val maxWidth = Math.min(constraintsScope.a(), 400.0f)
                    // An a() of 600 yields 400 and 320 is kept, so a narrow container is never
                    // widened.
                    val widthModifier = androidx.compose.foundation.layout.c_2.m(p0.n_2.a, maxWidth)
                    val drawColor = S5_2.a(composer, 2131099945)
                    val cardModifier = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.ui.draw.a_2.a(widthModifier, ColorDrawLambda(drawColor, 4))
                    ).D(androidx.compose.foundation.layout.c_2.a)
                    val borderWidth = U5_2.b(composer, 2131166110)
                    val colorSchemeLocal = app.ui.compose.Y_2.a
                    val border = C8.t_2.a(borderWidth, (composerImpl.k(colorSchemeLocal) as app.ui.compose.V).r)
                    // The card's content is a kind-1 renderer with the same title and subtitle, so
                    // this branch wraps branch 1's constraint layout.
                    v2_2.c(
                        cardModifier,
                        M.e_2.a(U5_2.b(composer, 2131165887)),
                        v2_2.q((composerImpl.k(colorSchemeLocal) as app.ui.compose.V).p, composer),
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
