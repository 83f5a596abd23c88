/*
 * Pairs an ImageVector with the configuration flags it belongs to.
 */
package app.resources2

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
