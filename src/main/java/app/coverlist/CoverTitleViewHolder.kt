/*
 * Holder for header title rows; MyCoverAdapter sets its textView from CoverTitleItem.
 */
package app.coverlist

import app.base2.BaseViewHolder
import app.ui.binding.TextViewBinding

class CoverTitleViewHolder(val binding: TextViewBinding) : BaseViewHolder(binding.root)
