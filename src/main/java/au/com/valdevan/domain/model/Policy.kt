/*
 * Serializable wrapper whose only field, the policy endpoints, is required and non-null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Policy(
    val endpoints: PolicyEndpoints
)
