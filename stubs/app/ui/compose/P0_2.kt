package app.ui.compose

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.unit.Dp

/**
 * The minimum interactive component size local of Material3, under its shrunk name: a provides a value for it.
 */
object P0_2 {
    @JvmField val a = Local()

    class Local {
        fun a(value: Dp): ProvidedValue<Dp> = LocalMinimumInteractiveComponentSize provides value
    }
}
