package app.adapter.text

/** The card type as the icon key the payment cards look up (String?.format beside it), as CardPaymentViewModel calls it. */
object MaskedNumberFormatter {
    fun format(cardType: String): String? = cardType.format()
}
