/*
 * The fund's server replacement (see FundServer): the account part's endpoints, from the data file's
 * "member" section, the persons of its "products" and what was posted.
 * - The contact (MemberApi.getUserContact, read as UserContact: {"data": {"contact": {...}}}), for each
 *   person of the member's products: the member's built from the member section (givenName, familyName, email,
 *   the phones, the addresses as MailingAddress: street, line2, city, state, postcode, countryCode), another
 *   person's from its party (the same fields, its name split in two unless it gives them); the person's policy is
 *   the first product it stands in.
 * - Its update (MemberService.putMemberDetails / MemberApi.updateMemberDetails, EditMemberDetailsData; the
 *   app puts to the link as given, so the contact id is the posted one's): what was posted replaces the person's fields (line1 is the street, suburb the city), so the
 *   next read shows it; a contact id of no person of the products gets 400 with the ErrorBody the app reads.
 * - The address check (MemberService.validateAddress, Address, read as AddressValidationResponse): valid
 *   with a first line, a suburb, an Australian state and a four-digit postcode; else the reason.
 * - The policy (MemberApi.getPolicyDetail, read as PolicyDetail): the product the contact belongs to (the first; a
 *   product's capabilities may give their own link, PRODUCT_POLICY, for that product's, as the app sends only the link's path),
 *   its parties as the accessible persons (the "Policy holder" as policy_holder), its dates the cover's ("cover" ->
 *   "extension": starting, ending; see CoverPart).
 * - The card order's address step (OrderCardService.getSelmeZo: the content link with its last segment
 *   "address", for a contact id) from the person's mailing address, and the order (postOrderCard,
 *   {"requestingContactId"}), kept in the data's "cardOrders" with the address it goes to.
 * - The tax statements (MemberApi.getRalteFen, read as RalteFenResponse: the link as given): the insured
 *   persons of the member's product (as the policy's) and the statements of the data's "account" ->
 *   "taxStatements" that belong to them, each with its document's link on this server.
 * The capabilities' memberDetails, policy, orderCard and ralteFen links (member.json) name these paths;
 * the important information is a content element (CoverPart) from "account" -> "content".
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object AccountPart : Part {

    const val CONTACT = "/members/{contactId}/contact"
    const val UPDATE_CONTACT = "/members/contact"
    const val VALIDATE_ADDRESS = "/members/address/validate"
    const val POLICY = "/members/{contactId}/policy"
    const val PRODUCT_POLICY = "/members/{contactId}/policy/{productId}"
    const val SELMEZO = "/cards/content/{slug}"
    const val ORDER_CARD = "/cards/orders"
    const val TAX_STATEMENTS = "/members/tax-statements"

    private val states = setOf("act", "nsw", "nt", "qld", "sa", "tas", "vic", "wa")

    override val routes = listOf(
        Route("GET", CONTACT) { call ->
            val member = member(call, call.params.getValue("contactId"))
                ?: return@Route Answer.error(404, "no contact ${call.params["contactId"]}")
            Answer.data(buildJsonObject { put("contact", contact(member, call)) })
        },
        Route("PUT", UPDATE_CONTACT) { call ->
            val posted = call.json().jsonObject
            val contactId = text(posted["contactId"])
            if (contactId == null || member(call, contactId) == null) {
                return@Route rejected("The contact $contactId can't be changed here.")
            }
            call.server.update { data ->
                if (text(data.section("member")?.get("partyId")) == contactId) JsonObject(data + ("member" to updated(data.section("member")!!, posted)))
                // Another person's: the party of that id, in each product where it stands.
                else JsonObject(data + ("products" to JsonArray(data["products"]!!.jsonArray.map { product ->
                    val parties = product.jsonObject["parties"]!!.jsonArray.map { if (text(it.jsonObject["id"]) == contactId) updated(it.jsonObject, posted) else it }
                    JsonObject(product.jsonObject + ("parties" to JsonArray(parties)))
                })))
            }
            Answer.data(buildJsonObject { put("contact", contact(member(call, contactId)!!, call)) })
        },
        Route("POST", VALIDATE_ADDRESS) { call ->
            val address = call.json().jsonObject
            val reason = when {
                text(address["line1"]).isNullOrBlank() -> "Enter the street address."
                text(address["suburb"]).isNullOrBlank() -> "Enter the suburb."
                text(address["state"])?.lowercase() !in states -> "Enter an Australian state or territory."
                text(address["postcode"])?.matches(Regex("\\d{4}")) != true -> "Enter a four-digit postcode."
                else -> null
            }
            Answer.data(buildJsonObject {
                put("valid", reason == null)
                put("message", reason)
            })
        },
        // The card order's address step (OrderCardService.getSelmeZo, read as BaseResponse<SelmeZoData>): the app asks
        // the content link's "address" slug for a contact; the card goes to that person's mailing address.
        Route("GET", SELMEZO) { call ->
            val contactId = call.query?.split('&')?.firstOrNull { it.startsWith("contactId=") }?.substringAfter('=')
            val member = contactId?.let { member(call, it) } ?: return@Route Answer.error(404, "no contact $contactId")
            if (call.params["slug"] != "address") return@Route Answer.error(404, "no content ${call.params["slug"]}")
            val address = member.section("mailingAddress") ?: member.section("residentialAddress")
            Answer.data(buildJsonObject {
                put("icon", "card")
                put("heading", "Where should we send your card?")
                put("description", "Your new card is posted to this address.")
                put("address", address?.let {
                    buildJsonObject {
                        put("fullName", "${text(member["givenName"])} ${text(member["familyName"])}")
                        put("street", text(it["street"]).orEmpty())
                        put("city", text(it["city"]).orEmpty())
                        put("state", text(it["state"]).orEmpty())
                        put("postcode", text(it["postcode"]).orEmpty())
                    }
                } ?: JsonNull)
                put("alert", JsonNull)
            })
        },
        // The card order (OrderCardService.postOrderCard, OrderCardRequest, read as BaseResponse<OrderCardData>): the
        // order is kept in the data's "cardOrders" with the address it goes to.
        Route("POST", ORDER_CARD) { call ->
            val contactId = text(call.json().jsonObject["requestingContactId"])
            val member = contactId?.let { member(call, it) } ?: return@Route rejected("No card can be ordered for contact $contactId.")
            val address = member.section("mailingAddress") ?: member.section("residentialAddress") ?: JsonNull
            call.server.update { data ->
                val orders = (data["cardOrders"] as? kotlinx.serialization.json.JsonArray).orEmpty()
                JsonObject(data + ("cardOrders" to kotlinx.serialization.json.JsonArray(orders + buildJsonObject {
                    put("contactId", contactId)
                    put("address", address)
                })))
            }
            val street = (address as? JsonObject)?.let { "${text(it["street"])}, ${text(it["city"])}" }
            Answer.data(buildJsonObject {
                put("icon", "success")
                put("heading", "Your new card is on its way")
                put("description", if (street != null) "It will be posted to $street." else "It will be posted to you.")
            })
        },
        Route("GET", POLICY) { call -> policy(call) },
        Route("GET", PRODUCT_POLICY) { call -> policy(call) },
        // The tax statements: the member's product's insured persons and their statements, each document a link here.
        Route("GET", TAX_STATEMENTS) { call ->
            val member = call.server.data.section("member") ?: return@Route Answer.error(404, "no member")
            val product = ProductsPart.products(call)?.map { it.jsonObject }?.firstOrNull { product ->
                product["parties"]!!.jsonArray.any { text(it.jsonObject["id"]) == text(member["partyId"]) }
            } ?: return@Route Answer.error(404, "no policy of the member")
            val parties = product["parties"]!!.jsonArray.map { it.jsonObject }
            val ids = parties.map { text(it["id"]) }
            val statements = (call.server.data.section("account")?.get("taxStatements") as? kotlinx.serialization.json.JsonArray).orEmpty()
                .map { it.jsonObject }.filter { text(it["contactId"]) in ids }
            Answer.data(buildJsonObject {
                put("insuredPersons", persons(parties, parties.firstOrNull { text(it["relationship"]) == "Policy holder" } ?: parties.first(), call))
                put("ralteFen", buildJsonArray {
                    for (statement in statements) add(JsonObject(statement + ("documentURL" to JsonPrimitive(call.link("$TAX_STATEMENTS/${text(statement["id"])}.pdf")))))
                })
            })
        },
    )

    /** The policy of the contact (MemberApi.getPolicyDetail, read as PolicyDetail). */
    private fun policy(call: Call): Answer {
        val contactId = call.params.getValue("contactId")
        // The product that the link names (a product's capabilities may give its own policy link), else the first one of the contact.
        val productId = call.params["productId"]
        val product = ProductsPart.products(call)?.map { it.jsonObject }?.firstOrNull { product ->
            (productId == null || text(product["id"]) == productId) && product["parties"]!!.jsonArray.any { text(it.jsonObject["id"]) == contactId }
        } ?: return Answer.error(404, "no policy of contact $contactId")
        val parties = product["parties"]!!.jsonArray.map { it.jsonObject }
        val holder = parties.firstOrNull { text(it["relationship"]) == "Policy holder" } ?: parties.first()
        return Answer.data(buildJsonObject {
            put("accessiblePersons", persons(parties, holder, call))
            put("policy", buildJsonObject {
                val dates = call.server.data.section("cover")?.section("extension")
                put("startDate", dates?.get("starting") ?: JsonNull)
                put("policyValidUntilDate", dates?.get("ending") ?: JsonNull)
                put("policyHolderId", text(holder["id"]))
                put("healthPolicyId", text(product["id"]))
                put("productsHeld", buildJsonArray {
                    add(buildJsonObject { put("product", buildJsonObject { put("productId", text(product["id"])); put("productName", text(product["name"])) }) })
                })
            })
        })
    }

    /** The product's parties as the policy's accessible persons (the holder as policy_holder). */
    private fun persons(parties: List<JsonObject>, holder: JsonObject, call: Call) = buildJsonArray {
        for (party in parties) add(buildJsonObject {
            val name = text(party["name"]).orEmpty()
            put("insuredPerson", buildJsonObject {
                put("contactId", text(party["id"]))
                put("firstName", name.substringBefore(' '))
                put("lastName", name.substringAfter(' ', ""))
                put("link", call.link(CONTACT.replace("{contactId}", text(party["id"])!!)))
                put("salutation", "")
            })
            put("role", if (party === holder) "policy_holder" else text(party["relationship"]).orEmpty().lowercase().replace(' ', '_'))
        })
    }

    /**
     * The person's details: the member section when the contact id is the member's, else the party of that id in the
     * member's products (its own fields, as the member section names them; its name split in two unless it has them), else null.
     */
    fun member(call: Call, contactId: String): JsonObject? {
        call.server.data.section("member")?.takeIf { text(it["partyId"]) == contactId }?.let { return it }
        val party = ProductsPart.products(call)?.flatMap { it.jsonObject["parties"]!!.jsonArray }?.map { it.jsonObject }
            ?.firstOrNull { text(it["id"]) == contactId } ?: return null
        val name = text(party["name"]).orEmpty()
        return JsonObject(mapOf("givenName" to JsonPrimitive(name.substringBefore(' ')), "familyName" to JsonPrimitive(name.substringAfter(' ', ""))) +
            party + ("partyId" to party["id"]!!))
    }

    fun text(element: JsonElement?): String? = (element as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    /** The person's details in the contact's shape, with the person's policy (the first product it stands in: its holder and id), which the claim submission reads. */
    private fun contact(member: JsonObject, call: Call) = buildJsonObject {
        val product = ProductsPart.products(call)?.map { it.jsonObject }?.firstOrNull { product ->
            product["parties"]!!.jsonArray.any { text(it.jsonObject["id"]) == text(member["partyId"]) }
        }
        val holder = product?.get("parties")?.jsonArray?.map { it.jsonObject }?.firstOrNull { text(it["relationship"]) == "Policy holder" }
        put("contactId", member["partyId"]!!)
        put("policyHolderId", holder?.get("id") ?: member["partyId"]!!)
        put("healthPolicyId", product?.get("id") ?: JsonNull)
        put("remoteId", member["partyId"]!!)
        put("firstName", member["givenName"]!!)
        put("lastName", member["familyName"]!!)
        for (key in listOf("email", "salutation", "preferredName", "mobilePhone", "homePhone", "workPhone",
            "preferredContactMethod", "correspondenceMethod", "residentialAddress", "mailingAddress")) {
            put(key, member[key] ?: JsonNull)
        }
    }

    /** The member section with the posted contact's fields in it (the posted Address in MailingAddress's names). */
    private fun updated(member: JsonObject, posted: JsonObject): JsonObject {
        val names = mapOf("firstName" to "givenName", "lastName" to "familyName", "mobile" to "mobilePhone", "homePhone" to "homePhone",
            "workPhone" to "workPhone", "email" to "email", "preferredContactMethod" to "preferredContactMethod",
            "correspondenceMethod" to "correspondenceMethod", "residentialAddress" to "residentialAddress", "mailingAddress" to "mailingAddress")
        val changed = member.toMutableMap()
        for ((from, to) in names) {
            val value = posted[from] ?: continue
            if (value is JsonNull && to in listOf("givenName", "familyName", "email")) continue
            changed[to] = if (value is JsonObject) mailingAddress(value) else value
        }
        return JsonObject(changed)
    }

    private fun mailingAddress(address: JsonObject) = buildJsonObject {
        put("street", address["line1"] ?: JsonNull)
        put("line2", address["line2"] ?: JsonNull)
        put("city", address["suburb"] ?: JsonNull)
        put("state", text(address["state"])?.uppercase())
        put("postcode", address["postcode"] ?: JsonNull)
        put("countryCode", "AU")
    }

    /** A 400 in the ErrorBody shape that the app's repositories decode. */
    private fun rejected(message: String) = Answer(400, buildJsonObject { put("status", "400"); put("message", message) }.toString())
}
