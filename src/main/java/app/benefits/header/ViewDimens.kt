package app.benefits.header

import android.view.View

/**
 * A dimension resource of the view's context in whole pixels.
 */
fun View.getDimenPixelSize(id: Int): Int = resources.getDimensionPixelSize(id)
