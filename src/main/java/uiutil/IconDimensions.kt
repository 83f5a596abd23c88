package uiutil

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** The size, in dp, that a row's trailing icon is drawn at. */
fun iconDimensions(width: Int, height: Int): DpSize = DpSize(width.dp, height.dp)
