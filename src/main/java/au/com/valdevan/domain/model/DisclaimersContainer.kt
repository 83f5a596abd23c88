/*
 * Wraps the single Disclaimer held in the response's data object.
 */
package au.com.valdevan.domain.model

data class DisclaimersContainer(
    val disclaimer: Disclaimer
)
