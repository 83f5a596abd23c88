/*
 * Holds loaded content or an error; loaded stays outside equals and copy.
 */
package app.coverlist

import au.com.valdevan.domain.model.APIContent

data class CoverScreenData(
    val content: APIContent?,
    val error: Exception?,
) {
    var loaded: Boolean = false
}
