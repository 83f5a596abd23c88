/*
 * Backs a contact-details edit form. Whenever contactDataField gets a contact, fillFields copies
 * its names, phones, contact method, email and both addresses into separate observable fields.
 * Several ContactDataBinding objects watch these fields, and the kind-1 binding builds the contact
 * to save. recordAddressStateChange builds that contact and marks the save as LOADING. It then
 * sends the contact to the repository. On success it emits stateChangeEvent, and it stores a
 * timestamp when the mailing or residential state differs from the loaded contact.
 */
package accountswitcher

import androidx.core.content.edit
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.flow.FeatureFlagStore
import app.benefits.header.LoadState
import app.priterix.MemberRepository
import app.image.ValueChangeObserver
import app.member.AddressChangeStore
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.domain.model.toAddressString
import au.com.valdevan.domain.model.toEditMemberDetailsData
import java.util.Locale
import kotlin.Pair

class AddressChangeViewModel(
    private val userContactDataRepo: MemberRepository,
    androidResource: AndroidResources,
    featureToggles: FeatureFlagStore,
    private val addressChangeStore: AddressChangeStore,
) : ViewModel() {

    val selectedContactField = ObservableField<Boolean>()

    /** The details of the contact */
    @JvmField
    val contactDataField = ObservableField<UserContactData>()

    val pendingField = ObservableField<String>()

    /**
     * The contact that [contactDataField] is compared with: the order-card screen's address step
     * opens the address form as the holder's when both have the same contact id. Nothing sets it.
     */
    val comparisonContactField = ObservableField<UserContactData>()

    /** The load state of the save address operation */
    val saveStateField = ObservableField<LoadState>()

    val stateChangeEvent: SingleEventLiveData<Pair<UserContactData, Boolean?>> = SingleEventLiveData()

    val stateChangeSource = SingleEventLiveData<androidx.navigation.NavDirections>()

    /**
     * This is the same instance as stateChangeSource, so values posted to either reach every
     * observer of both.
     */
    val stateChangeEventView = stateChangeSource

    @JvmField
    val addressDataField = ObservableField<String>()

    @JvmField
    val residentialDataField = ObservableField<String>()

    @JvmField
    val stateLoadedField: ObservableField<String> = ObservableField()

    @JvmField
    val mailingDataField = ObservableField<String>()

    @JvmField
    val mailingStateField = ObservableField<String>()

    @JvmField
    val addressChangedFlag = ObservableBoolean(false)

    val addressChangedEvent = MutableLiveData<Boolean>()

    val addressChangedState = MutableLiveData(false)

    /**
     * This is the same object as addressChangedState, exposed under the read-only LiveData type.
     */
    val addressChangedEventView: LiveData<Boolean> = addressChangedState

    init {
        // Initializers run in declaration order, so fields declared below this block do not exist
        // yet when this binding is made.
        ContactDataBinding(this, arrayOf<Observable>(saveStateField), 2)
    }

    @JvmField
    val loadingField = ObservableField<String>()

    @JvmField
    val errorField = ObservableField<MailingAddress>()

    @JvmField
    val savingField = ObservableField<MailingAddress>()

    /** Derived from [savingField] */
    val loadStateField = ContactDataBinding(this, arrayOf<Observable>(savingField), 0)

    /** Derived from [loadStateField] */
    val loadStateState = ContactDataBinding(this, arrayOf<Observable>(loadStateField), 3)

    /** Builds the contact data to save from the edited fields */
    private val contactDataBinding = ContactDataBinding(
        this,
        arrayOf<Observable>(
            contactDataField,
            savingField,
            errorField,
            loadingField,
            stateLoadedField,
            residentialDataField,
            mailingDataField,
            addressChangedFlag,
            mailingStateField,
            addressDataField,
            selectedContactField,
        ),
        1,
    )

    val submitField = ObservableField<String>()

    val completedField = ObservableField<String>()

    /** Set when the address can't be edited, so only the address option is offered. */
    val addressOnlyOption = ObservableBoolean(false)

    fun showAddressOnlyOption() = addressOnlyOption.set(true)

    init {
        // Every change of contactDataField fills the edit fields from the new contact.
        contactDataField.addOnPropertyChangedCallback(
            ValueChangeObserver({ fillFields(it as UserContactData?) }, contactDataField)
        )
    }

    /** Saves the edited contact details and records the time when an address state has changed */
    suspend fun recordAddressStateChange() {
        val contactData = contactDataBinding.buildContactData()
        saveStateField.set(LoadState.LOADING)
        // Observers of addressChangedEventView see false while the save runs.
        addressChangedState.value = false

        // Suspends until the repository answers. A false result sends no event and stores no
        // timestamp.
        val updated = userContactDataRepo.updateMemberDetails(contactData.toEditMemberDetailsData())
        if (updated) {
            // The second value may be null, because selectedContactField starts empty and nothing
            // in this class sets it.
            stateChangeEvent.value = Pair(contactData, selectedContactField.get())

            // Comparison ignores case in the default locale. For example, a saved "nsw" against a
            // loaded "NSW" counts as unchanged, null against null is unchanged, and null against
            // "vic" is a change.
            val mailingState = contactData.mailingAddress?.state?.lowercase(Locale.getDefault())
            // contactDataField still holds the contact as loaded, because nothing here replaces it
            // after the save.
            val updateMailAddress =
                contactDataField.get()?.mailingAddress?.state?.lowercase(Locale.getDefault())

            val residentialState =
                contactData.residentialAddress?.state?.lowercase(Locale.getDefault())
            val updateResidAddress =
                contactDataField.get()?.residentialAddress?.state?.lowercase(Locale.getDefault())

            // Either state changing is enough to record the time.
            if (mailingState != updateMailAddress || residentialState != updateResidAddress) {
                val updatedStateToHold = addressChangeStore.sharedPreferences
                // commit = true writes synchronously, so the timestamp is stored before this
                // function returns.
                updatedStateToHold.edit(commit = true) {
                    putLong("addressStateChangeTimeKey", System.currentTimeMillis())
                }
            }
        }
    }

    /** Fills the edit fields from [userContactData]; a null contact leaves them untouched. */
    private fun fillFields(userContactData: UserContactData?) {
        userContactData ?: return
        // Each new contact resets the save state to READY, replacing any earlier LOADING value.
        saveStateField.set(LoadState.READY)
        // postValue works from any thread but applies later on the main thread, so it can land
        // after the field sets below.
        addressChangedState.postValue(false)
        addressDataField.set(userContactData.preferredName)
        residentialDataField.set(userContactData.homePhone)
        stateLoadedField.set(userContactData.workPhone)
        mailingDataField.set(userContactData.mobilePhone)
        loadingField.set(userContactData.preferredContactMethod)
        mailingStateField.set(userContactData.email)
        // A missing address shows as an empty string, not as null.
        submitField.set(userContactData.residentialAddress?.toAddressString() ?: "")
        completedField.set(userContactData.mailingAddress?.toAddressString() ?: "")
        savingField.set(userContactData.mailingAddress)
        errorField.set(userContactData.residentialAddress)
        // The flag is true when the two addresses are equal by equals. Two null addresses also
        // count as equal.
        addressChangedFlag.set(userContactData.mailingAddress == userContactData.residentialAddress)
    }
}
