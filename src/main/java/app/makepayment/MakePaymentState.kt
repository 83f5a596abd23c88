package app.makepayment

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Immutable. Each updater below returns a copy with some fields replaced.
 */
data class MakePaymentState(
    val isLoading: Boolean,
    val allowEditing: Boolean,
    val minValue: Float,
    val maxValue: Float,
    val amountValue: Float?,
    val displayValue: TextFieldValue,
    val hintMessage: String,
    val validation: ButtonItem?,
    val type: ConfigParcel?,
    val event: FlagParcel?,
)
