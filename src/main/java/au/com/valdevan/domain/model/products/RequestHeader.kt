/*
 * Serializable name-value pair for one request header, whose text form prints both fields,
 * including the value.
 */
package au.com.valdevan.domain.model.products

import kotlinx.serialization.Serializable

@Serializable
data class RequestHeader(
    val name: String,
    val value: String
) {
    override fun toString(): String {
        return "RequestHeader(name=$name, value=$value)"
    }
}
