/*
 * Holds one serializable benefit entry, which may nest further entries, and turns it into one of
 * three UI benefit models. toBenefitItem fills the icon size placeholders and then picks
 * LifeTimeBenefit, InactiveBenefit or ActiveBenefit through checks made in a fixed order. Most
 * fields come from passing the whole item to BenefitCalculator. Sub-items go through the same
 * method recursively, so each level makes its own choice of model.
 */
package benefits.data.model

import app.image.dpToPx
import app.support.BenefitCalculator
import au.com.valdevan.domain.model.SupportDocument
import au.com.valdevan.features.benefits.ui.model.ActiveBenefit
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import au.com.valdevan.features.benefits.ui.model.InactiveBenefit
import au.com.valdevan.features.benefits.ui.model.LifeTimeBenefit
import kotlinx.serialization.Serializable
import timber.log.Timber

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
     * Children are mapped only inside the branch that is chosen, so each sub-item is converted
     * once per call.
     */
    fun toBenefitItem(): BenefitItem {
        // Width and height both come from dpToPx(50), so the two placeholders get the same number.
        val benefitIconWidth = dpToPx(50)
        val iconHeight = dpToPx(50)
        // Fill the size placeholders of the icon URL; null if that fails
        val formattedIcon = try {
            // Matching ignores case, so {WIDTH} is filled as well. A URL without placeholders
            // passes through unchanged.
            icon.replace("{width}", "$benefitIconWidth", true)
                .replace("{height}", "$iconHeight", true)
        } catch (e: Exception) {
            // The failure is logged and the icon becomes null, and the conversion goes on.
            Timber.e(e)
            null
        }

        // Order matters: a lifetime-limit item stays LifeTimeBenefit even when its waiting period
        // is unserved.
        return when {
            // This model carries no reset date, waiting-period data, service pair, or isMonetary
            // and hasServices flags.
            isLifetimeLimit -> LifeTimeBenefit(
                id = id,
                icon = formattedIcon,
                name = benefitName,
                description = description,
                limitDescription = limitDescription,
                subBenefits = ArrayList(subBenefitItems.map { it.toBenefitItem() }),
                serviceInfo = BenefitCalculator.serviceInfoPair(this),
                monetary = BenefitCalculator.monetaryPair(this),
                resetTextOverride = resetTextOverride,
                isBalanceLow = BenefitCalculator.isBalanceLow(this),
                supportDocument = supportingDocuments
            )

            // Only an explicit false counts as unserved. A null flag or null waitingPeriod falls
            // through to ActiveBenefit. A missing status becomes empty text.
            waitingPeriod != null && waitingPeriod.served == false -> InactiveBenefit(
                isMonetary = BenefitCalculator.isMonetary(this),
                hasServices = BenefitCalculator.hasServices(this),
                monetary = BenefitCalculator.monetaryPair(this),
                service = BenefitCalculator.servicePair(this),
                status = waitingPeriod.status ?: "",
                completionDate = waitingPeriod.completionDate,
                id = id,
                icon = formattedIcon,
                name = benefitName,
                description = description,
                limitDescription = limitDescription,
                serviceInfo = BenefitCalculator.serviceInfoPair(this),
                subBenefits = ArrayList(subBenefitItems.map { it.toBenefitItem() }),
                supportDocument = supportingDocuments
            )

            else -> ActiveBenefit(
                isMonetary = BenefitCalculator.isMonetary(this),
                hasServices = BenefitCalculator.hasServices(this),
                isBalanceLow = BenefitCalculator.isBalanceLow(this),
                resetOn = resetDate.orEmpty(),
                monetary = BenefitCalculator.monetaryPair(this),
                service = BenefitCalculator.servicePair(this),
                id = id,
                icon = formattedIcon,
                name = benefitName,
                description = description,
                limitDescription = limitDescription,
                serviceInfo = BenefitCalculator.serviceInfoPair(this),
                subBenefits = ArrayList(subBenefitItems.map { it.toBenefitItem() }),
                supportDocument = supportingDocuments
            )
        }
    }
}
