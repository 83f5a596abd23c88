/*
 * The fund's server replacement (see FundServer): the disclaimers (DisclaimersApi, read as
 * DisclaimersResponse), from the data file's "disclaimers" (by the response's keys:
 * "claim_disclaimer", "benefit_disclaimer" ..., each {"sections": {"heading", "body"}}). The app asks
 * for them on its base URL's path.
 */
package server

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object DisclaimersPart : Part {

    const val PATH = "/nib-hsp-mobile-bff/v1/contentElement/disclaimer"

    private val keys = listOf("direct_debit_disclaimer", "direct_credit_disclaimer", "claim_disclaimer", "benefit_disclaimer",
        "student_extension_more_info", "direct_debit_savings", "direct_debit_discount_offer", "direct_debit_discount_warning")

    override val routes = listOf(
        Route("GET", PATH) { call ->
            val disclaimers = call.server.data.section("disclaimers")
                ?: return@Route Answer.error(404, "the data file holds no disclaimers")
            // Every key stands in the answer, null where the data has none.
            Answer.data(buildJsonObject {
                put("disclaimer", buildJsonObject { for (key in keys) put(key, disclaimers[key] ?: JsonNull) })
            })
        },
    )
}
