/*
 * Maps a payment card or wallet name to its drawable icon id.
 */
package app.adapter.text

object PaymentIcons {

    fun getPaymentIcon(card: String?): Int? {
        // Matching ignores case, so "VISA" and "Visa" both give img_visa; null or an unknown name
        // gives null, and "american express" and "amex" share one icon.
        val id =
            when (card?.lowercase()) {
                "visa" -> R.drawable.img_visa
                "mastercard" -> R.drawable.img_mastercard
                "american express" -> R.drawable.img_american_express
                "amex" -> R.drawable.img_american_express
                "google_pay" -> R.drawable.img_google_pay
                "paypal" -> R.drawable.img_paypal
                else -> null
            }
        return id
    }
}
