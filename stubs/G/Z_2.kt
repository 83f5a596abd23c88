// Hand-on for PaddingValuesImpl (internal to Compose foundation, with Dp values) under its shrunk name: it hands on to PaddingValues(start, top, end, bottom).
package G

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class Z_2(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
