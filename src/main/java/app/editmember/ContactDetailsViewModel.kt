package app.editmember

import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.endpoint.UnknownError
import au.com.valdevan.domain.model.alert.AlertType
import androidx.lifecycle.viewModelScope
import app.member.MemberDetailsRepository
import app.member.PreferencesHolder
import app.navigation2.StateViewModel
import au.com.valdevan.domain.model.UserContactData
import kotlinx.coroutines.launch

/**
 * The edit state is seeded from contactData. The same-as-residential flag starts true when the
 * mailing and residential addresses are equal, including when both are null.
 */
internal class ContactDetailsViewModel(
    val repo: MemberDetailsRepository,
    val featureToggles: FeatureFlagStore,
    val addressChangeStore: PreferencesHolder,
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

        // The order matters here. A hidden preferred-method feature blocks both switches. The
        // switch-to-mail flag is checked before isMPOCEmail. The first value becomes
        // isSwitchToMailAllowed and the second becomes isSwitchToEmailAllowed.
        val (allowedToSwitchEmailToMail, allowedToSwitchMailToEmail) = when {
            !showContactPreferredMethod -> false to false
            isSwitchToMailAllowed -> true to false
            contactData.isMPOCEmail() -> false to false
            else -> false to true
        }

        // This runs after the initial state is built, so the updater sees the seeded fields.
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
     * Saves the form through the repository; SaveContactDetailsAction sets the success event. A
     * refused save (UnknownError, a 400 with the server's message) ends loading with that message as
     * the form's alert, and any other failure with the error dialog event (EditAddressResultHandler
     * kind 1), as the first commit's EditMemberDetailErrorHandler splits them.
     */
    fun onSubmit() {
        update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                SaveContactDetailsAction(this@ContactDetailsViewModel)()
            } catch (e: UnknownError) {
                update { it.copy(isLoading = false, alert = Alert2(e.message, AlertType.Error)) }
            } catch (e: Exception) {
                sendAction(EditAddressResultHandler(this@ContactDetailsViewModel, 1))
            }
        }
    }
}
