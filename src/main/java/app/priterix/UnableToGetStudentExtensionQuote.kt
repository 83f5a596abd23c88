/*
 * A named failure state for a student extension quote, with an optional message.
 */
package app.priterix

import app.state.NamedState

data class UnableToGetStudentExtensionQuote(val localMessage: String?) : NamedState(localMessage)
