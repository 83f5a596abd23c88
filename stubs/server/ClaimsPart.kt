/*
 * The fund's server replacement (see FundServer): the member's claims (ClaimsApi, AuthService's
 * history), from the data file's "claims": {"categories": [...], "claims": [{"id", "categoryCode",
 * "status", "submitted" (yyyy-MM-dd), "benefit", "documents"}]} and what was posted. The capabilities'
 * claims endpoints (get_claimsHomeV2, get_categories, post_claim) name these routes. A posted claim
 * (ClaimBodyData) is added as "Submitted" and answered with its upload bucket (ClaimSubmission: the
 * reference, a key per document and the bucket's link); each document posted to the bucket (a
 * multipart form with its "key" and "file") is added to the claim's "uploaded" and answered 204. The
 * claims home, the history and the recent claims list the claims, newest first; a claim's details
 * answer its own link.
 */
package server

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Every route reads the data's "claims" section through claims(), which sorts by the "submitted"
 * text; for yyyy-MM-dd that text order matches date order, so the month groups of sections() also
 * come newest first. A posted claim gets its id inside the function passed to server.update, as C-
 * and 1001 plus the count of claims already held, so the first is C-1001. The answer reports the
 * id that this function set. Each posted document is kept under the last segment of its path. An
 * upload takes its key from the multipart "key" part by a regular expression and strips the
 * "claims/{id}/" prefix. It is refused with 403 unless that name is one of the claim's documents,
 * and otherwise appended to "uploaded" by change(). category() shows the category's name where the
 * data's categories hold the code, else the code itself.
 */
object ClaimsPart : Part {

    const val HOME = "/claims/v2/home"
    const val CATEGORIES = "/claims/v1/categories"
    const val CLAIMS = "/claims/v1/claims"
    const val CLAIM = "/claims/v1/claims/{id}"
    const val DOCUMENTS = "/claims/v1/claims/{id}/documents"
    const val HISTORY = "/claims/v1/history"
    const val RECENT = "/claims/v1/recent"

    override val routes = listOf(
        Route("GET", HOME) { call ->
            val claims = claims(call) ?: return@Route Answer.error(404, "the data file holds no claims")
            Answer.data(buildJsonObject {
                putJsonObject("sections") {
                    putJsonObject("heading") { putJsonObject("fields") { putJsonObject("header") { put("displayValue", "Your claims") } } }
                    putJsonObject("body") { putJsonObject("claims") { put("sections", sections(call, claims)) } }
                    putJsonObject("bottomFloat") {
                        put("layoutType", "primaryButton")
                        putJsonObject("layout") { putJsonArray("detailLinks") { addJsonObject { put("displayName", "New claim") } } }
                    }
                    putJsonArray("alerts") {}
                }
            })
        },
        Route("GET", CATEGORIES) { call ->
            val categories = call.server.data.section("claims")?.get("categories") as? JsonArray
                ?: return@Route Answer.error(404, "the data file holds no claim categories")
            Answer.data(buildJsonObject { put("categories", categories) })
        },
        Route("POST", CLAIMS) { call ->
            val posted = call.json().jsonObject
            val documents = posted["documents"]!!.jsonArray.map { it.jsonPrimitive.content.substringAfterLast('/') }
            if (documents.isEmpty()) return@Route Answer.error(400, "a claim needs its documents")
            var id = ""
            call.server.update { data ->
                val section = data.section("claims") ?: JsonObject(emptyMap())
                val claims = section["claims"] as? JsonArray ?: JsonArray(emptyList())
                id = "C-${1001 + claims.size}"
                val claim = buildJsonObject {
                    put("id", id)
                    put("categoryCode", posted["claimCategories"]!!.jsonArray.first())
                    put("status", "Submitted")
                    put("submitted", LocalDate.now().toString())
                    put("isCompensation", posted["isCompensation"]!!)
                    put("customerNumber", posted["customerNumber"]!!)
                    put("policyNumber", posted["policyNumber"]!!)
                    put("documents", JsonArray(documents.map { JsonPrimitive(it) }))
                    putJsonArray("uploaded") {}
                }
                JsonObject(data + ("claims" to JsonObject(section + ("claims" to JsonArray(claims + claim)))))
            }
            Answer.data(buildJsonObject {
                putJsonArray("fields") { addJsonObject { put("key", "claim"); put("value", id) } }
                put("internalTrackingNumber", id)
                putJsonArray("keys") { for (document in documents) add("claims/$id/$document") }
                put("url", call.link(DOCUMENTS.replace("{id}", id)))
            })
        },
        Route("POST", DOCUMENTS) { call ->
            val id = call.params.getValue("id")
            claim(call, id) ?: return@Route Answer.error(404, "no claim $id")
            val key = Regex("name=\"key\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)\r\n").find(call.body)?.groupValues?.get(1)
            val document = key?.removePrefix("claims/$id/")
            if (key == null || !call.body.contains("name=\"file\"")) return@Route Answer.error(400, "a document needs its key and file")
            if (!claim(call, id)!!["documents"]!!.jsonArray.any { it.jsonPrimitive.content == document }) return@Route Answer.error(403, "no such key $key")
            call.server.update { data -> change(data, id) { JsonObject(it + ("uploaded" to JsonArray(it["uploaded"]!!.jsonArray + JsonPrimitive(document)))) } }
            Answer(204, "")
        },
        Route("GET", CLAIM) { call ->
            val id = call.params.getValue("id")
            val claim = claim(call, id) ?: return@Route Answer.error(404, "no claim $id")
            Answer.data(buildJsonObject {
                putJsonArray("alerts") {}
                putJsonObject("heading") {
                    putJsonObject("barTitle") { put("displayValue", "Claim $id") }
                    putJsonObject("title") { put("displayValue", category(call, claim)) }
                    putJsonObject("subtitle") { put("displayValue", "Submitted ${day(claim)}") }
                    putJsonObject("status") { put("displayValue", claim["status"]!!) }
                }
                putJsonObject("summary") { put("fields", fields(claim)) }
                putJsonArray("sections") {
                    addJsonObject {
                        putJsonArray("body") {
                            addJsonObject {
                                putJsonObject("title") { put("displayValue", "Documents") }
                                putJsonArray("items") {
                                    for (document in claim["documents"]!!.jsonArray) addJsonObject { putJsonObject("title") { put("displayValue", document) } }
                                }
                            }
                        }
                    }
                }
            })
        },
        Route("GET", HISTORY) { call ->
            val claims = claims(call) ?: return@Route Answer.error(404, "the data file holds no claims")
            Answer.data(buildJsonObject { putJsonObject("claims") { put("sections", sections(call, claims)) } })
        },
        Route("GET", RECENT) { call ->
            val claims = claims(call) ?: return@Route Answer.error(404, "the data file holds no claims")
            Answer.data(buildJsonObject {
                putJsonArray("recentClaims") {
                    for (claim in claims) addJsonObject {
                        put("id", claim["id"]!!)
                        put("icon", "")
                        put("category", category(call, claim))
                        put("status", claim["status"]!!)
                        put("submissionDate", claim["submitted"]!!)
                        putJsonObject("action") { put("type", "appLink"); put("link", detailsLink(claim)) }
                    }
                }
            })
        },
    )

