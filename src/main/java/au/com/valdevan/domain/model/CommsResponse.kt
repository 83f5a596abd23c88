/*
 * Serializable response whose nullable data holds a nullable list of nullable Message entries.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CommsResponse(
    val data: Data?
) {

    @Serializable
    data class Data(
        val list: List<Message?>?
    )
}
