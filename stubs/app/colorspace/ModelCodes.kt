@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.colorspace

import androidx.compose.ui.graphics.colorspace.ColorModel

// Hands on to Compose's ColorModel, whose packed value ColorSpace keeps as a long.
object ModelCodes {
    fun areEqual(model: Long, other: Long): Boolean = ColorModel(model) == ColorModel(other)

    fun describe(model: Long): String = ColorModel(model).toString()
}
