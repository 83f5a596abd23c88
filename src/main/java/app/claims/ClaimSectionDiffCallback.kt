/*
 * Supplies item and content comparisons for list diffing, switching on the kind given at
 * construction. For kinds 0 and 1 contents never count as equal, so every matched upload category
 * is reported as changed. Other kinds match items by runtime class and leave content equality to
 * sameContent.
 */
package app.claims

import app.base2.BaseDiffCallback
import app.claims.upload.UploadCategory
import au.com.valdevan.domain.model.contentSection.SectionContentItem

/**
 * Kinds 0 and 1 compare UploadCategory items by position. Other kinds compare SectionContentItem.
 */
class ClaimSectionDiffCallback(
    private val kind: Int
) : BaseDiffCallback() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> (oldItem as UploadCategory).categoryPosition == (newItem as UploadCategory).categoryPosition
        1 -> (oldItem as UploadCategory).categoryPosition == (newItem as UploadCategory).categoryPosition
        else -> (oldItem as SectionContentItem).javaClass == (newItem as SectionContentItem).javaClass
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> {
            // The casts still throw ClassCastException for items that are not an UploadCategory,
            // even though the result is always false.
            oldItem as UploadCategory
            newItem as UploadCategory
            false
        }
        1 -> {
            oldItem as UploadCategory
            newItem as UploadCategory
            false
        }
        else -> (oldItem as SectionContentItem).sameContent(newItem as SectionContentItem)
    }
}
