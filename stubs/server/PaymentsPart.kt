/*
 * The fund's server replacement (see FundServer): the payments part's endpoints, from the data file's "payments"
 * section (the premium's rates and frequency, the paid-to date, the direct debit, the refund (direct credit)
 * account, the payment history, the banks by BSB prefix) and what was posted. The capabilities' "payments" links
 * and the legacyContent "get_contentElement" link (member.json) name these paths.
 * - The payment details (PaymentRepository.fetchPaymentDetails: the content element "paymentDetails", read as
 *   PaymentSettingResponse): the direct debit and refund account as data, and as the sections that the payment
 *   status and settings screens show, with their actions (the app's links to update them, to make a payment).
 *   The make payment action carries the member's arrears (amount due from the paid-to date) when the paid-to date is past.
 * - The payment history (the content element "paymentHistory", read as PaymentHistoryResponse): the payments by
 *   month, newest first.
 * - The premium's rates (get_paymentRates), the dates a debit can start on (get_paymentDatesIso: the next weekdays
 *   from a week ahead, whatever the path's value), the bank of a BSB (get_bankInfo).
 * - The direct debit's update (post_directDebitInfo, DirectDebitData): a bank account (BSB, account number within the
 *   capabilities' lengths, name) or a card that Braintree's gateway holds for the posted nonce; the frequency and date.
 * - The refund account (selriNia get_selriNiaInfo, read as BaseResponse<SelriNiaResponse>, and post_selriNiaInfo,
 *   SelriNiaData), its bank's name from the BSB.
 * - The one-off payment (post_oneOffPaymentV2, MakePaymentApiBody: the drop-in's nonce and the amount in cents): charged
 *   through Braintree's gateway (BraintreeGateway, which declines unless a test approves the nonce); a declined charge
 *   gets 402 with the gateway's reason, an approved one is added to the history and answered as ResultResponseData. The older
 *   post (post_oneOffPayment, taken when the capabilities have no V2 link) charges alike and answers MakePaymentApiResponse:
 *   the result section (heading, the amount and card, a link to the history as its action, the receipt). The student
 *   arrears post (post_studentInArrearsPayments: a member whose data has "studentCover" and whose premium is paid to a past
 *   day, their make payment link's arrears marked ishiInArrears) charges alike up to the amount due, moves the paid-to date
 *   on by the premium's periods paid and answers the same section as MakePaymentApiResponse's ishiInArrearsPayment.
 * - Braintree's client token (braintree get_clientToken, for the capabilities' clientTokenKey as x-api-key).
 * - The new direct debit flow (the config's newUpdateDirectDebit): the member's payment methods (get_directDebitAvailableMethods:
 *   the bank account or card held, the frequencies of the rates, the current frequency and date), a frequency's premium, start
 *   dates and service agreement for a method (get_directDebitNewPaymentFrequency), and the change (post_directDebitPaymentMethod,
 *   PaymentMethodBody by its accountType: the agreement accepted, a frequency of the rates and one of the offered dates, a bank
 *   account checked as above or a card that Braintree's gateway holds; useSameAccountForSelriNia also makes it the refund
 *   account), answered as ResultResponseData. Another contact id gets 404.
 * - The digital member card (the priteRix capability's get_card, read as PriteRix): the member's policy (the first product:
 *   number, cover), the member's customer number and name, the policy's parties as the people covered (numbered in order),
 *   the data's "digitalCard" issue number; its track 2 data the policy, customer and issue numbers (its layout a guess).
 * A post that is not valid gets 400 with the {status, message} that the app's ErrorBody reads.
 */
