package app.coverlist

import app.ui.binding.TextImageBindingBase

import app.base2.BaseViewHolder

/**
 * ItemViewHolder
 *
 * ViewHolder for hosting a [TextImageBindingBase] layout.
 */
class ItemViewHolder(val binding: TextImageBindingBase,
                     val onItemClick: (Any?) -> Any) :
    BaseViewHolder(binding.root)
