/*
 * Reports whether the text view's last laid-out line is ellipsized.
 */
package app.ui2

import android.widget.TextView

object TextViewUtils {
    
    @JvmName("isEllipsized")
    fun isEllipsized(view: TextView): Boolean = view.layout.getEllipsisCount(view.lineCount - 1) > 0
    
}
