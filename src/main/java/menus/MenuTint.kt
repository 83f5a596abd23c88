package menus

import android.view.Menu
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Applies each item's icon tint to its icon drawable, so that the tint also shows where the
 * toolbar does not apply it.
 */
fun Menu.tintMenu() {
    for (index in 0 until size()) {
        val item = getItem(index)
        val icon = item.icon ?: continue
        val wrapped = DrawableCompat.wrap(icon.mutate())
        DrawableCompat.setTintList(wrapped, item.iconTintList)
        item.icon = wrapped
    }
}
