package app.directdebit

import au.com.valdevan.common.composable.LinkableTextData

/**
 * A one-off event of a direct debit screen: the screen acts on it once, then clears it from its state.
 */
interface DirectDebitEvent {
    object CreateCard : DirectDebitEvent
}

data class ShowCustomTabEvent(@JvmField val link: LinkableTextData.Link) : DirectDebitEvent

object FrequencyClosed : DirectDebitEvent

object FrequencySaved : DirectDebitEvent
