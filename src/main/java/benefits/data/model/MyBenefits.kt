/*
 * Serializable wrapper whose nested Data holds an optional RemainingBenefit under the data key.
 */
package benefits.data.model

import au.com.valdevan.domain.model.RemainingBenefit
import kotlinx.serialization.Serializable

@Serializable
data class MyBenefits(
    val data: Data
) {

    @Serializable
    data class Data(
        val remainingBenefits: RemainingBenefit?
    )
}