package server

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object PaymentsPart : Part {

    const val DETAILS = "/content/v1/elements/paymentDetails"
    const val HISTORY = "/content/v1/elements/paymentHistory"
    const val RATES = "/payments/v1/payment-rates"
    const val DATES = "/payments/v1/payment-dates/{value}"
    const val BANK = "/payments/v1/banks/{bsb}"
    const val DIRECT_DEBIT = "/payments/v1/direct-debit"
    const val DIRECT_CREDIT = "/payments/v1/direct-credit"
    const val ONE_OFF = "/payments/v2/one-off"
    const val ONE_OFF_V1 = "/payments/v1/one-off"
    const val STUDENT_ARREARS = "/payments/v1/student-arrears"
    const val CLIENT_TOKEN = "/payments/v1/braintree/client-token"
    const val METHODS = "/payments/v2/direct-debit/methods/{contactId}"
    const val NEW_FREQUENCY = "/payments/v2/direct-debit/{contactId}/frequency/{paymentFrequency}"
    const val PAYMENT_METHOD = "/payments/v2/direct-debit/{contactId}"
    const val DIGITAL_CARD = "/cards/v1/digital-card"

    /** The app's own links (DeepLinkRouter: its scheme for {app_scheme}, then /payments/ and the action). */
    private const val LINK = "{app_scheme}://member/payments/"

    private val day = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)
    private val month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)

    override val routes = listOf(
        Route("GET", DETAILS) { call -> Answer.ok(buildJsonObject { put("data", buildJsonObject { put("paymentDetails", details(payments(call))) }) }) },
        Route("GET", HISTORY) { call -> Answer.ok(buildJsonObject { put("data", buildJsonObject { put("paymentHistory", history(payments(call))) }) }) },
        Route("GET", RATES) { call ->
            Answer.data(buildJsonObject { put("paymentRates", JsonArray(rates(payments(call)).map { rate(it) })) })
        },
        Route("GET", DATES) { _ ->
            Answer.data(buildJsonObject {
                put("paymentDates", buildJsonArray {
                    generateSequence(LocalDate.now().plusDays(7)) { it.plusDays(1) }
                        .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }
                        .take(10).forEach { add("${it}T00:00:00.000Z") }
                })
            })
        },
        Route("GET", BANK) { call ->
            val bsb = call.params.getValue("bsb")
            val bank = bank(payments(call), bsb) ?: return@Route Answer.error(404, "no bank has the BSB $bsb")
            Answer.data(buildJsonObject {
                put("bankInfo", buildJsonObject {
                    put("address", bank["address"] ?: JsonNull)
                    put("bankCode", bank["code"] ?: JsonNull)
                    put("bankName", bank["name"] ?: JsonNull)
                })
            })
        },
        Route("POST", DIRECT_DEBIT) { call ->
            val posted = call.json().jsonObject
            val account = posted["bankAccount"] as? JsonObject
            val token = posted["tokenised"] as? JsonObject
            val change = HashMap<String, JsonElement>()
            when {
                account != null -> {
                    val reason = accountProblem(call, account)
                    if (reason != null) return@Route rejected(reason)
                    change["bankAccount"] = storedAccount(call, account)
                    change["card"] = JsonNull
                }
                token != null -> {
                    val card = text(token["nonce"])?.let { BraintreeGateway.card(it) }
                        ?: return@Route rejected("The card could not be found. Please add it again.")
                    change["card"] = buildJsonObject { put("type", card.type); put("humanIdentifier", card.lastFour) }
                    change["bankAccount"] = JsonNull
                }
            }
            text(posted["paymentFrequency"])?.let { frequency ->
                if (rates(payments(call)).none { text(it["frequency"]) == frequency }) return@Route rejected("$frequency is not a payment frequency.")
                change["frequency"] = JsonPrimitive(frequency)
            }
            text(posted["paymentDate"])?.let { change["paymentDate"] = JsonPrimitive(it) }
            updatePayments(call) { it + ("directDebit" to JsonObject((it["directDebit"] as? JsonObject).orEmpty() + change)) }
            Answer.ok(JsonObject(emptyMap()))
        },
        Route("GET", DIRECT_CREDIT) { call ->
            Answer.data(buildJsonObject { put("selriNiaInfo", buildJsonObject { put("bankAccount", payments(call).section("directCredit")?.get("bankAccount") ?: JsonNull) }) })
        },
        Route("POST", DIRECT_CREDIT) { call ->
            val posted = call.json().jsonObject
            val reason = accountProblem(call, posted)
            if (reason != null) return@Route rejected(reason)
            updatePayments(call) { it + ("directCredit" to buildJsonObject { put("bankAccount", storedAccount(call, posted)) }) }
            Answer.ok(JsonObject(emptyMap()))
        },
        Route("POST", ONE_OFF) { call ->
            oneOff(call) { _, _, _ ->
                Answer.data(buildJsonObject {
                    put("icon", "success")
                    put("title", "Payment received")
                    put("content", JsonArray(emptyList()))
                })
            }
        },
        Route("POST", ONE_OFF_V1) { call ->
            oneOff(call) { cents, card, transactionId -> Answer.data(buildJsonObject { put("oneOffPayment", result(cents, card, transactionId)) }) }
        },
        Route("POST", STUDENT_ARREARS) { call ->
            val payments = payments(call)
            val rate = rates(payments).firstOrNull { text(it["frequency"]) == text(payments.section("directDebit")?.get("frequency")) }
            val due = arrears(payments, rate)?.takeIf { text(payments["studentCover"]) == "true" }
                ?: return@Route rejected("The member has no student cover in arrears.")
            oneOff(call, text(due["amountDue"])!!.toFloat()) { cents, card, transactionId ->
                // The premium's periods that the payment covers move the paid-to date on.
                val periods = (cents / (text(rate!!["amount"])!!.toDouble() * 100)).toInt()
                val paidTo = generateSequence(LocalDate.parse(text(payments["paidTo"])), step(rate)).elementAt(periods)
                updatePayments(call) { it + ("paidTo" to JsonPrimitive(paidTo.toString())) }
                Answer.data(buildJsonObject { put("ishiInArrearsPayment", result(cents, card, transactionId)) })
            }
        },
        Route("GET", METHODS) { call ->
            if (!isMember(call)) return@Route Answer.error(404, "no member has the contact id ${call.params["contactId"]}")
            val payments = payments(call)
            val debit = payments.section("directDebit") ?: JsonObject(emptyMap())
            val account = debit["bankAccount"] as? JsonObject
            val card = debit["card"] as? JsonObject
            Answer.data(buildJsonObject {
                put("title", "Payment method")
                put("currentPremium", rates(payments).firstOrNull { text(it["frequency"]) == text(debit["frequency"]) }?.let { money(text(it["amount"])!!.toDouble()) })
                put("selectedPaymentOption", if (card != null) "card" else "bank_account")
                put("paymentOptions", buildJsonArray {
                    add(buildJsonObject {
                        put("type", "bank_account"); put("title", "Bank account"); put("alerts", JsonArray(emptyList()))
                        put("existingInfo", account ?: JsonNull)
                    })
                    add(buildJsonObject {
                        put("type", "card"); put("title", "Credit or debit card"); put("alerts", JsonArray(emptyList()))
                        put("existingInfo", card?.let { buildJsonObject { put("humanIdentifier", it["humanIdentifier"]!!); put("cardType", it["type"]!!) } } ?: JsonNull)
                    })
                })
                put("selectedPaymentFrequency", text(debit["frequency"]))
                put("currentPaymentDate", text(debit["paymentDate"])?.take(10))
                put("paymentFrequencies", JsonArray(rates(payments).map { buildJsonObject { put("name", it["frequency"]!!); put("displayName", it["frequencyDisplay"]!!) } }))
                put("footnotes", JsonNull)
            })
        },
        Route("GET", NEW_FREQUENCY) { call ->
            if (!isMember(call)) return@Route Answer.error(404, "no member has the contact id ${call.params["contactId"]}")
            val frequency = call.params.getValue("paymentFrequency")
            val rate = rates(payments(call)).firstOrNull { text(it["frequency"]) == frequency } ?: return@Route rejected("$frequency is not a payment frequency.")
            val method = call.query.orEmpty().split('&').firstOrNull { it.startsWith("method=") }?.substringAfter('=')
            if (method !in setOf("bank_account", "card")) return@Route rejected("$method is not a payment method.")
            Answer.data(buildJsonObject {
                put("paymentFrequency", frequency)
                put("updatedPremium", buildJsonObject { put("amount", money(text(rate["amount"])!!.toDouble())) })
                put("availableDates", JsonArray(debitDates().map { JsonPrimitive(it.toString()) }))
                put("termsAndConditions", buildJsonObject {
                    put("title", "Direct debit service agreement")
                    put("checkboxLabel", "I accept the direct debit service agreement")
                    put("actions", JsonArray(emptyList()))
                })
            })
        },
        Route("POST", PAYMENT_METHOD) { call ->
            if (!isMember(call)) return@Route Answer.error(404, "no member has the contact id ${call.params["contactId"]}")
            val posted = call.json().jsonObject
            if (text(posted["hasAcceptedDirectDebitServiceAgreement"]) != "true") return@Route rejected("Accept the direct debit service agreement.")
            val info = posted["paymentInfo"] as? JsonObject ?: return@Route rejected("No payment frequency and date were given.")
            val frequency = text(info["frequency"])
            if (rates(payments(call)).none { text(it["frequency"]) == frequency }) return@Route rejected("$frequency is not a payment frequency.")
            val date = runCatching { LocalDate.parse(text(info["paymentDate"])) }.getOrNull()
            if (date == null || date !in debitDates()) return@Route rejected("The payment date ${text(info["paymentDate"])} can't be taken.")
            val change = HashMap<String, JsonElement>()
            change["frequency"] = JsonPrimitive(frequency)
            change["paymentDate"] = JsonPrimitive("${date}T00:00:00.000Z")
            val account = posted["bankAccount"] as? JsonObject
            val token = posted["tokenised"] as? JsonObject
            var alsoRefund: JsonObject? = null
            when (text(posted["accountType"])) {
                "bank_account" -> if (account != null) {
                    accountProblem(call, account)?.let { return@Route rejected(it) }
                    change["bankAccount"] = storedAccount(call, account)
                    change["card"] = JsonNull
                    if (text(posted["useSameAccountForSelriNia"]) == "true") alsoRefund = change["bankAccount"] as JsonObject
                }
                "card" -> if (token != null) {
                    val card = text(token["nonce"])?.let { BraintreeGateway.card(it) } ?: return@Route rejected("The card could not be found. Please add it again.")
                    change["card"] = buildJsonObject { put("type", card.type); put("humanIdentifier", card.lastFour) }
                    change["bankAccount"] = JsonNull
                }
                else -> return@Route rejected("${text(posted["accountType"])} is not a payment method.")
            }
            updatePayments(call) { p ->
                p + ("directDebit" to JsonObject((p["directDebit"] as? JsonObject).orEmpty() + change)) +
                    (alsoRefund?.let { mapOf("directCredit" to buildJsonObject { put("bankAccount", it) }) } ?: emptyMap())
            }
            Answer.data(buildJsonObject {
                put("icon", "success")
                put("title", "Direct debit updated")
                put("content", JsonArray(emptyList()))
            })
        },
        Route("GET", DIGITAL_CARD) { call ->
            val member = call.server.data.section("member") ?: return@Route Answer.error(404, "no member")
            val product = ProductsPart.products(call)?.firstOrNull() as? JsonObject ?: return@Route Answer.error(404, "the member holds no policy")
            val card = payments(call).section("digitalCard") ?: return@Route Answer.error(404, "no digital card was issued")
            val policy = text(product["id"]).orEmpty()
            val customer = text(member["partyId"]).orEmpty()
            val issue = text(card["issueNumber"]).orEmpty()
            val parties = (product["parties"] as? JsonArray).orEmpty().map { it.jsonObject }
            Answer.ok(buildJsonObject {
                put("status", "success")
                put("data", buildJsonObject {
                    put("policyNumber", policy)
                    put("customerNumber", customer)
                    put("customerFullName", "${text(member["givenName"])} ${text(member["familyName"])}")
                    put("coverType", text(product["name"]))
                    put("track2", "$policy$customer=$issue")
                    put("brand", text((member.section("identities")?.get("health") as? JsonArray)?.firstOrNull()?.jsonObject?.get("brand")))
                    put("peopleCovered", JsonArray(parties.mapIndexed { i, party -> buildJsonObject { put("number", "${i + 1}"); put("personName", text(party["name"])) } }))
                    put("issueNumber", issue)
                })
            })
        },
        Route("GET", CLIENT_TOKEN) { call ->
            val key = call.server.data.section("capabilities")?.section(productId(call))?.section("payments")?.section("braintree")?.get("clientTokenKey")
            if (key == null || call.header("x-api-key") != text(key)) return@Route Answer.error(403, "the API key is not the fund's")
            Answer.data(buildJsonObject { put("clientToken", BraintreeGateway.clientToken(text(call.server.data.section("member")?.get("partyId")).orEmpty())) })
        },
    )

    /**
     * A one-off payment (MakePaymentApiBody: the drop-in's nonce and the amount in cents, within the capabilities' range):
     * charged through Braintree's gateway; declined gets 402 with the gateway's reason, approved is added to the history and
     * answered by [answer] with the amount, the card and the transaction.
     */
    private fun oneOff(call: Call, due: Float? = null, answer: (Int, BraintreeGateway.Card, String?) -> Answer): Answer {
        val posted = call.json().jsonObject
        val nonce = text(posted["nonce"]) ?: return rejected("No payment method was given.")
        val cents = text(posted["amount"])?.toIntOrNull() ?: return rejected("No amount was given.")
        val oneOff = call.server.data.section("capabilities")?.section(productId(call))?.section("payments")?.section("oneOffPayment")
        val min = text(oneOff?.get("minimumPaymentAmount"))?.toFloatOrNull() ?: 0f
        val max = due ?: text(oneOff?.get("maximumPaymentAmount"))?.toFloatOrNull() ?: Float.MAX_VALUE
        if (cents < min * 100 || cents > max * 100) return rejected("Enter an amount from ${money(min.toDouble())} to ${money(max.toDouble())}.")
        val charge = BraintreeGateway.charge(nonce, cents)
        if (!charge.approved) return Answer(402, buildJsonObject { put("status", "402"); put("message", charge.message) }.toString())
        val card = BraintreeGateway.card(nonce)!!
        updatePayments(call) { payments ->
            val history = (payments["history"] as? JsonArray).orEmpty()
            payments + ("history" to JsonArray(listOf(buildJsonObject {
                put("date", LocalDate.now().toString())
                put("amount", cents / 100.0)
                put("method", card.description)
                put("status", "Paid")
                put("transactionId", charge.transactionId)
            }) + history))
        }
        return answer(cents, card, charge.transactionId)
    }

    /** Whether the path's contact id is the member's. */
    private fun isMember(call: Call) = call.params["contactId"] == text(call.server.data.section("member")?.get("partyId"))

    /** The days a direct debit can start on: the next ten weekdays from a week ahead. */
    private fun debitDates(): List<LocalDate> = generateSequence(LocalDate.now().plusDays(7)) { it.plusDays(1) }
        .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }.take(10).toList()

    private fun payments(call: Call): JsonObject = call.server.data.section("payments") ?: JsonObject(emptyMap())

    private fun updatePayments(call: Call, change: (JsonObject) -> Map<String, JsonElement>) =
        call.server.update { data -> JsonObject(data + ("payments" to JsonObject(change(data.section("payments") ?: JsonObject(emptyMap()))))) }

    /** The member's product: the first of the data's products (the member holds one). */
    private fun productId(call: Call): String = text((ProductsPart.products(call)?.firstOrNull() as? JsonObject)?.get("id")).orEmpty()

    private fun text(element: JsonElement?): String? = AccountPart.text(element)

    private fun money(amount: Double) = "$" + String.format(Locale.ROOT, "%.2f", amount)

    private fun rates(payments: JsonObject): List<JsonObject> = (payments["rates"] as? JsonArray).orEmpty().map { it.jsonObject }

    private fun rate(rate: JsonObject) = buildJsonObject {
        put("frequency", rate["frequency"]!!)
        put("frequencyDisplay", rate["frequencyDisplay"]!!)
        put("amount", rate["amount"]!!)
        put("amountDisplay", money(text(rate["amount"])!!.toDouble()))
    }

    /** The bank of a BSB: the data's banks by the BSB's first two digits. */
    private fun bank(payments: JsonObject, bsb: String): JsonObject? =
        if (bsb.matches(Regex("\\d{6}"))) payments.section("banks")?.section(bsb.take(2)) else null

    /** Why a posted bank account can't be taken (BSB, account number within the capabilities' lengths, name), or null. */
    private fun accountProblem(call: Call, account: JsonObject): String? {
        val bsb = text(account["bsb"]).orEmpty()
        val number = text(account["accountNumber"]).orEmpty()
        val directDebit = call.server.data.section("capabilities")?.section(productId(call))?.section("payments")?.section("directDebit")
        val min = text(directDebit?.get("minAccountNumberLength"))?.toIntOrNull() ?: 1
        val max = text(directDebit?.get("maxAccountNumberLength"))?.toIntOrNull() ?: 20
        return when {
            bank(payments(call), bsb) == null -> "The BSB $bsb is not a bank's."
            !number.matches(Regex("\\d{$min,$max}")) -> "Enter an account number of $min to $max digits."
            text(account["accountName"]).isNullOrBlank() -> "Enter the account name."
            else -> null
        }
    }

    private fun storedAccount(call: Call, account: JsonObject) = buildJsonObject {
        val bsb = text(account["bsb"])!!
        put("accountName", text(account["accountName"]))
        put("accountNumber", text(account["accountNumber"]))
        put("bankName", bank(payments(call), bsb)?.get("name") ?: JsonNull)
        put("bsb", bsb)
    }

    private fun field(name: String?, value: String?, internalId: String? = null, raw: String? = null) = buildJsonObject {
        put("displayName", name)
        put("displayValue", value)
        if (internalId != null) put("internalId", internalId)
        if (raw != null) put("rawValue", raw)
    }

    private fun accountFields(account: JsonObject): List<JsonObject> = listOf(
        field("Account name", text(account["accountName"])),
        field("Bank", text(account["bankName"])),
        field("BSB", text(account["bsb"])),
        field("Account number", text(account["accountNumber"]), "bankAccount.number", text(account["accountNumber"])),
    )

    private fun action(name: String, link: String, data: JsonElement? = null) = buildJsonObject {
        put("displayName", name)
        put("actionType", "AppLink")
        put("rawValue", LINK + link)
        if (data != null) put("actionData", data)
    }

    private fun section(header: String, fields: List<JsonObject>, footer: String?, actions: List<JsonObject>) = buildJsonObject {
        put("heading", buildJsonObject { put("fields", buildJsonObject { put("header", field(header, null)) }) })
        put("body", buildJsonObject {
            put("blocks", buildJsonArray {
                add(buildJsonObject {
                    put("fields", JsonArray(fields))
                    if (footer != null) put("footer", field(footer, null))
                })
            })
        })
        put("actions", JsonArray(actions))
    }

    /** The payment details: the accounts as data, and the direct debit and refund account sections with their actions. */
    private fun details(payments: JsonObject): JsonObject {
        val debit = payments.section("directDebit") ?: JsonObject(emptyMap())
        val debitAccount = debit["bankAccount"] as? JsonObject
        val card = debit["card"] as? JsonObject
        val creditAccount = payments.section("directCredit")?.get("bankAccount") as? JsonObject
        val rate = rates(payments).firstOrNull { text(it["frequency"]) == text(debit["frequency"]) }
        val last = (payments["history"] as? JsonArray)?.firstOrNull() as? JsonObject
        val debitFields = (debitAccount?.let { accountFields(it) }
            ?: card?.let { listOf(field("Card", "${text(it["type"])} ending in ${text(it["humanIdentifier"])}")) }.orEmpty()) +
            listOfNotNull(
                rate?.let { field("Premium", "${money(text(it["amount"])!!.toDouble())} ${text(it["frequencyDisplay"])!!.lowercase()}") },
                text(payments["paidTo"])?.let { field("Paid to", LocalDate.parse(it).format(day)) },
            )
        val debitData = buildJsonObject {
            put("bankAccount", debitAccount ?: JsonNull)
            put("tokenised", card?.let { buildJsonObject { put("humanIdentifier", it["humanIdentifier"]!!); put("type", it["type"]!!) } } ?: JsonNull)
            rate?.let { put("paymentFrequency", rate(it)) }
            debit["paymentDate"]?.let { put("paymentDate", it) }
        }
        return buildJsonObject {
            put("data", buildJsonObject {
                put("selriNiaInfo", buildJsonObject { put("bankAccount", creditAccount ?: JsonNull) })
                put("directDebitInfo", buildJsonObject { put("bankAccount", debitAccount ?: JsonNull); put("tokenised", debitData["tokenised"]!!) })
            })
            put("sections", buildJsonObject {
                put("selriNia", section("Refund account",
                    creditAccount?.let { accountFields(it) } ?: listOf(field("Refund account", "None added")),
                    "Benefits from your claims are paid into this account.",
                    listOf(if (creditAccount != null) action("Update refund account", "updateSelriNia", buildJsonObject { put("bankAccount", creditAccount) })
                        else action("Add refund account", "addSelriNia"))))
                put("directDebit", section("Direct debit", debitFields,
                    last?.let { "Last payment ${money(text(it["amount"])!!.toDouble())} on ${LocalDate.parse(text(it["date"])).format(day)}" },
                    listOf(action("Update direct debit", "updateDirectDebit", debitData), action("Make a payment", "makePayment", arrears(payments, rate)))))
            })
        }
    }

    /**
     * The member's arrears (the make payment link's data, read as MakePaymentViewModel.Arrears), when the premium is paid
     * to a day before today: the direct debit's premium for each period from the paid-to date until today, due now; marked
 * ishiInArrears when the data's "studentCover" holds (the app then pays it through the student arrears post).
     */
    private fun arrears(payments: JsonObject, rate: JsonObject?): JsonObject? {
        val paidTo = text(payments["paidTo"])?.let { LocalDate.parse(it) } ?: return null
        val today = LocalDate.now()
        if (rate == null || !paidTo.isBefore(today)) return null
        val periods = generateSequence(paidTo, step(rate)).takeWhile { it.isBefore(today) }.count()
        return buildJsonObject {
            put("paymentPaidTo", "${paidTo}T00:00:00.000Z")
            put("effectiveDate", today.toString())
            put("amountDue", periods * text(rate["amount"])!!.toDouble())
            put("ishiInArrears", text(payments["studentCover"]) == "true")
        }
    }

    /** One period of the premium's frequency. */
    private fun step(rate: JsonObject): (LocalDate) -> LocalDate = when (text(rate["frequency"])) {
        "weekly" -> { d -> d.plusWeeks(1) }
        "fortnightly" -> { d -> d.plusWeeks(2) }
        else -> { d -> d.plusMonths(1) }
    }

    /** A payment's result section (MakePaymentApiResponse): heading, the amount and card, a link to the history, the receipt. */
    private fun result(cents: Int, card: BraintreeGateway.Card, transactionId: String?) = buildJsonObject {
        put("sections", buildJsonObject {
            put("heading", buildJsonObject { put("fields", buildJsonObject {
                put("header", buildJsonObject { put("displayValue", "Payment received"); put("icon", "success") })
                put("subheader", buildJsonObject { put("displayValue", "${money(cents / 100.0)} from ${card.description}") })
            }) })
            put("body", buildJsonObject { put("header", JsonNull); put("fields", JsonArray(emptyList())) })
            put("action", JsonArray(listOf(action("View payment history", "history"))))
            put("footer", buildJsonObject { put("displayValue", "Receipt $transactionId") })
        })
    }

    /** The payment history: the payments by month, newest first. */
    private fun history(payments: JsonObject) = buildJsonObject {
        val items = (payments["history"] as? JsonArray).orEmpty().map { it.jsonObject }.sortedByDescending { text(it["date"]) }
        put("sections", JsonArray(items.groupBy { LocalDate.parse(text(it["date"])).withDayOfMonth(1) }.map { (first, paid) ->
            buildJsonObject {
                put("heading", field(null, first.format(month)))
                put("items", JsonArray(paid.map { payment ->
                    buildJsonObject {
                        put("title", field(null, money(text(payment["amount"])!!.toDouble())))
                        put("subtitle", field(null, "${LocalDate.parse(text(payment["date"])).format(day)} · ${text(payment["method"])}"))
                        put("status", field(null, text(payment["status"])))
                        put("action", JsonNull)
                    }
                }))
            }
        }))
    }

    /** A 400 in the ErrorBody shape that the app's repositories decode. */
    private fun rejected(message: String) = Answer(400, buildJsonObject { put("status", "400"); put("message", message) }.toString())
}
