// Hand-on for Modifier.layout and Modifier.onGloballyPositioned (extensions of two files merged under one shrunk name).
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic fun b(modifier: Modifier, measure: Function3<MeasureScope, Measurable, Constraints, MeasureResult>): Modifier =
        modifier.layout { measurable, constraints -> measure(this, measurable, constraints) }

    @JvmStatic fun d(modifier: Modifier, onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned)
}
