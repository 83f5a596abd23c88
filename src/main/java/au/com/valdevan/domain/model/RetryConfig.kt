/*
 * Carries serializable retry settings: two integers plus a set of messaging strings without
 * duplicates.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RetryConfig(
    val maxRetry: Int,
    val minTimeToError: Int,
    val messaging: Set<String>
)
