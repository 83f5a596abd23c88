/*
 * Immutable payment-screen state, and each updater class returns a copy with some fields replaced.
 * The defaults mean not loading, editing off, zero bounds, no amount and empty text.
 */
package app.makepayment

import androidx.compose.ui.text.input.TextFieldValue

data class MakePaymentState(
    val isLoading: Boolean = false,
    val allowEditing: Boolean = false,
    val minValue: Float = 0f,
    val maxValue: Float = 0f,
    val amountValue: Float? = null,
    val displayValue: TextFieldValue = TextFieldValue(""),
    val hintMessage: String = "",
    val validation: PaymentValidity? = null,
    val type: MakePaymentType? = null,
    val event: MakePaymentEvent? = null,
    val amountError: String? = null,
)
