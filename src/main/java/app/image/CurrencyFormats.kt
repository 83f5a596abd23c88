package app.image

/**
 * The amount in the currency format with cents, for example 12.5 gives "$12.50".
 */
fun Number.preciseCurrencyFormat(): String = preciseCurrencyFormat.format(this)
