package app.base2

import androidx.recyclerview.widget.RecyclerView

/**
 * The item decoration that the list bindings hold and add to their lists; the feed's grid margin
 * decorations are of this type.
 */
abstract class BaseItemDecoration : RecyclerView.ItemDecoration()
