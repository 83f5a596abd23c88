/*
 * Builds the ordered list of display rows for one benefit and publishes it to the view model's
 * sections LiveData. The list starts with the benefit itself and ends with a spacer. Limit,
 * sub-benefit, support document and disclaimer rows are added in between only when their data is
 * present.
 */
package app.benefits.ui

import app.support3.DividerItem
import app.support3.LabelItem
import app.support3.NamedPosition
import app.support3.SpacerItem
import app.support3.SupportDocumentItem
import app.support3.TextItem
import app.support3.TitleResItem
import app.ui.EdgeFlag
import app.selection.ItemEdges
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import timber.log.Timber

class BenefitSectionsLoader(private val item: BenefitItem, private val viewModel: BenefitsViewModel) {
    fun load() {
        val items = mutableListOf<Any>()
        items.add(item)
        // The !! on the next lines relies on this check, which passes only when serviceInfo is
        // non-null and its second value is not blank.
        if (!item.serviceInfo?.second.isNullOrBlank()) {
            items.add(TitleResItem(R.string.support_benefits_section_benefit_limit))
            items.add(LabelItem(item.serviceInfo!!.second))
        }
        if (item.subBenefits.isNotEmpty()) {
            items.add(TitleResItem(R.string.support_benefits_section_sub_benefits))

            item.subBenefits.forEachIndexed { index, benefitInfo ->
                (benefitInfo as BenefitItem).serviceInfo?.let {
                    // For three sub-benefits, index 0 gets TOP, index 1 gets NONE and index 2 gets
                    // BOTTOM; a lone sub-benefit is matched first and gets ALL.
                    val edgeFlag = when {
                        item.subBenefits.size == 1 -> ItemEdges(EdgeFlag.ALL)
                        index == item.subBenefits.size - 1 -> ItemEdges(EdgeFlag.BOTTOM)
                        index == 0 -> ItemEdges(EdgeFlag.TOP, true)
                        else -> ItemEdges(EdgeFlag.NONE, true)
                    }
                    items.add(NamedPosition(it.first, it.second, edgeFlag))
                }
            }
        }

        val details = item.supportDocument?.details?.sections

        // Support Document
        if (!details.isNullOrEmpty()) {
            items.add(SpacerItem)
            items.add(DividerItem)
            items.add(SupportDocumentItem(item.supportDocument))
        }

        // Disclaimer
        try {
            viewModel.appRepo.getBenefitDisclaimerText()?.let {
                // The divider is added only when the support document section was added above it.
                if (!details.isNullOrEmpty()) items.add(DividerItem)
                items.add(TextItem(it))
            }
        } catch (ex: Exception) {
            // A failing disclaimer lookup is logged and skipped, so the rest of the list is still
            // published.
            Timber.e(ex)
        }

        items.add(SpacerItem)

        // setValue must run on the main thread, and each call replaces the previously published
        // list.
        viewModel.sections.setValue(items)
    }
}
