/*
 * Holds the contact details edit form as an EditMemberDetailState built from the given contact
 * data, with null phone numbers turned into empty strings. The init block reads two feature flags
 * and applies an EditableStateUpdater once, before any handler can run. Each change handler copies
 * the state with isDirty set. onSubmit starts the save. isHolder and role go into the state
 * unchanged.
 */
package app.editmember

import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.card.policy.ActionRunner
import app.member.MemberDetailsRepository
import app.member.AddressChangeStore
import app.navigation2.StateViewModel
import au.com.valdevan.domain.model.UserContactData

/**
 * The addresses are compared with ==, so a contact with no address of either kind starts with the
 * postal-same-as-residential flag on. The contact methods offered start as Email, then Mail.
 */
internal class ContactDetailsViewModel(
    val repo: MemberDetailsRepository,
    val featureToggles: FeatureFlagStore,
    val addressChangeStore: AddressChangeStore,
    contactData: UserContactData,
    isHolder: Boolean,
    role: String
) : StateViewModel<EditMemberDetailState>(
    initialState = EditMemberDetailState(
        isLoading = false,
        isDirty = false,
        mobilePhone = contactData.mobilePhone.orEmpty(),
        homePhone = contactData.homePhone.orEmpty(),
        workPhone = contactData.workPhone.orEmpty(),
        email = contactData.email,
        contactMethod = contactData.preferredContactMethod,
        postalAddress = contactData.mailingAddress,
        residentialAddress = contactData.residentialAddress,
        isPostalAddressSameAsResidential = contactData.mailingAddress == contactData.residentialAddress,
        contactData = contactData,
        role = role,
        isHolder = isHolder,
        alert = null,
        event = null,
        displayContactMethods = listOf(
            ContactType.Email,
            ContactType.Mail
        ),
        shouldEnablePMoc = false,
        false,
        false
    )
) {

    init {
        val isSwitchToMailAllowed = featureToggles.isEnabled(FeatureFlag.IS_SWITCH_TO_PMOC_MAIL_ALLOWED)
        val showContactPreferredMethod = featureToggles.isEnabled(FeatureFlag.SHOW_CONTACT_PREFERRED_METHOD)

        // The cases are tried in order. With the preferred-method flag off, both switches are
        // false. With it on and the mail-switch flag on, only email-to-mail is allowed. Otherwise
        // mail-to-email is allowed unless isMPOCEmail() returns true, in which case neither is.
        val (allowedToSwitchEmailToMail, allowedToSwitchMailToEmail) = when {
            !showContactPreferredMethod -> false to false
            isSwitchToMailAllowed -> true to false
            contactData.isMPOCEmail() -> false to false
            else -> false to true
        }

        // This runs only once, at construction, so flag values that change later do not reach the
        // state.
        update(
            EditableStateUpdater(
                owner = this,
                isSwitchToMailAllowed = allowedToSwitchEmailToMail,
                isSwitchToEmailAllowed = allowedToSwitchMailToEmail
            )
        )
    }

    // Each edit of the form marks it dirty, as the address updaters do.
    fun onMobilePhoneChange(value: String) = update { it.copy(isDirty = true, mobilePhone = value) }

    fun onHomePhoneChange(value: String) = update { it.copy(isDirty = true, homePhone = value) }

    fun onWorkPhoneChange(value: String) = update { it.copy(isDirty = true, workPhone = value) }

    fun onEmailChange(value: String) = update { it.copy(isDirty = true, email = value) }

    fun onContactMethodChange(method: String) = update { it.copy(isDirty = true, contactMethod = method) }

    /** Sets whether the postal address is the residential one (FlagStateUpdater kind 0). */
    fun onPostalAddressPromptChange(same: Boolean) =
        update { it.copy(isDirty = true, isPostalAddressSameAsResidential = same) }

    /**
     * Saves the form: the compiled reference to this call, ActionRunner kind 5, holds its body (loading,
     * then SaveContactDetailsAction, whose failures EditMemberDetailErrorHandler splits).
     */
    fun onSubmit() {
        ActionRunner(0, this, ContactDetailsViewModel::class.java, "onSubmit", "onSubmit()V", 0, 5).invoke()
    }
}
