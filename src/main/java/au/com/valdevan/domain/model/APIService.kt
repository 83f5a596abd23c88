/*
 * Serializable wrapper that nests an optional Services value under a data object.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class APIService(val data: Data) {
    @Serializable
    data class Data(val services: Services?)
}
