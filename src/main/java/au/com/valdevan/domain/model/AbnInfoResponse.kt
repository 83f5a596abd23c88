/*
 * A serializable response whose optional data section carries a business name.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AbnInfoResponse(
    val data: Data?,
) {
    @Serializable
    data class Data(
        val businessName: String,
    )
}
