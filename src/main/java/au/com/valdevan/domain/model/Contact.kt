/*
 * A serializable contact record whose only behaviour is turning itself into UserContactData for a
 * given policy.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * A member's contact record as the contact endpoint sends it.
 */
@Serializable
data class Contact(
    val correspondenceMethod: String?,
    val contactId: String?,
    val healthPolicyId: String?,
    val email: String?,
    val firstName: String,
    val homePhone: String?,
    val lastName: String,
    val mailingAddress: MailingAddress?,
    val mobilePhone: String?,
    val residentialAddress: MailingAddress?,
    val policyHolderId: String?,
    val preferredContactMethod: String?,
    val preferredName: String?,
    val remoteId: String?,
    val salutation: String?,
    val workPhone: String?
) {
    /**
     * Arguments are positional, so their order must follow UserContactData's constructor. Nullable
     * strings become empty strings, while phones and addresses stay nullable. policyName and
     * healthPolicyId come from the caller, and the record's own healthPolicyId and policyHolderId
     * are not carried over.
     */
    fun mapToUserContactData(policyName: String, healthPolicyId: String) = UserContactData(
        firstName,
        lastName,
        mailingAddress,
        residentialAddress,
        correspondenceMethod ?: "",
        contactId ?: "",
        homePhone,
        workPhone,
        mobilePhone,
        salutation ?: "",
        email ?: "",
        remoteId ?: "",
        preferredContactMethod ?: "",
        policyName,
        healthPolicyId,
        preferredName ?: ""
    )
}