    /** The member's claims, newest first, or null when the data holds none. */
    private fun claims(call: Call): List<JsonObject>? =
        (call.server.data.section("claims")?.get("claims") as? JsonArray)?.map { it.jsonObject }?.sortedByDescending { it["submitted"]!!.jsonPrimitive.content }

    private fun claim(call: Call, id: String): JsonObject? = claims(call)?.firstOrNull { it["id"]!!.jsonPrimitive.content == id }

    /** The data with the claim of that id changed. */
    private fun change(data: JsonObject, id: String, change: (JsonObject) -> JsonObject): JsonObject {
        val section = data.section("claims")!!
        val claims = section["claims"]!!.jsonArray.map { it.jsonObject }.map { if (it["id"]!!.jsonPrimitive.content == id) change(it) else it }
        return JsonObject(data + ("claims" to JsonObject(section + ("claims" to JsonArray(claims)))))
    }

    /** The name of the claim's category, from the data's categories by its code. */
    private fun category(call: Call, claim: JsonObject): String {
        val code = claim["categoryCode"]!!.jsonPrimitive.content
        return (call.server.data.section("claims")?.get("categories") as? JsonArray)?.map { it.jsonObject }
            ?.firstOrNull { it["code"]?.jsonPrimitive?.content == code }?.get("name")?.jsonPrimitive?.content ?: code
    }

    private fun date(claim: JsonObject) = LocalDate.parse(claim["submitted"]!!.jsonPrimitive.content)

    private fun day(claim: JsonObject) = date(claim).format(DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH))

    /** The app's link to a claim's details: the app router's claim link with the details' path. */
    private fun detailsLink(claim: JsonObject) = "{app_scheme}://member/claims/history?url=%2Fclaims%2Fv1%2Fclaims%2F${claim["id"]!!.jsonPrimitive.content}"

    private fun fields(claim: JsonObject): JsonElement = buildJsonArray {
        addJsonObject { put("displayName", "Reference"); put("displayValue", claim["id"]!!) }
        claim["benefit"]?.let { benefit -> addJsonObject { put("displayName", "Benefit"); put("displayValue", benefit) } }
    }

    /** The claims by the month they were submitted in, as the home's and the history's sections. */
    private fun sections(call: Call, claims: List<JsonObject>): JsonElement = buildJsonArray {
        for ((month, inMonth) in claims.groupBy { date(it).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)) }) addJsonObject {
            putJsonObject("heading") { put("displayValue", month) }
            putJsonArray("items") {
                for (claim in inMonth) addJsonObject {
                    putJsonObject("title") { put("displayValue", category(call, claim)) }
                    putJsonObject("subtitle") { put("displayValue", "Submitted ${day(claim)}") }
                    putJsonObject("status") { put("displayValue", claim["status"]!!) }
                    putJsonObject("action") { put("actionType", "AppLink"); put("rawValue", detailsLink(claim)) }
                }
            }
        }
    }
}
