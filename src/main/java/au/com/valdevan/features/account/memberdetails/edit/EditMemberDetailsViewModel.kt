/*
 * Backs a data-bound form for editing a member's phones, email, preferred contact method and
 * residential and mailing addresses. Setting userContactData fills the editable fields through the
 * listener in init. Edits to street, city, state and postcode go through formObserver into
 * whichever address mode selects. editedContactData merges the edited fields with values kept from
 * the loaded record, and editMemberDetailsAsync sends that merge to the repository, then posts
 * contactModeEvent or sets errorMessage and loadState.
 */
package au.com.valdevan.features.account.memberdetails.edit

import androidx.core.content.edit
import androidx.core.util.PatternsCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.benefits.header.LoadState
import app.core.shared.common.api.ApiError
import app.core.shared.common.api.ApiSuccess
import app.ui.SingleEventLiveData as EventLiveData
import app.core.shared.common.observable.listen
import app.resource.AndroidResources as AndroidResource
import app.priterix.MemberRepository as UserContactDataRepo
import app.core.shared.feature.account.member.address.AddressChangeStore
import app.auth.flow.FeatureFlagStore as FeatureToggles
import au.com.valdevan.R
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.domain.model.mapToEditMemberDetailsData
import au.com.valdevan.domain.model.toAddressString
import java.util.Locale

