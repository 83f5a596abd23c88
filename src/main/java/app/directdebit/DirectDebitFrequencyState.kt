package app.directdebit

import au.com.valdevan.common.composable.LinkableTextData
import java.util.Date

/**
 * The payment frequency screen: the chosen frequency, payment date and premium, and what the screen shows.
 */
data class DirectDebitFrequencyState(
    val frequency: String? = null,
    @JvmField val date: Date? = null,
    @JvmField val premium: String? = null,
    val frequencies: List<String> = emptyList(),
    val footnotes: List<LinkableTextData>? = null,
    val showLoading: Boolean = false,
    val isError: Boolean = false,
    val isFrequencySelectionVisible: Boolean = false,
    val showReceiptDialog: Boolean = false,
    val showSelriNiaHelp: Boolean = false,
    @JvmField val event: DirectDebitEvent? = null,
)
