/*
 * Holds one nullable Long value decoded from the serialized field homeScreen.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CacheConfig(

    @SerialName("homeScreen")
    val homeScreen: Long?,
)
