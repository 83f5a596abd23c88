/*
 * Groups three string identifiers for a contact, with a field-by-field toString.
 */
package app.memberdetail

data class Contact(
    val remoteId: String,
    val policyHolder: String,
    val contactId: String
) {
    override fun toString() = "Contact(remoteId=$remoteId, policyHolder=$policyHolder, contactId=$contactId)"
}
