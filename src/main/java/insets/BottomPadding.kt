package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Keeps the view's bottom padding at the given dimension above the system bars.
 */
fun setBottomPadding(view: View, bottomPaddingRes: Int) {
    val padding = view.resources.getDimensionPixelSize(bottomPaddingRes)
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.updatePadding(bottom = padding + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        insets
    }
}
