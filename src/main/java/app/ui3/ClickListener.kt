/*
 * Handles clicks for two kinds of views, picked by which constructor built the listener: type 0
 * for a swatch in a ColorPickerView and type 1 for a feed item with its data binding. Each
 * constructor stores the view or item, the binding and a position in untyped fields, and onClick
 * casts them back according to type.
 */
package app.ui3

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.ui.binding.ArrowButtonBinding
import app.feed.ui.FeedItem
import app.feed.ui.OutlinedButtonComponent
import app.support.deselectOtherChildren

// Handles clicks on colour swatches (type 0) and on arrow buttons (type 1).
class ClickListener : View.OnClickListener {
  /**
   * Only 0 or 1 is ever assigned, and onClick treats anything other than 0 as type 1.
   */
  val type: Int
  val action: Any
  val binding: Any
  val position: Int

  constructor(action: ImageView, binding: ColorPickerView, position: Int) {
    type = 0
    this.action = action
    this.binding = binding
    this.position = position
  }

  constructor(action: FeedItem, position: Int, binding: ViewDataBinding) {
    type = 1
    this.action = action
    this.position = position
    this.binding = binding
  }

    override fun onClick(view: View) {
      when (type) {
        0 -> {
            val imageView = action as ImageView
            with(binding as ColorPickerView) {
                // The clicked swatch is selected and the others cleared before onColorSelected
                // runs.
                imageView.isSelected = true
                deselectOtherChildren(imageView)
                onColorSelected(position)
            }
        }
        else -> {
            // The type-1 path needs an OutlinedButtonComponent and an ArrowButtonBinding, or the
            // cast throws ClassCastException. A null style is skipped before the arrow rotates to
            // item.rotation and the item is rebound.
            val item = action as OutlinedButtonComponent
            item.style?.invoke(position)
            with((binding as ArrowButtonBinding)) {
                arrowView.animate().rotation(item.rotation).start()
                this.setData(item)
            }
        }
    }
  }
}
