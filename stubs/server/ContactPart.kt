/*
 * The fund's server replacement (see FundServer): the member's contact (MemberApi.getUserContact,
 * read as UserContact: {"data": {"contact": {...}}}), from the data file's "member", for its own
 * party id; the claim submission reads it (MemberRepository.getUserContactData) for the claim's
 * customer and policy numbers. Another party gets 404.
 */
package server

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object ContactPart : Part {

    const val PATH = "/members/v1/contacts/{contactId}"

    override val routes = listOf(
        Route("GET", PATH) { call ->
            val contactId = call.params.getValue("contactId")
            val member = call.server.data.section("member")
            if (member?.get("partyId")?.jsonPrimitive?.content != contactId) return@Route Answer.error(404, "no contact $contactId")
            val policyId = ProductsPart.products(call)?.firstOrNull()?.let { (it as kotlinx.serialization.json.JsonObject)["id"] }
            Answer.data(buildJsonObject {
                putJsonObject("contact") {
                    put("contactId", contactId)
                    put("remoteId", contactId)
                    put("policyHolderId", policyId!!)
                    put("healthPolicyId", policyId)
                    put("firstName", member["givenName"]!!)
                    put("lastName", member["familyName"]!!)
                    put("email", member["email"]!!)
                }
            })
        },
    )
}
