/*
 * Converts a fetched UserContact into UserContactData by taking its nested contact and adding two
 * policy IDs supplied by the caller. The contact must be present, or mapping stops at once with an
 * exception.
 */
package au.com.valdevan.domain.model

import java.util.Objects

class UserContactDataMapper {
    companion object {
        /**
         * policyHolderId and healthPolicyId come from the caller and are copied as given; nothing
         * here reads them from the contact.
         */
        fun mapTo(
            userContact: UserContact,
            policyHolderId: String,
            healthPolicyId: String,
        ): UserContactData {
            // A null contact throws NullPointerException with this message, so the !! only
            // satisfies Kotlin's type check.
            val contact = Objects.requireNonNull(userContact.data.contact, "Contact field is null in userContact response.")!!
            // Missing text fields become empty strings; addresses and phones pass through unchanged.
            return UserContactData(
                name = contact.firstName,
                lastName = contact.lastName,
                mailingAddress = contact.mailingAddress,
                residentialAddress = contact.residentialAddress,
                homePhone = contact.homePhone,
                workPhone = contact.workPhone,
                mobilePhone = contact.mobilePhone,
                contactId = contact.contactId ?: "",
                email = contact.email ?: "",
                correspondenceMethod = contact.correspondenceMethod ?: "",
                preferredName = contact.preferredName ?: "",
                salutation = contact.salutation ?: "",
                healthPolicyId = healthPolicyId,
                policyHolderId = policyHolderId,
                remoteId = contact.remoteId ?: "",
                preferredContactMethod = contact.preferredContactMethod ?: ""
            )
        }
    }
}
