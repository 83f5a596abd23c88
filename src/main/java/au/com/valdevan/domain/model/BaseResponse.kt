/*
 * Wraps a serializable payload of any type under one data field.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<T>(
    val data: T
)
