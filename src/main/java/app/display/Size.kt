/*
 * Pairs a width and height, with ZERO using zero dimensions for both.
 */
package app.display

import app.ui2.Dimension

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val ZERO = Size(ZeroDimension, ZeroDimension)
    }
}
