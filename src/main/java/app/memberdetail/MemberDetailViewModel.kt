/*
 * Holds the member-detail screen state and drives it. Construction reads the feature flags and the
 * recent-address-change warning, refresh loads the accounts, and picking an account by index or id
 * fetches that contact and turns it into labelled detail rows. Edit results reload the edited
 * contact and raise a one-shot update event, which the UI consumes through onAccountSwitchEvent.
 * The chosen index is saved in SharedPreferences under "selected_member_policy". selectAccount
 * expects data that refresh has already loaded, so onScreenOpened or refresh must run first.
 */
package app.memberdetail

import android.content.SharedPreferences
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.os.BundleCompat
import au.com.valdevan.common.composable.AccountSwitcherItem
import au.com.valdevan.features.memberdetail.ui.editdetail.EditMemberDetailActivity
import androidx.lifecycle.viewModelScope
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.domain.model.alert.AlertType
import au.com.valdevan.domain.model.toAddressString
import au.com.valdevan.features.memberdetail.R
import app.ui2.launchCatching
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.priterix.MemberRepository
import app.priterix.PolicyRepository
import app.resource.AndroidResources
import app.member.AddressChangeStore
import app.config.AccountIdResolver
import app.navigation2.StateViewModel

class MemberDetailViewModel(
    val userDataRepository: MemberRepository,
    val myCoverRepository: PolicyRepository,
    val featureToggles: FeatureFlagStore,
    private val addressChangeStore: AddressChangeStore,
    val androidResource: AndroidResources,
    private val userDataProvider: AccountIdResolver,
    val preferences: SharedPreferences,
) : StateViewModel<MemberDetailState>(MemberDetailState(false, null, false, false, null, false, null, null, null, null)) {

    /**
     * The flags are read only once, at construction, so changing them later does not alter a
     * screen that is already open.
     */
    init {
        setState {
            copy(
                switcherEnabled = featureToggles.isEnabled(FeatureFlag.SHOW_CONTACT_MEMBER_SWITCH),
                editEnabled = featureToggles.isEnabled(FeatureFlag.EDIT_CONTACT_DETAILS),
                message = AlertMessage(
                    androidResource.getString(R.string.alert_address_warning),
                    AlertType.Info
                )
                    .takeIf {
                        // The address warning stays for three days after an address change
                        System.currentTimeMillis() - addressChangeStore.sharedPreferences.getLong("addressStateChangeTimeKey", 0L) < 259_200_000L
                    }
            )
        }
    }

    /**
     * Loading is switched on before the launch so the spinner appears at once. A failure turns
     * loading off and flags the error, while success only clears the error flag.
     */
    fun refresh() {
        setState {
            copy(isLoading = true)
        }
        viewModelScope.launchCatching(
            onError = {
                setState { copy(isLoading = false, showError = true) }
            }
        ) {
            // Sets the accounts and selects the saved member (loadAccounts)
            loadAccounts()
            setState { copy(showError = false) }
        }
    }

    /**
     * The index is saved first, even one that matches no account, and then the account at that
     * index is picked. An out-of-range index, such as the -1 from an unknown id, leaves
     * selectedAccount null and loads nothing.
     */
    fun selectMemberPolicy(policyHolderIndex: Int) {
        val preferencesEditor = preferences.edit()
        preferencesEditor.putInt("selected_member_policy", policyHolderIndex)
        preferencesEditor.apply()

        setState { copy(selectedAccount = data?.accounts?.getOrNull(policyHolderIndex)) }
        if (state.value.selectedAccount != null) {
            val selectedId = state.value.selectedAccount!!.id
            // Picking the contact already on screen does nothing, which avoids a reload. For
            // example, selecting "A" while the section shows contact "A" stops here.
            if (selectedId != state.value.section?.currentContact?.contactId) {
                viewModelScope.launchCatching(
                    onError = {
                        setState { copy(isLoading = false, showError = true) }
                    }
                ) {
                    setState { copy(isLoading = true) }
                    val accountId = state.value.selectedAccount!!.id
                    // A null contact throws here rather than producing an empty section.
                    val userContactData = requireNotNull(userDataRepository.loadUserContactData(accountId))
                    setState { copy(isLoading = false, section = buildContactDetails(userContactData)) }
                }
            }
        }
    }

    /**
     * Requires data to be loaded, since the !! throws otherwise. It maps the id to its position in
     * accounts, and selectMemberPolicy then saves and uses that position.
     */
    fun selectAccount(id: String) {
        val memberData = state.value.data!!
        val index = memberData.accounts.indexOfFirst { it.id == id }
        selectMemberPolicy(index)
    }

    /**
     * The reload runs in the launched block, while the message and update event below are set
     * straight away. The UI can therefore see the event before the new section arrives.
     */
    fun onContactEdited(contactId: String) {
        viewModelScope.launchCatching {
            val userContactData = userDataRepository.loadUserContactData(contactId)
            // Editing the signed-in member's own contact also refreshes their user data
            if (userDataProvider.resolveAccountId() == contactId) {
                userDataRepository.fetchUserContactData()
            }
            // The null check comes after the optional user-data fetch, so that fetch still runs
            // for the signed-in member even when the contact lookup returned null.
            requireNotNull(userContactData)
            setState { copy(isLoading = false, section = buildContactDetails(userContactData)) }
        }
        setState {
            copy(
                message = AlertMessage(
                    androidResource.getString(R.string.alert_address_warning),
                    AlertType.Info
                )
                    .takeIf {
                        // For example, a change stored two days ago gives a gap of about
                        // 172,800,000 ms, which is under the limit, so the warning shows. With no
                        // stored time, the default 0 makes the gap the whole epoch time, and the
                        // message is null.
                        System.currentTimeMillis() - addressChangeStore.sharedPreferences.getLong("addressStateChangeTimeKey", 0L) < 259_200_000L
                    },
                event = ContactUpdatedEvent
            )
        }
    }

    /**
     * Rows follow a fixed order: ID, mobile, home, work, email, residential, mailing, then
     * preferred contact. Each empty or null field is left out, so a contact with only an ID and an
     * email yields two rows.
     */
    fun buildContactDetails(
        userContactData: UserContactData,
    ): ContactSection {
        return ContactSection(
            currentContact = Contact(
                userContactData.remoteId,
                userContactData.policyHolderId,
                userContactData.contactId
            ),
            items = buildList {
                if (userContactData.contactId.isNotEmpty()) {
                    add(
                        DetailItem(
                            title = androidResource.getString(R.string.fragment_member_detail_label_id),
                            value = userContactData.contactId
                        )
                    )
                }
                if (!userContactData.mobilePhone.isNullOrEmpty()) {
                    add(
                        DetailItem(
                            title = androidResource.getString(R.string.fragment_member_detail_label_mobile),
                            value = userContactData.mobilePhone
                        )
                    )
                }
                if (!userContactData.homePhone.isNullOrEmpty()) {
                    add(
                        DetailItem(
                            title = androidResource.getString(R.string.fragment_member_detail_label_home),
                            value = userContactData.homePhone
                        )
                    )
                }
                if (!userContactData.workPhone.isNullOrEmpty()) {
                    add(
                        DetailItem(
                            title = androidResource.getString(R.string.fragment_member_detail_label_work),
                            value = userContactData.workPhone
                        )
                    )
                }
                if (userContactData.email.isNotEmpty()) {
                    add(
                        DetailItem(
                            title = androidResource.getString(R.string.fragment_member_detail_label_email),
                            value = userContactData.email
                        )
                    )
                }
                userContactData.residentialAddress?.let {
                    add(
                        DetailItem(
                            androidResource.getString(R.string.fragment_member_detail_label_residential),
                            it.toAddressString()
                        )
                    )
                }
                userContactData.mailingAddress?.let {
                    add(
                        DetailItem(
                            title = androidResource.getString(R.string.fragment_member_detail_label_mailing),
                            value = it.toAddressString()
                        )
                    )
                }
                if (userContactData.preferredContactMethod.isNotEmpty()) {
                    add(
                        DetailItem(
                            androidResource.getString(R.string.fragment_member_detail_label_preferred_contact),
                            userContactData.preferredContactMethod
                        )
                    )
                }
            }
        )
    }

    /** The account switcher sheet opens and closes through the state. */
    fun showAccountSwitcher() = setState { copy(showAccountSwitcher = true) }

    fun onHideAccountSwitcher() = setState { copy(showAccountSwitcher = false) }

    /** A switcher pick closes the sheet and shows that account's contact. */
    fun onAccountSelected(item: AccountSwitcherItem) {
        onHideAccountSwitcher()
        selectAccount(item.id)
    }

    /** The details load when the screen first opens without data. */
    fun onScreenOpened(state: MemberDetailState) {
        // Checks the state the caller passes in, not the view model's current state, so a screen
        // that already has data does not reload.
        if (state.data == null) refresh()
    }

    /** The edit screen's intent for the selected account; null while none is selected. */
    fun editDetailsIntent(context: Context): Intent? {
        // If either the selected account or the data is missing, the result is null, so callers
        // must handle having no intent.
        val account = state.value.selectedAccount ?: return null
        val data = state.value.data ?: return null
        return Intent(context, EditMemberDetailActivity::class.java)
            .putExtra("isHolder", data.userContactData.contactId == data.policyHolderId)
            .putExtra("contactData", data.userContactData)
            .putExtra("role", account.role)
    }

    /** The edit screen's result: an OK with its "contactData" extra reloads that contact. */
    fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // BundleCompat reads the parcel in a way that works across API levels. Any missing step
        // returns without a reload.
        val contactData = result.data?.extras?.let {
            BundleCompat.getParcelable(it, "contactData", UserContactData::class.java)
        } ?: return
        onContactEdited(contactData.contactId)
    }

    /** An update event shows its message once (through [showMessage]), then is cleared. */
    fun onAccountSwitchEvent(event: ComponentProvider?, showMessage: (Boolean) -> Unit) {
        if (event == null) return
        // Only ContactUpdatedEvent passes true, and any other event passes false. Clearing the
        // event afterwards means the message appears once per event rather than on every
        // recomposition.
        showMessage(event == ContactUpdatedEvent)
        setState { copy(event = null) }
    }
}
