/*
 * Holds the decoded client-token reply, in which both the outer data object and the token inside
 * it may be JSON null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ClientTokenResponse(
    val data: Data?
) {
    @Serializable
    data class Data(
        val clientToken : String?
    )
}
