/*
 * Serializable holder for a completion date, served flag and status, each allowed null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class WaitingPeriod(
    val completionDate: String?,
    val served: Boolean?,
    val status: String?,
) {

}
