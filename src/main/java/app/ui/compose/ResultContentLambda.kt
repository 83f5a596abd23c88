/*
 * Renders one of three composable bodies chosen by variant, each behind the same skip check on the
 * low two bits of i. Variant 0 passes its five captured values to W0_2.b as composable lambdas.
 * Variants 1 and 2 first write Unit into state, then lay out children inside the constraint scope
 * held in scope. They take references from that scope, tie each one to a modifier through p1.g_2.a
 * with a constraint block kept in the composition, and then draw images and a card or an
 * illustration. Replace groups with fixed keys bracket each variant body and each remembered
 * block, so every start call must stay paired with its end call.
 */
package app.ui.compose

import au.com.valdevan.R
import au.com.valdevan.common.composable.IconType
import au.com.valdevan.common.composable.ResultStateData
import android.graphics.PorterDuffColorFilter
import android.os.Build

/**
 * Each field's expected type depends on variant. Variant 0 expects composable lambdas in state,
 * scope, content, data and details. Variant 1 expects a MutableState, a p1.g_2 scope and two
 * strings in data and details. The last variant expects ResultStateData in data and PaddingValues
 * in details. A mismatched type throws ClassCastException on invoke, and only variant 0 reads
 * content.
 */
class ResultContentLambda(
    val state: Any?,
    val scope: Any?,
    val content: kotlin.Function<*>?,
    val data: Any?,
    val details: Any?,
    val variant: Int
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer?, i: Int) {
        // Any variant other than 0 or 1, negative values included, takes the illustration branch.
        when (variant) {
            0 -> {
                // The group is skipped only when the low two bits of i equal 2 and the composer is
                // skipping. For example, i = 6 (binary 110) can skip, while i = 5 (binary 101)
                // never does.
                if ((i and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each value is cast to ComposableLambda?, so null passes through while any
                    // other type throws. The value 384 is passed unchanged as the flags argument.
                    app.ui.compose.W0_2.b(state as androidx.compose.runtime.internal.ComposableLambda?, scope as androidx.compose.runtime.internal.ComposableLambda?, content as androidx.compose.runtime.internal.ComposableLambda?, data as androidx.compose.runtime.internal.ComposableLambda?, details as androidx.compose.runtime.internal.ComposableLambda?, composer, 384)
                }
            }

            1 -> {
                // A skipped group returns before the state write below, so state is written only
                // when the body actually runs.
                if ((i and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state as androidx.compose.runtime.MutableState<Any?>).setValue(Unit)
                    val layoutScope = scope as p1.g_2
                    layoutScope.d()
                    val currentComposer = composer as androidx.compose.runtime.Composer
                    currentComposer.startReplaceGroup(-1128188314)
                    // The three references are told apart only by the order of the b() calls.
                    // Reordering those calls changes which element each reference is attached to.
                    val refs = layoutScope.c().a as p1.g_2
                    val backgroundRef = refs.b()
                    val iconRef = refs.b()
                    val cardRef = refs.b()
                    val modifier = androidx.compose.ui.Modifier.Companion
                    // Constraint block for the background image, remembered once
                    currentComposer.startReplaceGroup(517798646)
                    // rememberedValue returns Composer.Empty until this group has stored a value.
                    // The shared backgroundConstraints block is therefore stored on first
                    // composition and reused on every later one.
                    var backgroundBlock = currentComposer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (backgroundBlock === empty) {
                        backgroundBlock = SectionLambdaFn.backgroundConstraints
                        currentComposer.updateRememberedValue(backgroundBlock)
                    }
                    currentComposer.endReplaceGroup()
                    // The cast to Function1 throws if the remembered slot holds anything else, so
                    // the group key must not be shared with other remembered data.
                    val backgroundModifier = p1.g_2.a(modifier, backgroundRef, backgroundBlock as Function1<*, *>)
                    C8.w_2.a(D8.T5_2.b(2131230941, currentComposer, 0), null, backgroundModifier, null, null, 0.0f, null, currentComposer, 48, 120)
                    val iconSize = androidx.compose.foundation.layout.c_2.i(modifier, D8.U5_2.b(currentComposer, 2131165440))
                    // Constraint block for the icon, remembered once
                    currentComposer.startReplaceGroup(517819058)
                    var iconBlock = currentComposer.rememberedValue()
                    if (iconBlock === empty) {
                        iconBlock = SectionLambdaFn.iconConstraints
                        currentComposer.updateRememberedValue(iconBlock)
                    }
                    currentComposer.endReplaceGroup()
                    val iconModifier = p1.g_2.a(iconSize, iconRef, iconBlock as Function1<*, *>)
                    val iconPainter = D8.T5_2.b(2131231242, currentComposer, 0)
                    // The icon tint is field r of the V value read from the composition local
                    // Y_2.a, so it follows whichever V is provided higher in the tree.
                    val iconTint = (currentComposer.consume(app.ui.compose.Y_2.a) as app.ui.compose.V).r
                    // On API 29 and above the filter comes from w0.n_2.a.a with mode 5. Below
                    // that, a PorterDuffColorFilter is built from the converted tint and mode. The
                    // chosen filter goes to w0.m_2.box together with the same tint and mode.
                    C8.w_2.a(
                        iconPainter, null, iconModifier, null, null, 0.0f,
                        w0.m_2.box(
                            iconTint, 5,
                            if (Build.VERSION.SDK_INT >= 29) w0.n_2.a.a(iconTint, 5)
                            else PorterDuffColorFilter(w0.L_2.E(iconTint), w0.L_2.I(5))
                        ),
                        currentComposer, 48, 56
                    )
                    // The card modifier chains c_2.e with 92f, c_2.n with 329f, and a_2.n with 28f
                    // as its second value and a dimension resource as its third.
                    val cardSize = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.n(
                            androidx.compose.foundation.layout.c_2.e(modifier, 92f, 0.0f, 2), 329f
                        ),
                        0.0f, 28f, D8.U5_2.b(currentComposer, 2131165846), 0.0f, 9
                    )
                    // radius feeds both ShadowConfig and the card shape from M.e_2.a below, so the
                    // shadow and the card share the same 5f. offset supplies both zero arguments
                    // to ShadowConfig.
                    val radius = 5f
                    val shadowColor = w0.u_2.b
                    val offset = 0f
                    val shadowed = androidx.compose.ui.draw.a_2.c(cardSize, ShadowConfig(shadowColor, radius, 10f, offset, offset, -20f))
                    // Constraint block for the card, recreated when the icon reference changes
                    currentComposer.startReplaceGroup(517856209)
                    // changed(iconRef) both compares and records iconRef. A new reference rebuilds
                    // RefConstraintFn(iconRef, 0), while an unchanged one reuses the stored block.
                    val refChanged = currentComposer.changed(iconRef)
                    var cardBlock = currentComposer.rememberedValue()
                    if (refChanged || cardBlock === empty) {
                        cardBlock = RefConstraintFn(iconRef, 0)
                        currentComposer.updateRememberedValue(cardBlock)
                    }
                    currentComposer.endReplaceGroup()
                    // The card content is a composable lambda with key -1991156616 that wraps
                    // ContentFn(0, data, details). This is why data and details must be strings or
                    // null in this variant.
                    app.ui.compose.v2_2.c(
                        p1.g_2.a(shadowed, cardRef, cardBlock as Function1<*, *>), M.e_2.a(radius), null, null, null,
                        l0.b_2.b(-1991156616, ContentFn(0, data as String?, details as String?), currentComposer),
                        currentComposer, 196608, 28
                    )
                    // Closes the group opened with key -1128188314, and must stay paired with that
                    // start.
                    currentComposer.endReplaceGroup()
                }
            }

            else -> {
                if ((i and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state as androidx.compose.runtime.MutableState<Any?>).setValue(Unit)
                    val layoutScope = scope as p1.g_2
                    layoutScope.d()
                    val currentComposer = composer as androidx.compose.runtime.Composer
                    currentComposer.startReplaceGroup(-1765488397)
                    // As in variant 1, the two references differ only by the order of the b()
                    // calls.
                    val refs = layoutScope.c().a as p1.g_2
                    val illustrationRef = refs.b()
                    val imageRef = refs.b()
                    // The !! throws NullPointerException when the ResultStateData has no
                    // illustration, so this branch needs one to be set.
                    val illustration = (data as ResultStateData).illustration!!
                    val type = IconType.Illustration
                    val modifier = androidx.compose.ui.Modifier.Companion
                    // details must be a PaddingValues, and its top padding is passed as the second value to a_2.n.
                    val illustrationSize = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, (details as androidx.compose.foundation.layout.PaddingValues).calculateTopPadding().value, 0.0f, 0.0f, 13),
                        D8.U5_2.b(currentComposer, 2131165443)
                    )
                    // Constraint block for the illustration, remembered once
                    currentComposer.startReplaceGroup(-1442406348)
                    // Empty is read once in this branch and reused for the image group below.
                    var illustrationBlock = currentComposer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (illustrationBlock === empty) {
                        illustrationBlock = SectionLambdaFn.illustrationConstraints
                        currentComposer.updateRememberedValue(illustrationBlock)
                    }
                    currentComposer.endReplaceGroup()
                    // The illustration is drawn with type IconType.Illustration, and its position
                    // is constrained through illustrationRef.
                    IconKt.Icon(illustration, p1.g_2.a(illustrationSize, illustrationRef, illustrationBlock as Function1<*, *>), null, null, null, null, type, currentComposer, 1572864, 60)
                    // The image size comes from a dimension resource, and c_2.a is appended with
                    // then.
                    val imageSize = androidx.compose.foundation.layout.c_2.c(modifier, D8.U5_2.b(currentComposer, 2131165407))
                        .then(androidx.compose.foundation.layout.c_2.a)
                    // Constraint block for the image, remembered once
                    currentComposer.startReplaceGroup(-1442387367)
                    var imageBlock = currentComposer.rememberedValue()
                    if (imageBlock === empty) {
                        imageBlock = SectionLambdaFn.imageConstraints
                        currentComposer.updateRememberedValue(imageBlock)
                    }
                    currentComposer.endReplaceGroup()
                    val imageModifier = p1.g_2.a(imageSize, imageRef, imageBlock as Function1<*, *>)
                    val painter = D8.T5_2.b(R.drawable.illustration_bottom_edge, currentComposer, 0)
                    val contentScale = M0.i_2.f
                    // This branch tints with field p of V, whereas the icon in variant 1 uses
                    // field r.
                    val tint = (currentComposer.consume(app.ui.compose.Y_2.a) as app.ui.compose.V).p
                    // a_2.d attaches the painter, the scale M0.i_2.f and the version-dependent
                    // filter to the image modifier. G.q_2.a is then called with that modifier.
                    G.q_2.a(
                        androidx.compose.ui.draw.a_2.d(
                            imageModifier, painter, null, contentScale, 0.0f,
                            w0.m_2.box(
                                tint, 5,
                                if (Build.VERSION.SDK_INT >= 29) w0.n_2.a.a(tint, 5)
                                else PorterDuffColorFilter(w0.L_2.E(tint), w0.L_2.I(5))
                            ),
                            22
                        ),
                        currentComposer, 0
                    )
                    // Closes the group opened with key -1765488397.
                    currentComposer.endReplaceGroup()
                }
            }
        }
    }
}
