package app.priterix

import app.ui.BaseState

/**
 * localMessage is null when no specific reason is known, for example for unmapped quote errors.
 */
data class UnableToGetStudentExtensionQuote(val localMessage: String?) : BaseState()
