// Hand-on for Compose's MeasurePolicy under its shrunk name: Java implementers write measure as i
// (Java can't name the mangled measure), with the constraints packed as a long.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package M0

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

interface L_2 : MeasurePolicy {
    fun i(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        i(this, measurables, constraints.value)
}
