// Hand-on for PercentCornerSize (private to Compose foundation) under its shrunk name: it hands on to CornerSize(percent).
package M

import androidx.compose.foundation.shape.CornerSize
import kotlin.math.roundToInt

class c_2(percent: Float) : CornerSize by CornerSize(percent.roundToInt()) {
    constructor(percent: Int) : this(percent.toFloat())
}
