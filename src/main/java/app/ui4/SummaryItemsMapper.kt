package app.ui4

import au.com.valdevan.features.claims.models.ImageScan

/**
 * Maps the review's scans to its summary rows: EmptyEvent first, then one ClaimImageItem per
 * position (or DefaultEvent when there are none), the compensation question flag when a category
 * asks it, and the disclaimer text last.
 */
class SummaryItemsMapper(private val viewModel: ClaimReviewViewModel) : (ArrayList<ImageScan>) -> ArrayList<Any> {

    override fun invoke(scanList: ArrayList<ImageScan>): ArrayList<Any> = ArrayList<Any>().apply {
        add(EmptyEvent())
        if (scanList.isEmpty()) {
            add(DefaultEvent.instance)
        } else {
            // groupBy keeps keys in order of first appearance, so there is one item per distinct
            // position, in scan order; the first scan at a position supplies all but the count.
            scanList.groupBy { it.position }.values.forEach { items ->
                val first = items.first()
                val category = first.category
                add(ClaimImageItem(
                    first.uuid,
                    first.originalFile.path(),
                    first.position,
                    (if (viewModel.claimsV2Enabled) category?.categoryId else category?.code) ?: "",
                    category?.name ?: "",
                    category?.icon,
                    items.size,
                    first.uploaded,
                    first.scanned,
                ))
            }
            // The flag row is added only when some scan's category asks the compensation
            // question; otherwise canSubmit is set to false.
            if (scanList.any { it.category.askCompensationQuestion }) {
                add(FlagEvent().apply { flag = viewModel.canSubmit.value ?: false })
            } else {
                viewModel.canSubmit.value = false
            }
        }
        add(TextEvent(viewModel.appRepo.getClaimDisclaimerText()))
    }
}
