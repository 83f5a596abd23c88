// Hand-on for MeasureScope.layout (a default-argument member) under MeasureScope's shrunk name.
package M0

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

object N_2 {
    @JvmStatic fun M(scope: MeasureScope, width: Int, height: Int, block: (Placeable.PlacementScope) -> Unit): MeasureResult =
        scope.layout(width, height, placementBlock = block)
}
