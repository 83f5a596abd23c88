/*
 * Immutable record of a contact id, first and last name, link and salutation, all required
 * non-null strings.
 */
package au.com.valdevan.domain.model

data class InsuredPersonX(
    val contactId: String,
    val firstName: String,
    val lastName: String,
    val link: String,
    val salutation: String
)
