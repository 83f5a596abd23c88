/*
 * A stand-in for Braintree's gateway, the payment service behind the drop-in and the fund's charges (not rebuilt;
 * nothing here talks to Braintree): it issues the client tokens that the fund hands the app, turns a card that a
 * member enters in the drop-in into a payment method nonce (tokenize), and answers the fund's charge of a nonce.
 * A charge is DECLINED (the card's bank does not honour it) unless a test's own call, approve(nonce), makes the
 * gateway accept that nonce's charges; an unknown nonce is declined too. Nothing else in the program calls approve.
 */
package server

import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object BraintreeGateway {

    /** A card as the gateway holds it for a nonce. */
    class Card(val nonce: String, val type: String, val lastFour: String) {
        @Volatile var approved = false
        val description get() = "$type ending in $lastFour"
    }

    /** The outcome of a charge: approved, or declined with the processor's reason. */
    class Charge(val approved: Boolean, val message: String, val transactionId: String?)

    private val cards = ConcurrentHashMap<String, Card>()

    /** A client token for the app's drop-in (base64 JSON, as the gateway's are), naming this stand-in's merchant. */
    fun clientToken(customerId: String): String = Base64.getEncoder().encodeToString(buildJsonObject {
        put("version", 2)
        put("authorizationFingerprint", UUID.randomUUID().toString().replace("-", "") + "|customer_id=$customerId")
        put("configUrl", "https://gateway.invalid/merchants/member-app/client_api/v1/configuration")
        put("environment", "development")
    }.toString().toByteArray())

    /** The drop-in's tokenization of a card number: a new nonce for it. */
    fun tokenize(cardNumber: String): Card {
        val digits = cardNumber.filter { it.isDigit() }
        val type = when {
            digits.startsWith("4") -> "Visa"
            digits.startsWith("5") -> "MasterCard"
            digits.startsWith("34") || digits.startsWith("37") -> "American Express"
            else -> "Card"
        }
        val card = Card("tokencc_" + UUID.randomUUID().toString().replace("-", "").take(20), type, digits.takeLast(4))
        cards[card.nonce] = card
        return card
    }

    fun card(nonce: String): Card? = cards[nonce]

    /** A test's own call: the gateway accepts the charges of this nonce. */
    fun approve(nonce: String) {
        requireNotNull(cards[nonce]) { "no card was tokenized as $nonce" }.approved = true
    }

    /** The fund's charge of [amountCents] to the card of [nonce]. */
    fun charge(nonce: String, amountCents: Int): Charge {
        val card = cards[nonce] ?: return Charge(false, "Unknown or expired payment method nonce.", null)
        if (amountCents <= 0) return Charge(false, "Amount must be greater than zero.", null)
        if (!card.approved) return Charge(false, "Your card was declined by your bank (2000 Do Not Honor).", null)
        return Charge(true, "Approved", UUID.randomUUID().toString().take(8))
    }
}
