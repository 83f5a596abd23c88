package app.ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The colour scheme local: composables read their colours from it.
 */
object Y_2 {
    @JvmField
    val a: ProvidableCompositionLocal<V> = staticCompositionLocalOf { V() }
}
