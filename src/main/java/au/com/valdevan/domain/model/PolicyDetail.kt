/*
 * Serializable wrapper whose data holds accessible persons and a policy, each possibly null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PolicyDetail(
    val data: Data
) {
    @Serializable
    data class Data(
        val accessiblePersons: List<AccessiblePerson>?,
        val policy: UserPolicy?
    )
}
