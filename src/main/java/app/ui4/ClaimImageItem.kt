/*
 * Holds one image row of the claim summary: its id, image code, category, optional amount text,
 * count, and selection and edit flags.
 */
package app.ui4

class ClaimImageItem(
    @JvmField val id: String,
    image: String,
    @JvmField val imageCode: Int,
    @JvmField val categoryCode: String,
    @JvmField val categoryName: String,
    @JvmField val amountText: String?,
    @JvmField val count: Int,
    @JvmField val isSelected: Boolean,
    @JvmField val isEditable: Boolean
) : SummaryItem()
