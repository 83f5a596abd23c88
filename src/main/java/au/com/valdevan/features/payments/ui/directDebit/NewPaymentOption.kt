package au.com.valdevan.features.payments.ui.directDebit

/**
 * A payment method newly chosen in the direct debit flow: a bank account, a card or PayPal.
 */
sealed interface NewPaymentOption {
    /** The option's type as the payments API names it ("bank_account", "card", "paypal"). */
    val paymentType: String
        get() = when (this) {
            is BankDetails -> "bank_account"
            is CardDetails -> "card"
            PayPalPaymentOption -> "paypal"
        }

    /** The option's icon key on the review card (its type, e.g. "paypal"). */
    fun describe(): String = paymentType
}

/** PayPal, chosen as the new payment option; its details stay those already saved. */
data object PayPalPaymentOption : NewPaymentOption
