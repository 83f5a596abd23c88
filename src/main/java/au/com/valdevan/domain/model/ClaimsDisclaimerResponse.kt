/*
 * Models a response whose nested data carries a claim disclaimer's sections; meta, status and
 * statusCode default to null when not passed.
 */
package au.com.valdevan.domain.model

data class ClaimsDisclaimerResponse(
    val data: Data?,
    val meta: Meta? = null,
    val status: String? = null,
    val statusCode: Int? = null
) {
    data class Data(
        val claimDisclaimer: ClaimDisclaimer?
    ) {
        data class ClaimDisclaimer(
            val sections: Sections
        )
    }
}
