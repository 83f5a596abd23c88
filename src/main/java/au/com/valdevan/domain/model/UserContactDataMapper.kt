package au.com.valdevan.domain.model

import java.util.Objects

class UserContactDataMapper {
    companion object {
        fun mapTo(
            userContact: UserContact,
            policyHolderId: String,
            healthPolicyId: String,
        ): UserContactData {
            // Throws a NullPointerException with this message when contact is null, before any
            // field is read.
            Objects.requireNonNull(userContact.data.contact, "Contact field is null in userContact response.")
            // Missing text fields become empty strings, except onlineContactId, which keeps
            // contactId as received; addresses and phones pass through unchanged.
            return UserContactData(
                name = userContact.data.contact.firstName,
                lastName = userContact.data.contact.lastName,
                officeAddress = userContact.data.contact.mailingAddress,
                homeAddress = userContact.data.contact.residentialAddress,
                homePhone = userContact.data.contact.homePhone,
                workPhone = userContact.data.contact.workPhone,
                mobilePhone = userContact.data.contact.mobilePhone,
                contactId = userContact.data.contact.contactId ?: "",
                email = userContact.data.contact.email ?: "",
                correspondenceMethod = userContact.data.contact.correspondenceMethod ?: "",
                preferredName = userContact.data.contact.preferredName ?: "",
                salutation = userContact.data.contact.salutation ?: "",
                healthPolicyId = healthPolicyId,
                policyHolderId = policyHolderId,
                onlineContactId = userContact.data.contact.contactId,
                onlineCorrespondenceMethod = userContact.data.contact.correspondenceMethod ?: ""
            )
        }
    }
}
