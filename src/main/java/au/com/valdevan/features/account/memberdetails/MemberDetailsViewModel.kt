/*
 * Builds the member details list from loaded contact data, feature flags and the stored time of
 * the last address change. Derived ObservableFields list userData, addressList and filterState as
 * dependencies, so they notify and recompute when those fields change. Items gives skeleton rows
 * while Loading, detail rows on Success and an empty list otherwise. User actions leave through
 * callbacks: the personal details row posts a Mode on refreshState and the header calls onRefresh.
 * selectMember and markSelectedAddress change which entry of addressList is marked selected.
 */
package au.com.valdevan.features.account.memberdetails

import android.content.SharedPreferences
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.valdevan.R
import app.priterix.MemberRepository as UserContactDataRepo
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.domain.model.toAddressString
import au.com.valdevan.domain.repositories.MyCoverRepo
import au.com.valdevan.features.account.memberdetails.edit.Mode
import au.com.valdevan.features.memberpicker.AddressItem
import app.priterix.ClaimsRepository
import au.com.valdevan.features.profile.members.address.AddressChangeStore
import app.auth.flow.FeatureFlagStore as FeatureToggles
import app.auth.flow.FeatureFlag.CONTACT_ADDRESS_EDIT
import app.auth.flow.FeatureFlag.CONTACT_EMPTY_FILTERING
import app.auth.flow.FeatureFlag.EDIT_CONTACT_DETAILS
import app.auth.flow.FeatureFlag.SHOW_CONTACT_MEMBER_SWITCH
import app.auth.flow.FeatureFlag.SHOW_CONTACT_PREFERRED_METHOD
import au.com.valdevan.util.LoadState
import app.ui2.launchSafely
import app.ui.SingleEventLiveData as EventLiveData
import app.resource.AndroidResources as AndroidResource

