package au.com.valdevan.domain.model

/**
 * A null state stays null; city maps to suburb.
 */
fun MailingAddress.toAddress() = Address(
    state = this.state?.lowercase(),
    line1 = street,
    line2 = line2,
    postcode = postcode,
    suburb = city
)

/**
 * The mailing address fills both postal and mailing fields. ResidentialType is fixed, whatever the
 * input.
 */
internal fun UserContactData.toEditMemberDetailsData() = EditMemberDetailsData(
    correspondenceMethod = correspondenceMethod,
    healthInsurancePolicy = EditMemberDetailsData.HealthInsurancePolicy(
        healthPolicyId = healthPolicyId,
        policyHolderNumber = policyHolderId
    ),
    residentialAddress = residentialAddress?.toAddress(),
    salutationName = name,
    salutationLastName = lastName,
    userContactId = contactId,
    email = email,
    preferredMethodOfCommunication = preferredContactMethod.lowercase(),
    mobilePhone = mobilePhone,
    workPhone = workPhone,
    homePhone = homePhone,
    residentialType = "examplefund",
    postalAddress = mailingAddress?.toAddress(),
    mailingAddress = mailingAddress?.toAddress()
)
