/*
 * Converts user contact data into a serializable member-details model, turning each mailing
 * address into an Address. The preferred contact method and any address state are lowercased
 * during the conversion.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * The state is lowercased only when present, so a null state stays null; street becomes line1 and
 * city becomes suburb, so state "NSW" with city "Springfield" gives state "nsw" and suburb
 * "Springfield".
 */
fun MailingAddress.toAddress() = Address(
    state = this.state?.lowercase(),
    line1 = street,
    line2 = line2,
    postcode = postcode,
    suburb = city
)

/**
 * The mailing address fills both postal and mailing fields. The brand is fixed, whatever the
 * input.
 */
internal fun UserContactData.toEditMemberDetailsData() = EditMemberDetailsData(
    correspondenceMethod = correspondenceMethod,
    healthInsurancePolicy = EditMemberDetailsData.HealthInsurancePolicy(
        healthPolicyId = healthPolicyId,
        policyHolderId = policyHolderId
    ),
    residentialAddress = residentialAddress?.toAddress(),
    firstName = name,
    lastName = lastName,
    contactId = contactId,
    email = email,
    preferredContactMethod = preferredContactMethod.lowercase(),
    mobile = mobilePhone,
    workPhone = workPhone,
    homePhone = homePhone,
    brand = "examplefund",
    postalAddress = mailingAddress?.toAddress(),
    mailingAddress = mailingAddress?.toAddress()
)

/**
 * Every field is nullable with a null default, so an instance can be built with only some fields
 * set.
 */
@Serializable
data class EditMemberDetailsData(
    val correspondenceMethod: String? = null,
    val healthInsurancePolicy: HealthInsurancePolicy? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val mobile: String? = null,
    val homePhone: String? = null,
    val workPhone: String? = null,
    val brand: String? = null,
    val contactId: String? = null,
    val postalAddress: Address? = null,
    val residentialAddress: Address? = null,
    val mailingAddress: Address? = null,
    val preferredContactMethod: String? = null,
    val email: String? = null
) {
    // Neither identifier has a default, so both must be passed, though either may be null.
    @Serializable
    data class HealthInsurancePolicy(
        val healthPolicyId: String?,
        val policyHolderId: String?
    )
}
