package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The colour scheme local (Y_2.a) under the names its callers read it by.
 */
object ContentColorLocal {
    @JvmField val key: ProvidableCompositionLocal<V> = Y_2.a
    @JvmField val local: ProvidableCompositionLocal<V> = Y_2.a
    @JvmField val LOCAL: ProvidableCompositionLocal<V> = Y_2.a
    @JvmField val COLOR_SCHEME: ProvidableCompositionLocal<V> = Y_2.a

    val current: V
        @Composable @ReadOnlyComposable get() = Y_2.a.current
}
