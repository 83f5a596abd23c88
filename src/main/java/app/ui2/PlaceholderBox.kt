package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A grey bar that stands in for text while it loads; the modifier gives its size. */
@Composable
fun PlaceholderBox(modifier: Modifier) {
    Box(modifier.background(Color.LightGray, RoundedCornerShape(4.dp)))
}
