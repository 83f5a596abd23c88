/*
 * Parcelable holder of a user's names, addresses, phones, email and identifiers, so it can be
 * passed between Android components in a Bundle or Intent.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserContactData(
    val name: String,
    val lastName: String,
    val mailingAddress: MailingAddress?,
    val residentialAddress: MailingAddress?,
    val correspondenceMethod: String,
    val contactId: String,
    val homePhone: String?,
    val workPhone: String?,
    val mobilePhone: String?,
    val salutation: String,
    val email: String,
    val remoteId: String,
    val preferredContactMethod: String,
    val policyHolderId: String,
    val healthPolicyId: String,
    val preferredName: String
) : Parcelable {

    /**
     * The match ignores case, so "EMAIL" or "email" also count as email preferred.
     */
    fun isMPOCEmail() = preferredContactMethod.equals("Email", true)
}
