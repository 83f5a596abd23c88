/*
 * Serializable AppsFlyer settings holding one API key that may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AppsFlyerConfig(val apiKey: String?)
