package app.directdebit.card

/** The kind of tokenised method shown on the direct debit card screen. */
enum class PaymentMethodType {
    Card,
    PayPal,
}
