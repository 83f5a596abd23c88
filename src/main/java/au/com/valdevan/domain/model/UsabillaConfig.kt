/*
 * Serializable pair of optional ids: an app id and a feedback form id.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UsabillaConfig(val appId: String?, val feedbackFormId: String?)