class EditMemberDetailsViewModel(
  val userContactDataRepo: UserContactDataRepo,
  val androidResource: AndroidResource,
  val featureToggles: FeatureToggles,
  val addressChangeStore: AddressChangeStore
) : ViewModel() {

  /**
   * Inputs for one address at a time. state holds a display name such as "Victoria", not the code
   * stored in MailingAddress.
   */
  val street = ObservableField<String>()
  val city = ObservableField<String>()
  val state = ObservableField<String>()
  val postcode = ObservableField<String>()

  /**
   * Only RESIDENTIAL and MAILING do anything; null or any other value makes formObserver and
   * populateFormFromMode skip their work.
   */
  val mode = ObservableField<Mode>()

  val userContactData = ObservableField<UserContactData>()
  val loadState = ObservableField<LoadState>()

  val contactModeEvent = EventLiveData<Pair<UserContactData, Mode?>>()

  val closeEvent = EventLiveData<Nothing>()
  val lastError = ObservableField<String>()
  val errorMessage = ObservableField<String>()
  val spacer = ObservableField<String>(" ")

  val completeEvent = EventLiveData<Nothing>()

  val navigateEvent = EventLiveData<Nothing>()

  val preferredName = ObservableField<String>()
  val homePhone = ObservableField<String>()
  val workPhone = ObservableField<String>()
  val mobilePhone = ObservableField<String>()
  val email = ObservableField<String>()
  val sameAddress = ObservableBoolean(false)
  val loadingEvent = EventLiveData<Nothing>()

  /**
   * Passing loadState as a dependency makes this field notify whenever loadState changes, and
   * get() recomputes from loadState instead of returning a stored value.
   */
  val isLoading: ObservableField<Boolean> = object : ObservableField<Boolean>(loadState) {
    override fun get(): Boolean? = loadState.get() === LoadState.LOADING
  }
  val buttonTextRes: ObservableField<Int> = object : ObservableField<Int>(loadState) {
    override fun get(): Int? =
      if (loadState.get() === LoadState.LOADING) R.string.empty_string else R.string.update_details
  }

  val contactMethods = arrayOf("Email", "Mail")

  val selectedContactMethod = ObservableField<String>()

  /**
   * A null or blank email is invalid even before the pattern is checked, so "   " gives true.
   */
  val emailInvalid: ObservableField<Boolean> = object : ObservableField<Boolean>(email) {
    override fun get(): Boolean? =
      email.get().isNullOrBlank() || email.get()?.let { !PatternsCompat.EMAIL_ADDRESS.matcher(it).matches() } ?: false
  }

  val residentialAddress = ObservableField<MailingAddress>()

  val mailingAddress = ObservableField<MailingAddress>()

  val residentialAddressText: ObservableField<String> = object : ObservableField<String>(residentialAddress) {
    override fun get(): String? = residentialAddress.get()?.toAddressString()
  }

  val mailingAddressText: ObservableField<String> = object : ObservableField<String>(mailingAddress) {
    override fun get(): String? = mailingAddress.get()?.toAddressString()
  }

  /**
   * Chained through mailingAddressText, which depends on mailingAddress, so a new mailing address
   * reaches this field by two notifications.
   */
  val hasMailingAddress: ObservableField<Boolean> = object : ObservableField<Boolean>(mailingAddressText) {
    override fun get(): Boolean? = !mailingAddressText.get().isNullOrBlank()
  }

  val emailNotValidError by lazy {
    androidResource.getString(R.string.email_not_valid_error_message)
  }

  /**
   * Every editable field is a dependency, so bound views get a fresh merge on any edit. get() also
   * clears errorMessage, so any read, including the one in editMemberDetailsAsync, removes a shown
   * error.
   */
  val editedContactData: ObservableField<UserContactData> =
  object : ObservableField<UserContactData>(userContactData, mailingAddress, residentialAddress, selectedContactMethod,
    workPhone, homePhone, mobilePhone, sameAddress, email, preferredName, mode) {
    override fun get(): UserContactData? {
      errorMessage.set(null)
      // Fields the form does not edit (names, ids, salutation, correspondence method) come from
      // the loaded record, or "" when no record is set.
      return UserContactData(
        name          = userContactData.get()?.name ?: "",
        lastName      = userContactData.get()?.lastName ?: "",
        // uses the residential address when both addresses are marked as the same
        mailingAddress    = if (sameAddress.get()) residentialAddress.get() else mailingAddress.get(),
        residentialAddress    = residentialAddress.get(),
        correspondenceMethod    = userContactData.get()?.correspondenceMethod ?: "",
        contactId    = userContactData.get()?.contactId ?: "",
        homePhone     = homePhone.get() ?: "",
        workPhone     = workPhone.get() ?: "",
        mobilePhone   = mobilePhone.get() ?: "",
        salutation    = userContactData.get()?.salutation ?: "",
        email         = email.get() ?: "",
        remoteId      = userContactData.get()?.remoteId ?: "",
        preferredContactMethod = selectedContactMethod.get() ?: "",
        policyHolderId= userContactData.get()?.policyHolderId ?: "",
        healthPolicyId= userContactData.get()?.healthPolicyId ?: "",
        preferredName = preferredName.get() ?: "")
    }
  }

  /**
   * The form shows names while addresses store codes: populateFormFromMode maps code to name, and
   * formObserver maps name back to code.
   */
  val stateNames = mapOf(
    Pair("QLD", "Queensland"),
    Pair("NSW", "New South Wales"),
    Pair("VIC", "Victoria"),
    Pair("SA", "South Australia"),
    Pair("WA", "Western Australia"),
    Pair("TAS", "Tasmania"),
    Pair("ACT", "Australian Capital Territory"),
    Pair("NT", "Northern Territory"))

    val stateNameList = stateNames.values.toTypedArray()

    /**
     * True when either working address differs by equality from the loaded record. It reads
     * mailingAddress directly, not the sameAddress choice used in editedContactData.
     */
    val addressesChanged: ObservableField<Boolean> =
    object : ObservableField<Boolean>(mailingAddress, residentialAddress, userContactData) {
    override fun get(): Boolean? =
      mailingAddress.get() != userContactData.get()?.mailingAddress
      || residentialAddress.get() != userContactData.get()?.residentialAddress
  }

    private val formObserver = object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
      // Rebuilt from all four fields on a change to any one. State is looked up by value: "New
      // South Wales" gives "NSW", and a name not in stateNames gives "".
      val address = MailingAddress(
        street = street.get() ?: "",
        city = city.get() ?: "",
        state = state.get()?.let { selected -> stateNames.entries.find { it.value == selected }?.key ?: "" } ?: "",
        postcode = postcode.get() ?: ""
      )
      when (mode.get()) {
        Mode.RESIDENTIAL -> residentialAddress.set(address)
        Mode.MAILING -> mailingAddress.set(address)
        else -> Unit
      }
    }
  }

    val residentialAddressLabel = ObservableField<String>()
    val mailingAddressLabel = ObservableField<String>()

    private val mutableSaveEnabled = MutableLiveData<Boolean>()
    val saveEnabled: LiveData<Boolean> = mutableSaveEnabled

    init {
        val formObservers: Array<out ObservableField<String>> = arrayOf(
        street,
        city,
        state,
        postcode
        )
        // Registered once in init, so formObserver stays attached for the whole life of the view
        // model.
        formObservers.forEach { it.addOnPropertyChangedCallback(formObserver) }

        // Each non-null record resets the form to its values. A null value, as set briefly by
        // refresh, is ignored.
        userContactData.listen { user ->
            user?.also {
                loadState.set(LoadState.READY)
                errorMessage.set(null)
                preferredName.set(it.preferredName)
                homePhone.set(it.homePhone)
                workPhone.set(it.workPhone)
                mobilePhone.set(it.mobilePhone)
                selectedContactMethod.set(it.preferredContactMethod)
                email.set(it.email)

                // Labels keep the loaded text, while residentialAddressText and mailingAddressText
                // follow edits.
                residentialAddressLabel.set(it.residentialAddress?.toAddressString() ?: "")
                mailingAddressLabel.set(it.mailingAddress?.toAddressString() ?: "")

                mailingAddress.set(it.mailingAddress)
                residentialAddress.set(it.residentialAddress)

                // Starts true only when both addresses are equal, including when both are null.
                sameAddress.set(it.mailingAddress == it.residentialAddress)
            }
        }
    }

    /**
     * ObservableField.set does not notify when it gets the value it already holds. Setting null
     * first makes the second set fire the listener, which throws away edits and reloads from the
     * record.
     */
    fun refresh() {
        val user = userContactData.get()
        userContactData.set(null)
        userContactData.set(user)
        // Must run after the reload so the four form fields show the restored address for the
        // current mode.
        populateFormFromMode()
        lastError.set(null)
        errorMessage.set(null)
    }

    /**
     * Each set fires formObserver, so the address is rewritten four times with a mix of new and
     * old field values until the last set. An unknown state code gives null from stateNames, which
     * formObserver stores as "".
     */
    fun populateFormFromMode() {
        when (mode.get()) {
            Mode.RESIDENTIAL -> residentialAddress.get()?.also {
                street.set(it.street)
                city.set(it.city)
                state.set(stateNames[it.state])
                postcode.set(it.postcode)
            }
            Mode.MAILING -> mailingAddress.get()?.also {
                street.set(it.street)
                city.set(it.city)
                state.set(stateNames[it.state])
                postcode.set(it.postcode)
            }
            else -> Unit
        }
    }

    /**
     * Returns at once if no merge can be built. Setting loadingEvent.value calls
     * LiveData.setValue, so this must run on the main thread.
     */
    suspend fun editMemberDetailsAsync() {
        val userData = editedContactData.get() ?: return

        loadingEvent.value = null

        // LOADING switches isLoading to true and buttonTextRes to the empty string.
        loadState.set(LoadState.LOADING)
        errorMessage.set(null)

      val apiModel = userData.mapToEditMemberDetailsData()

      val result = userContactDataRepo.editMemberDetails(apiModel)

      when (result) {
        is ApiSuccess -> {
          // postValue hands the saved data and the current mode to observers on the main thread.
          contactModeEvent.postValue(Pair(userData, mode.get()))

          val previousAddress = userContactData.get()
          // State codes are compared without regard to case, so "nsw" against "NSW" counts as no
          // change, while "NSW" to "VIC" in either address records the time.
          if (userData.mailingAddress?.state?.lowercase(Locale.getDefault())
            != previousAddress?.mailingAddress?.state?.lowercase(Locale.getDefault()) ||
            userData.residentialAddress?.state?.lowercase(Locale.getDefault())
            != previousAddress?.residentialAddress?.state?.lowercase(Locale.getDefault())) {
            // Save state change time
            val changeTime = System.currentTimeMillis()
            // commit = true writes the preference synchronously before the function returns.
            addressChangeStore.preferences.edit(commit = true) {
              putLong("addressStateChangeTimeKey", changeTime)
            }
          }
        }
        is ApiError -> {
          // The cast expects the error to be a String or null. Null falls back to the default
          // message.
          errorMessage.set(result.error as String? ?: androidResource.getString(R.string.edit_member_default_error))
            loadState.set(LoadState.ERROR)
        }
        else -> {
          // Any other result type gets the default message and the ERROR state.
          errorMessage.set(androidResource.getString(R.string.edit_member_default_error))
            loadState.set(LoadState.ERROR)
        }
      }
    }
}
