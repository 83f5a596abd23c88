package extensions

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu

/** Shows the popup's menu at [anchor] with [gravity], its items' icons shown; taps still reach the popup's listener. */
@SuppressLint("RestrictedApi")
fun PopupMenu.showPopup(context: Context, anchor: View, gravity: Int) {
    MenuPopupHelper(context, menu as MenuBuilder, anchor).apply {
        setForceShowIcon(true)
        this.gravity = gravity
        show()
    }
}
