/*
 * Holder for LabelValueItem rows, showing the label as title and the value as subtitle.
 */
package app.coverlist

import app.base2.BaseViewHolder
import app.ui.binding.TitleSubtitleBinding

class DataItemViewHolder(val binding: TitleSubtitleBinding) : BaseViewHolder(binding.root)
