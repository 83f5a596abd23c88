/*
 * Converts a serialized remaining-benefit record, which can nest child records of the same type,
 * into one of three UI benefit items. A when expression picks the item type, and every child is
 * converted the same way, so one tree can mix item types. The icon URL has its size tokens filled
 * in first, and each branch reuses that result.
 */
package au.com.valdevan.domain.model

import au.com.valdevan.features.benefits.ActiveBenefitItem
import au.com.valdevan.features.benefits.BenefitItem
import au.com.valdevan.features.benefits.LifetimeLimitBenefitItem
import au.com.valdevan.features.benefits.WaitingPeriodBenefitItem
import kotlinx.serialization.Serializable
import timber.log.Timber
import app.image.dpToPx

/**
 * The class is serializable with kotlinx.serialization, and subBenefitItems holds nested records,
 * so one record decodes as a whole tree.
 */
@Serializable
data class RemainingBenefitItem(
    val icon: String,
    val benefitName: String,
    val id: String,
    val description: String?,
    val monetary: Monetary,
    val resetDate: String?,
    val service: Service,
    val subBenefitItems: List<RemainingBenefitItem>,
    val waitingPeriod: WaitingPeriod?,
    val isLifetimeLimit: Boolean,
    val limitDescription: String?,
    val resetTextOverride: String?,
    val serviceInfo: ServiceInfo?,
    val supportingDocuments: SupportDocument?
) {
    /**
     * Branch order matters: a lifetime-limit record becomes a LifetimeLimitBenefitItem even if it
     * has an unserved waiting period.
     */
    fun toUIBenefitItem(): BenefitItem {
        // The icon is requested as a 50 dp square, and both tokens get the pixel value from
        // dpToPx.
        val width = dpToPx(50)
        val height = dpToPx(50)
        // Fill the size tokens of the icon URL with the pixel size
        val scaledTokenizedIcon: String? = try {
            // The match ignores case, so with 100 px, "…?w={Width}&h={height}" becomes
            // "…?w=100&h=100". A URL without tokens stays unchanged.
            icon
                .replace("{width}", width.toString(), true)
                .replace("{height}", height.toString(), true)
        } catch (e: Exception) {
            // If the replacement fails, the icon is null and the item is still built.
            Timber.e(e)
            null
        }
        return when {
            isLifetimeLimit -> {
                LifetimeLimitBenefitItem(
                    id = id,
                    icon = scaledTokenizedIcon,
                    benefitName = benefitName,
                    description = description,
                    limitDescription = limitDescription,
                    subBenefitItems = subBenefitItems.map { subBenefit ->
                        subBenefit.toUIBenefitItem()
                    },
                    serviceDetails = getServiceInfo(),
                    monetary = getMonetary(),
                    resetTextOverride = resetTextOverride,
                    balanceLow = isBalanceLow(),
                    supportingDocuments = supportingDocuments
                )
            }

            // This is true only for a non-null waitingPeriod whose served is exactly false. A null
            // waitingPeriod or a null served falls through to the active branch.
            waitingPeriod?.served == false -> {
                // The smart cast lets waitingPeriod be read directly here, and a missing status
                // becomes an empty string.
                WaitingPeriodBenefitItem(
                    hasMonetary = hasMonetary(),
                    hasService = hasService(),
                    monetary = getMonetary(),
                    service = getServices(),
                    status = waitingPeriod.status.orEmpty(),
                    completionDate = waitingPeriod.completionDate,
                    id = id,
                    icon = scaledTokenizedIcon,
                    benefitName = benefitName,
                    description = description,
                    limitDescription = limitDescription,
                    serviceDetails = getServiceInfo(),
                    subBenefitItems = subBenefitItems.map { subBenefit ->
                        subBenefit.toUIBenefitItem()
                    },
                    supportingDocuments = supportingDocuments
                )
            }

            else -> {
                // A null resetDate is passed on as an empty string.
                ActiveBenefitItem(
                    hasMonetary = hasMonetary(),
                    hasService = hasService(),
                    balanceLow = isBalanceLow(),
                    resetDate = resetDate.orEmpty(),
                    monetary = getMonetary(),
                    service = getServices(),
                    id = id,
                    icon = scaledTokenizedIcon,
                    benefitName = benefitName,
                    description = description,
                    limitDescription = limitDescription,
                    serviceDetails = getServiceInfo(),
                    subBenefitItems = subBenefitItems.map { subBenefit ->
                        subBenefit.toUIBenefitItem()
                    },
                    supportingDocuments = supportingDocuments
                )
            }
        }
    }
}
