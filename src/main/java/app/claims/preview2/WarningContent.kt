/*
 * Draws an optional warning row. When the visible argument is true, it emits one row node with
 * three children: a warning icon tinted from a color resource, a message text of width textWidth
 * in the theme's bodySmall style, and a trailing element of size 16. When the argument is false it
 * emits nothing and returns Unit. The icon vector is built into a shared field the first time it
 * is needed and is reused after that.
 */
package app.claims.preview2

import D8.S5_2
import D8.W5_2
import D8.g7_2
import G.d0_2
import app.ui.compose.I3_2
import app.ui.compose.ThemeTypography
import app.ui.compose.S3_2
import app.ui.compose.Y_2
import app.ui.compose.v2_2
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.VerticalAlignElement
import au.com.valdevan.R

/**
 * textWidth is the only stored input, and it sets the width of the message text.
 */
class WarningContent(val textWidth: Float) : kd.m_2 {

    /**
     * Receives the scope, the visibility flag, the Composer and the changed flags, each cast
     * without a check. A visible value that is not a Boolean throws ClassCastException.
     */
    override fun i(scope: Any?, visible: Any?, composerObject: Any?, changedFlags: Any?): Any? {
        scope as z.h_2
        val isVisible = visible as Boolean
        val composer = composerObject as androidx.compose.runtime.Composer
        (changedFlags as Number).toInt()
        // Nothing is emitted when hidden, so the whole row appears and disappears with isVisible.
        if (isVisible) {
            val companion = androidx.compose.ui.Modifier.Companion
            val rowPolicy = d0_2.a(G.l.a, androidx.compose.ui.Alignment.Top, composer, 0)
            val impl = composer as androidx.compose.runtime.Composer
            val compositeKeyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val materialized = p0.a_2.d(composer, companion)
            val factory = O0.j_2.b
            // Creates the row node on insertion and reuses it otherwise. Policy, locals, key hash
            // and modifier are then set, and endNode below closes the node.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            d0.d_2.U(composer, rowPolicy, O0.j_2.f)
            d0.d_2.U(composer, localMap, O0.j_2.e)
            val setKeyHash = O0.j_2.g
            if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                r3.c_2.n(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
            }
            d0.d_2.U(composer, materialized, O0.j_2.d)
            val iconSize = androidx.compose.foundation.layout.c_2.i(companion, 20f)
            // gap is used on both sides of the space: as the value after the icon and as the value
            // before the text.
            val gap = 4f
            val iconModifier = androidx.compose.foundation.layout.a_2.n(iconSize, 0.0f, 0.0f, gap, 0.0f, 11)
                .then(VerticalAlignElement())
            val contentScale = M0.i_2.b
            // The icon is built only while g7_2.a is null, and is stored there for reuse.
            var warningIcon = g7_2.a
            if (warningIcon == null) {
                val builder = C0.e_2("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val solidFill = w0.T_2.box(w0.u_2.b)
                val path = C0.g_2(0)
                path.h(1.0f, 21.0f)
                path.e(22.0f)
                path.f(12.0f, 2.0f)
                path.f(1.0f, 21.0f)
                path.a()
                path.h(13.0f, 18.0f)
                path.e(-2.0f)
                path.l(-2.0f)
                path.e(2.0f)
                path.l(2.0f)
                path.a()
                path.h(13.0f, 14.0f)
                path.e(-2.0f)
                path.l(-4.0f)
                path.e(2.0f)
                path.l(4.0f)
                path.a()
                C0.e_2.a(builder, path.a, 0, solidFill)
                warningIcon = builder.b()
                g7_2.a = warningIcon
            }
            val description = W5_2.d(composer, 2132018174)
            // The same tint value feeds both the blend value and the filter built below.
            val tint = S5_2.a(composer, R.color.alert_color_icon_warning)
            // Blend-mode filters exist from API 29; older versions use a PorterDuff filter
            C8.w_2.b(
                warningIcon, description, iconModifier, contentScale,
                w0.m_2.box(
                    tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) w0.n_2.a.a(tint, 5)
                    else PorterDuffColorFilter(w0.L_2.E(tint), w0.L_2.I(5)),
                ),
                composer, 24576, 40,
            )
            val textModifier = androidx.compose.foundation.layout.c_2.n(
                androidx.compose.foundation.layout.c_2.p(companion, null, 3),
                textWidth,
            ).then(VerticalAlignElement())
            // endGap is used after the text and again on the trailing element of size 16.
            val endGap = 12f
            val paddedText = androidx.compose.foundation.layout.a_2.n(textModifier, gap, 0.0f, endGap, 0.0f, 10)
            val message = W5_2.d(composer, 2132017350)
            val typographyLocal = S3_2.a
            // Reads bodySmall from the value of the S3_2.a composition local, and the cast throws
            // if that value is not a ThemeTypography.
            val style = (impl.consume(typographyLocal) as ThemeTypography).bodySmall
            I3_2.b(
                message, paddedText, (impl.consume(Y_2.a) as app.ui.compose.V).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, style, composer, 0, 0, 65528,
            )
            v2_2.o(
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.c(companion, 16f), 0.0f, 0.0f, endGap, 0.0f, 11,
                ).then(VerticalAlignElement()),
                0.0f, 0L, composer, 0, 6,
            )
            // Closes the row node after all three children have been emitted.
            impl.endNode()
        }
        return Unit
    }
}
