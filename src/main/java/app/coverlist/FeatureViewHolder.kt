/*
 * Holder for FeatureItem rows, built from image_text_pair with the adapter's feature click
 * function.
 */
package app.coverlist

import app.base2.BaseViewHolder
import app.ui.binding.ImageTextPairBinding

class FeatureViewHolder(val binding: ImageTextPairBinding, val onFeatureItemClick: (Any?) -> Any) : BaseViewHolder(binding.root)
