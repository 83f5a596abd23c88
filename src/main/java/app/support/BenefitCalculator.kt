package app.support

import benefits.data.model.RemainingBenefitItem

/**
 * What the benefits' UI models show of a remaining benefit: pairs are remaining first, then
 * annual, or null where either is missing.
 */
object BenefitCalculator {
    fun isMonetary(item: RemainingBenefitItem) =
        item.monetary.annual != null && item.monetary.remaining != null

    fun hasServices(item: RemainingBenefitItem) =
        item.service.annual != null && item.service.remaining != null

    fun monetaryPair(item: RemainingBenefitItem) =
        if (isMonetary(item)) item.monetary.remaining!! to item.monetary.annual!! else null

    fun servicePair(item: RemainingBenefitItem) =
        if (hasServices(item)) item.service.remaining!! to item.service.annual!! else null

    fun serviceInfoPair(item: RemainingBenefitItem) = item.serviceInfo?.let {
        if (it.name != null && it.description != null) it.name to it.description else null
    }

    // Low when only one of several services is left, or at most 10% of the annual amount remains.
    fun isBalanceLow(item: RemainingBenefitItem) = when {
        hasServices(item) -> item.service.annual!! > 1 && item.service.remaining!! == 1
        isMonetary(item) -> item.monetary.remaining!! * 100 / item.monetary.annual!! <= 10
        else -> false
    }
}
