package app.resources3

import android.view.View
import androidx.annotation.DimenRes

/** A dimension resource of the view's resources, in whole pixels. */
fun View.getDimenPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