class MemberDetailsViewModel(
    val userDataRepo: UserContactDataRepo,
    private val myCoverRepo: MyCoverRepo,
    private val featureToggles: FeatureToggles,
    private val addressChangeStore: AddressChangeStore,
    private val androidResource: AndroidResource,
    val preferences: SharedPreferences
) : ViewModel() {

    /**
     * Assigned by the fragment; headerItem reads it at build time and falls back to an empty
     * lambda while it is null.
     */
    var onRefresh: (() -> Unit)? = null

    /**
     * Null until the first load starts, which makes items an empty list.
     */
    val filterState = ObservableField<LoadState>()
    val addressList = ObservableField<ArrayList<AddressItem>>()

    private val mutableMode = EventLiveData<Mode>()
    val mode: LiveData<Mode> = mutableMode

    /**
     * Example: with SHOW_CONTACT_MEMBER_SWITCH on and two members this is true; with one member or
     * a null list it is false; with the flag off it is always false.
     */
    private val showContactSwitch = object : ObservableField<Boolean>(addressList) {
        override fun get(): Boolean? {
            return if (!featureToggles(SHOW_CONTACT_MEMBER_SWITCH)) false
            else (addressList.get()?.size ?: 0) > 1
        }
    }

    /**
     * Written by the PersonalDetails row's callback and observed by the fragment, which opens the
     * edit screen for the posted mode.
     */
    val refreshState = EventLiveData<Mode>()

    val userData = ObservableField<UserContactData>()

    /**
     * When addressList is known, the header counts as the current member if the primary item's
     * contactId matches the loaded one. Otherwise it compares remoteId with policyHolderId, where
     * null data gives 0 against 1 and so false.
     */
    val headerItem = object : ObservableField<ClaimsRepository.Header>(userData) {
        override fun get(): ClaimsRepository.Header? {
            val data = userData.get()
            val name = data?.name ?: ""
            val members = addressList.get()
            val isCurrentMember = if (members != null) {
                members.find { item -> item.isPrimary }?.contactId == data?.contactId
            } else {
                (data?.remoteId ?: 0) == (data?.policyHolderId ?: 1)
            }
            return ClaimsRepository.Header(
                name,
                isCurrentMember,
                onRefresh ?: {}
            )
        }
    }
    /**
     * headerItem is read inside but is not a dependency, so header changes reach this list only
     * when userData, addressList, filterState or showContactSwitch notify.
     */
    val items = object : ObservableField<List<ClaimsRepository>>(
        userData,
        addressList,
        filterState,
        showContactSwitch
    ) {
        override fun get(): List<ClaimsRepository>? {
            // Read once per build; the PersonalDetails callback closes over this value, so it
            // posts a mode only if data had loaded when the list was built.
            val data = userData.get()

            return when (filterState.get()) {
                // With no stored change time the default 0 makes the difference equal to the
                // current epoch time, far above 259,200,000 ms (72 hours), so no notice is added.
                LoadState.Success -> ArrayList<ClaimsRepository>().apply {
                    // the state change notice is shown for 3 days after an address change
                    if ((System.currentTimeMillis() - addressChangeStore.preferences.getLong(
                            "addressStateChangeTimeKey",
                            0L
                        )) < 259_200_000L
                    ) add(
                        ClaimsRepository.AddressChangeInfo(
                            androidResource.getString(R.string.edit_address_state_delay_info)
                        )
                    )

                    // The header row appears only when the member switch is shown, so a
                    // single-member account starts at the personal details row.
                    if (showContactSwitch.get() == true) {
                        headerItem.get()?.let {
                            add(it)
                        }
                    }

                    add(
                        ClaimsRepository.PersonalDetails(
                            featureToggles(EDIT_CONTACT_DETAILS),
                            { mode: Mode ->
                                if (data != null) refreshState.value = mode
                            }
                        )
                    )

                    // Without loaded data the Success list holds only the notice, the header and
                    // the personal details row.
                    data?.let {
                        addItemIfVisible(
                            ClaimsRepository.Info(
                                R.string.profile_member_number,
                                data.contactId.orEmpty()
                            )
                        )
                        addItemIfVisible(
                            ClaimsRepository.Info(
                                R.string.profile_mobile_number,
                                data.mobilePhone.orEmpty()
                            )
                        )
                        addItemIfVisible(
                            ClaimsRepository.Info(
                                R.string.profile_home_number,
                                data.homePhone.orEmpty()
                            )
                        )
                        addItemIfVisible(
                            ClaimsRepository.Info(
                                R.string.profile_work_number,
                                data.workPhone.orEmpty()
                            )
                        )
                        addItemIfVisible(
                            ClaimsRepository.Info(
                                R.string.profile_email,
                                data.email
                            )
                        )
                        // A null address becomes an empty string, so with CONTACT_EMPTY_FILTERING
                        // on the row is dropped rather than shown blank.
                        if (featureToggles(CONTACT_ADDRESS_EDIT)) {
                            addItemIfVisible(
                                ClaimsRepository.Info(
                                    R.string.profile_residential_address,
                                    data.residentialAddress?.toAddressString()
                                        .orEmpty()
                                )
                            )
                            addItemIfVisible(
                                ClaimsRepository.Info(
                                    R.string.profile_postal_address,
                                    data.mailingAddress?.toAddressString().orEmpty()
                                )
                            )
                        }
                        // Spacers are added whatever the flags are, so the rows keep the same
                        // spacing around the preferred contact method row.
                        add(ClaimsRepository.Spacer())
                        if (featureToggles(SHOW_CONTACT_PREFERRED_METHOD)) {
                            addItemIfVisible(
                                ClaimsRepository.Info(
                                    R.string.profile_preferred_contact_method,
                                    data.preferredContactMethod
                                )
                            )
                        }
                        add(ClaimsRepository.Spacer())
                    }
                }
                LoadState.Loading -> loadingItems
                else -> emptyList<ClaimsRepository>()
            }
        }
    }

    /**
     * Ten fixed placeholder rows returned as the same list on every Loading read; items reads it
     * only inside get, after construction.
     */
    val loadingItems = listOf(
        ClaimsRepository.Loading(),
        ClaimsRepository.Spacer(),
        ClaimsRepository.Spacer(),
        ClaimsRepository.LoadingInfo(),
        ClaimsRepository.LoadingInfo(),
        ClaimsRepository.LoadingInfo(),
        ClaimsRepository.LoadingInfo(),
        ClaimsRepository.Spacer(),
        ClaimsRepository.LoadingInfo(),
        ClaimsRepository.Spacer()
    )

    /**
     * Sets isSelected in place on each existing item, true only where contactId matches whose,
     * then stores the items in a new ArrayList. Example: for A, B and whose B, A becomes false and
     * B true. A null list becomes an empty list.
     */
    fun markSelectedAddress(whose: AddressItem) {
        addressList.set(arrayListOf<AddressItem>().apply {
            addAll(addressList.get()?.map {
                it.isSelected = it.contactId == whose.contactId
                it
            }?.toTypedArray() ?: arrayOf())
        })
    }

    /**
     * Example: with CONTACT_EMPTY_FILTERING on, a null homePhone becomes "" and is skipped; with
     * the flag off every row is added, including blank ones.
     */
    private fun ArrayList<ClaimsRepository>.addItemIfVisible(info: ClaimsRepository.Info) {
        if (!featureToggles(CONTACT_EMPTY_FILTERING) || info.value.isNotBlank()) {
            add(info)
        }
    }

    /**
     * Index refers to a position in addressList as given by the picker result; nothing happens
     * while the list is null.
     */
    fun selectMember(index: Int) {
        addressList.get()?.get(index)?.let { member ->
            viewModelScope.launchSafely {
                markSelectedAddress(member)
            }
        }
    }
}
