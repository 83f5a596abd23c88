/*
 * Holds a contact, two lists or an error; loaded stays outside equals and copy.
 */
package app.coverlist

import au.com.valdevan.domain.model.UserContactData

data class BenefitScreenData(
    val userContactData: UserContactData?,
    val accessiblePersons: List<*>?,
    val benefits: List<*>?,
    val error: Exception?,
) {
    var loaded: Boolean = false
}
