package app.ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The typography local: composables read their text styles from it.
 */
object S3_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ThemeTypography> = staticCompositionLocalOf { ThemeTypography() }
}
