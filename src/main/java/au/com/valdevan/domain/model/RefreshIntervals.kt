/*
 * Holds two integer refresh intervals, for config and service discovery, serializable with
 * kotlinx.serialization under those property names.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RefreshIntervals(val config: Int, val serviceDiscovery: Int)
