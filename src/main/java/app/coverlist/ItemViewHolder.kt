package app.coverlist

import databinding.ItemActionBinding

import app.base2.BaseViewHolder

/**
 * ItemViewHolder
 *
 * ViewHolder for hosting an [ItemActionBinding] layout.
 */
class ItemViewHolder(val binding: ItemActionBinding,
                     val onItemClick: ActionItemCallback) :
    BaseViewHolder(binding.root)
