package app.ui.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The colour scheme that composables read from Y_2.a, each colour as the raw value of a Color, by
 * the scheme's shrunk names.
 */
class V(scheme: ColorScheme = lightColorScheme()) {
    @JvmField val a: Long = scheme.primary.value.toLong()
    @JvmField val n: Long = scheme.background.value.toLong()
    @JvmField val p: Long = scheme.surface.value.toLong()
    @JvmField val q: Long = scheme.onSurface.value.toLong()
    @JvmField val r: Long = scheme.surfaceVariant.value.toLong()
    @JvmField val s: Long = scheme.onSurfaceVariant.value.toLong()
    @JvmField val w: Long = scheme.error.value.toLong()
    @JvmField val A_3: Long = scheme.outline.value.toLong()
    @JvmField val F: Long = scheme.surfaceContainer.value.toLong()
    @JvmField val I: Long = scheme.surfaceContainerLow.value.toLong()
    /** The tint the direct debit app bar's icon reads by this name (which colour it was is a guess). */
    @JvmField val secondaryContent: Long = scheme.secondary.value.toLong()
    /** The background and the grey of dividers and timeline lines, by the names composables read. */
    val background: Color = scheme.background
    val cgs_grey_3: Color = scheme.outlineVariant
}
