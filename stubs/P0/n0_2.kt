// Hand-on for the platform composition locals (CompositionLocalsKt) under their shrunk name.
package P0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

object n0_2 {
    @JvmField val f: ProvidableCompositionLocal<*> = LocalDensity
    @JvmField val l: ProvidableCompositionLocal<*> = LocalLayoutDirection
    @JvmField val q: ProvidableCompositionLocal<*> = LocalViewConfiguration
}
