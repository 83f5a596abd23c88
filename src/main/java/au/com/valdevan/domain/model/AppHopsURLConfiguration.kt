/*
 * Serializable holder of three URL strings, each of which may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AppHopsURLConfiguration(val communicationPreferences: String?, val greenPass: String?, val changeCover: String?)
