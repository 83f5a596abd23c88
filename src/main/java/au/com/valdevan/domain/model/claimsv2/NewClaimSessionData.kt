/*
 * Serializable claim session model; the JSON key categories fills the category list.
 */
package au.com.valdevan.domain.model.claimsv2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewClaimSessionData(
    @SerialName("categories")
    val claimCategories: List<ClaimCategory>
) {

    /**
     * Pairs a category code with the names under documentNames.
     */
    @Serializable
    data class ClaimCategory(
        val categoryCode:String,
        @SerialName("documentNames")
        val documentNameList:List<String>
    )
}
