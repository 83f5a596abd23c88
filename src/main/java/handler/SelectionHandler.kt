package handler

import selection.SelectionItem

/** Takes the item picked in a selection list (ActionClickListener2's default kind). */
interface SelectionHandler {
    fun onSelected(item: SelectionItem)
}
