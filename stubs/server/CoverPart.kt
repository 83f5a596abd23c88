/*
 * The fund's server replacement (see FundServer): the member's cover content (StudentExtensionApi
 * getApiContent, read as APIContent: {"data": {"cover": {"sections": ...}}}), the content element
 * named by the path's slug from the data file's "cover" -> "content" (or "account" -> "content", or,
 * for the other screens' elements, such as contact us's "contactUs" or the claim checklist's
 * "claimsCheckList", its "content"). The cover screen reaches it through the capabilities'
 * legacyContent "get_contentElement" link, its last segment the slug ("cover"). An element the
 * data doesn't hold gets 404.
 * - The remaining benefits (BenefitsService.fetchByPath, read as MyBenefits) of a contact that is a
 *   party of one of the member's products: the data file's "cover" -> "benefits"; another contact
 *   gets 404. The capabilities' benefits.remaining "get_benefits" link names the path.
 * - The product info (MemberApi.getInclusionsExclusions, read as InclusionsExclusions) of the
 *   hospital or the extras cover: "cover" -> "productInfo" by type, at the capabilities' policy links
 *   get_hospitalProductInfo and get_extrasProductInfo.
 * - The Australian Government Rebate (AgrService), at the capabilities' agr links, from "cover" -> "agr"
 *   (the member's tier, the premium before the rebate and each tier's rebate percentage): the details
 *   page (SectionContentData: the tier and the premium it gives, and a button to the app's agrUpdate
 *   link), the income ranges (the current tier and premium, the tier options), a tier's new premium
 *   (an unknown tier gets 404) and the tier's update (PUT {incomeTier}: an unknown tier gets 400, else
 *   it is stored as the member's tier, so the next read shows it, and answered with a result section).
 * - The GST registration (AbnGstRepository, at the capabilities' gst links), from "cover" -> "gst": an ABN's check
 *   (an ABN whose check digits don't add up gets 400, one that no business of the data's register holds 404, else
 *   the business's name) and the entitlement's update (PUT {status}: stored as "registered"). The cover's
 *   GST registration row (its app link) carries the registration as its actionData (GstStatus), so the next read shows it.
 * - The cover's extension (StudentExtensionApi), from "cover" -> "extension" (the cover's start and end dates and its
 *   daily premium): the cover element's extend link carries the dates as its actionData; a quote (at the capabilities'
 *   studentExtension link, ?newEndDate=) to a date after the cover's end and within the capabilities'
 *   maximumExtensionMonths (else 400; a member with no extension data gets 406) costs the daily premium for each day
 *   added, and is kept under a new quote id; its payment (POST of {quoteId, nonce} to the content path of the
 *   "extend" slug) charges the quote's amount to the nonce at Braintree's gateway (BraintreeGateway: declined unless
 *   a test approves the nonce; a declined charge gets 402), then the cover ends on the new date (the next read shows
 *   it) and the answer is the extension's result sections.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object CoverPart : Part {

    const val CONTENT_PATH = "/content/v1/elements/{slug}"
    const val BENEFITS = "/benefits/v1/remaining/{contactId}"
    const val PRODUCT_INFO = "/cover/v1/product-info/{type}"
    const val AGR_INFO = "/agr/v1/info"
    const val AGR_RANGES = "/agr/v1/income-ranges"
    const val AGR_PREMIUM = "/agr/v1/premium/{incomeTier}"
    const val AGR_UPDATE = "/agr/v1/rebate-tier"
    const val GST_ABN = "/gst/v1/abn/{abnNumber}"
    const val GST_ENTITLEMENT = "/gst/v1/entitlement"
    const val EXTENSION_QUOTE = "/cover/v1/extension/quote"

    private const val GST_LINK = "/payments/updateGSTRegistration"
    private const val EXTEND_LINK = "/cover/extend"

    override val routes = listOf(
        Route("GET", CONTENT_PATH) { call ->
            val slug = call.params.getValue("slug")
            val element = call.server.data.section("cover")?.section("content")?.get(slug)
                ?: call.server.data.section("account")?.section("content")?.get(slug)
                ?: call.server.data.section("content")?.get(slug)
                ?: return@Route Answer.error(404, "the data file holds no content element $slug")
            Answer.data(buildJsonObject { put(slug, if (slug == "cover") withExtension(call, withGst(call, element)) else element) })
        },
        Route("GET", EXTENSION_QUOTE) { call ->
            val extension = call.server.data.section("cover")?.section("extension") ?: return@Route Answer.error(406, "the member's cover can't be extended")
            val ending = java.time.LocalDate.parse(text(extension["ending"]))
            val newEnd = runCatching { java.time.LocalDate.parse(call.query?.split('&')?.firstOrNull { it.startsWith("newEndDate=") }?.substringAfter('=')) }.getOrNull() ?: return@Route Answer.error(400, "no new end date was given")
            val months = text(call.server.data.section("capabilities")?.values?.firstNotNullOfOrNull { (it as? JsonObject)?.section("studentExtension") }?.get("maximumExtensionMonths"))?.toLong() ?: 0
            if (!newEnd.isAfter(ending) || newEnd.isAfter(ending.plusMonths(months))) return@Route Answer.error(400, "$newEnd is not a date the cover can be extended to")
            val days = java.time.temporal.ChronoUnit.DAYS.between(ending, newEnd)
            val amount = (extension["dailyPremium"] as JsonPrimitive).content.toBigDecimal().multiply(days.toBigDecimal()).setScale(2)
            val quoteId = "EXT-" + ((extension.section("quotes")?.size ?: 0) + 1)
            val quote = buildJsonObject {
                put("quoteId", quoteId); put("startDate", ending.plusDays(1).toString()); put("endDate", ending.toString())
                put("newEndDate", newEnd.toString()); put("quotedAmount", amount.toDouble()); put("currency", text(extension["currency"]))
                put("coverDocument", JsonNull)
            }
            updateExtension(call) { JsonObject(it + ("quotes" to JsonObject(it.section("quotes").orEmpty() + (quoteId to quote)))) }
            Answer.data(buildJsonObject { put("extensionQuote", quote) })
        },
        Route("POST", CONTENT_PATH) { call ->
            if (call.params.getValue("slug") != "extend") return@Route Answer.error(405, "only the extend element takes a POST")
            val posted = call.json().jsonObject
            val quote = text(posted["quoteId"])?.let { call.server.data.section("cover")?.section("extension")?.section("quotes")?.section(it) }
                ?: return@Route Answer.error(400, "no such quote")
            val nonce = text(posted["nonce"]) ?: return@Route Answer.error(400, "no payment method was given")
            val charge = BraintreeGateway.charge(nonce, (quote["quotedAmount"] as JsonPrimitive).content.toBigDecimal().movePointRight(2).toInt())
            if (!charge.approved) return@Route Answer(402, buildJsonObject { put("status", "402"); put("message", charge.message) }.toString())
            val newEnd = java.time.LocalDate.parse(text(quote["newEndDate"]))
            updateExtension(call) { JsonObject(it + ("ending" to JsonPrimitive(newEnd.toString())) + ("quotes" to JsonObject(emptyMap()))) }
            val shown = newEnd.format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH))
            Answer.data(buildJsonObject { put("extend", buildJsonObject { put("sections", buildJsonObject {
                put("heading", buildJsonObject { put("fields", buildJsonObject { put("header", buildJsonObject { put("displayValue", "Your cover is extended") }) }) })
                put("body", buildJsonObject { put("fields", JsonArray(listOf(buildJsonObject { put("displayValue", "Your cover now ends on $shown.") }))) })
                put("action", JsonArray(listOf(buildJsonObject { put("displayName", "Done") })))
                put("footer", JsonNull)
            }) }) })
        },
        Route("GET", BENEFITS) { call ->
            val contactId = call.params.getValue("contactId")
            val party = (call.server.data["products"] as? JsonArray).orEmpty().flatMap { (it as JsonObject)["parties"] as? JsonArray ?: JsonArray(emptyList()) }
                .any { ((it as JsonObject)["id"] as? JsonPrimitive)?.content == contactId }
            if (!party) return@Route Answer.error(404, "contact $contactId is no party of the member's products")
            val items = call.server.data.section("cover")?.get("benefits") ?: JsonArray(emptyList())
            Answer.data(buildJsonObject { put("remainingBenefits", buildJsonObject { put("benefitItems", items) }) })
        },
        Route("GET", PRODUCT_INFO) { call ->
            val type = call.params.getValue("type")
            val info = call.server.data.section("cover")?.section("productInfo")?.get(type)
                ?: return@Route Answer.error(404, "the data file holds no $type product info")
            Answer.data(info)
        },
        Route("GET", AGR_INFO) { call ->
            val agr = agr(call)
            val tier = tier(agr, text(agr["currentTier"]))!!
            Answer.data(buildJsonObject {
                put("title", "Australian Government Rebate")
                put("analyticsPageName", "agr_details")
                put("analytics", JsonNull)
                put("sections", JsonArray(listOf(buildJsonObject {
                    put("type", "list"); put("id", "rebate"); put("title", "Your rebate"); put("description", JsonNull)
                    put("footnote", JsonNull); put("backgroundColour", JsonNull)
                    put("content", JsonArray(listOf(
                        row("detail", "Your rebate tier", text(tier["displayTitle"])),
                        row("detail", "Your premium", premium(agr, tier)),
                        buildJsonObject {
                            put("type", "button"); put("id", "update"); put("title", "Change my rebate tier")
                            put("action", buildJsonObject { put("type", "appLink"); put("link", "{app_scheme}://member/cover/agrUpdate") })
                        },
                    )))
                })))
            })
        },
        Route("GET", AGR_RANGES) { call ->
            val agr = agr(call)
            val current = tier(agr, text(agr["currentTier"]))!!
            Answer.data(buildJsonObject {
                put("currentTier", current["tier"]!!)
                put("currentPremium", premium(agr, current))
                put("tierOptions", JsonArray(tiers(agr).map { buildJsonObject { put("tier", it["tier"]!!); put("displayTitle", it["displayTitle"]!!) } }))
            })
        },
        Route("GET", AGR_PREMIUM) { call ->
            val agr = agr(call)
            val tier = tier(agr, call.params.getValue("incomeTier")) ?: return@Route Answer.error(404, "no such income tier")
            Answer.data(buildJsonObject {
                put("tier", tier["tier"]!!)
                put("infoText", "Your premium changes from your next payment.")
                put("updatedPremiumDetails", JsonArray(listOf(buildJsonObject { put("title", "New premium"); put("value", premium(agr, tier)) })))
            })
        },
        Route("PUT", AGR_UPDATE) { call ->
            val tier = tier(agr(call), text(call.json().jsonObject["incomeTier"])) ?: return@Route Answer.error(400, "no such income tier")
            call.server.update { data ->
                val cover = data.section("cover")!!
                JsonObject(data + ("cover" to JsonObject(cover + ("agr" to JsonObject(cover.section("agr")!! + ("currentTier" to tier["tier"]!!))))))
            }
            Answer.data(buildJsonObject {
                put("sections", buildJsonObject {
                    put("heading", buildJsonObject { put("fields", buildJsonObject {
                        put("header", buildJsonObject { put("displayValue", "Your rebate tier is now ${text(tier["displayTitle"])}") })
                        put("subheader", buildJsonObject { put("displayValue", "Your premium is ${premium(agr(call), tier)}") })
                    }) })
                    put("body", JsonNull); put("action", JsonNull); put("footer", JsonNull)
                })
            })
        },
        Route("GET", GST_ABN) { call ->
            val abn = call.params.getValue("abnNumber")
            if (!validAbn(abn)) return@Route Answer.error(400, "$abn is not an ABN")
            val name = text(gst(call).section("businesses")?.get(abn)) ?: return@Route Answer.error(404, "no business holds the ABN $abn")
            Answer.data(buildJsonObject { put("businessName", name) })
        },
        Route("PUT", GST_ENTITLEMENT) { call ->
            val status = (call.json().jsonObject["status"] as? JsonPrimitive)?.content?.toBooleanStrictOrNull()
                ?: return@Route Answer.error(400, "no entitlement status was given")
            call.server.update { data ->
                val cover = data.section("cover")!!
                JsonObject(data + ("cover" to JsonObject(cover + ("gst" to JsonObject(cover.section("gst")!! + ("registered" to JsonPrimitive(status)))))))
            }
            Answer.ok(JsonObject(emptyMap()))
        },
    )

    private fun updateExtension(call: Call, change: (JsonObject) -> JsonObject) = call.server.update { data ->
        val cover = data.section("cover")!!
        JsonObject(data + ("cover" to JsonObject(cover + ("extension" to change(cover.section("extension")!!)))))
    }

    /** The cover element with the cover's dates ({starting, ending}) as the actionData of its extend link. */
    private fun withExtension(call: Call, element: JsonElement): JsonElement {
        val extension = call.server.data.section("cover")?.section("extension") ?: return element
        fun walk(e: JsonElement): JsonElement = when (e) {
            is JsonObject -> if (text(e["rawValue"])?.endsWith(EXTEND_LINK) == true)
                JsonObject(e + ("actionData" to buildJsonObject { put("starting", extension["starting"]!!); put("ending", extension["ending"]!!) }))
                else JsonObject(e.mapValues { walk(it.value) })
            is JsonArray -> JsonArray(e.map { walk(it) })
            else -> e
        }
        return walk(element)
    }

    private fun gst(call: Call): JsonObject = call.server.data.section("cover")!!.section("gst")!!

    /** The cover element with the member's GST registration as the actionData of its GST registration link. */
    private fun withGst(call: Call, element: JsonElement): JsonElement {
        val registered = gst(call)["registered"]!!
        fun walk(e: JsonElement): JsonElement = when (e) {
            is JsonObject -> if (text(e["rawValue"])?.endsWith(GST_LINK) == true) JsonObject(e + ("actionData" to buildJsonObject { put("gstEntitlementStatus", registered) }))
                else JsonObject(e.mapValues { walk(it.value) })
            is JsonArray -> JsonArray(e.map { walk(it) })
            else -> e
        }
        return walk(element)
    }

    /** An ABN's check: 11 digits, the first less one, weighted 10, 1, 3, 5 ... 19, add up to a multiple of 89. */
    private fun validAbn(abn: String): Boolean {
        if (!abn.matches(Regex("\\d{11}"))) return false
        val weights = intArrayOf(10, 1, 3, 5, 7, 9, 11, 13, 15, 17, 19)
        return abn.mapIndexed { i, c -> (c - '0' - if (i == 0) 1 else 0) * weights[i] }.sum() % 89 == 0
    }

    private fun agr(call: Call): JsonObject = call.server.data.section("cover")!!.section("agr")!!

    private fun tiers(agr: JsonObject): List<JsonObject> = (agr["tiers"] as JsonArray).map { it as JsonObject }

    private fun tier(agr: JsonObject, id: String?): JsonObject? = tiers(agr).firstOrNull { text(it["tier"]) == id }

    /** The premium before the rebate less the tier's rebate, as the app shows money ("$188.48"). */
    private fun premium(agr: JsonObject, tier: JsonObject): String {
        val before = (agr["premiumBeforeRebate"] as JsonPrimitive).content.toBigDecimal()
        val rebate = (tier["rebatePercent"] as JsonPrimitive).content.toBigDecimal()
        return "$" + (before - before * rebate / java.math.BigDecimal(100)).setScale(2, java.math.RoundingMode.HALF_UP)
    }

    private fun row(type: String, title: String, detail: String?) = buildJsonObject {
        put("type", type); put("id", title); put("title", title); put("detail", detail)
    }

    private fun text(value: JsonElement?): String? = (value as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
}
