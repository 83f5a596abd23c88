/*
 * Serializable response whose nullable data may carry a nullable token.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class EntitlementsResponse(
    val data: Data?
) {

    @Serializable
    data class Data(
        val token: String?,
    )
}
