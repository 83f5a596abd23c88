/*
 * Serializable holder for one non-null float trace sample rate.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SentryConfig(val tracesSampleRate: Float)
