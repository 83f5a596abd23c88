/*
 * Pairs a PriteRix with the NFC-enabled flag to form the onboarding state's content.
 */
package app.onboarding

data class Data(
    val priteRix: PriteRix,
    val isNfcEnabled: Boolean
)
