package accountswitcher

import android.content.SharedPreferences
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.flow.FeatureFlagStore
import app.benefits.header.DeferredCall
import app.benefits.header.LoadState
import app.config.AccountIdResolver
import app.priterix.MemberRepository
import app.priterix.PolicyRepository
import app.model.card.AccountItem
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.UserContactData
import kotlinx.coroutines.launch

/**
 * View model for the account switcher UI.
 */
class AccountSwitcherViewModel internal constructor(
    val userDataRepo: MemberRepository,
    val myCoverRepo: PolicyRepository,
    val featureToggles: FeatureFlagStore,
    val preferences: SharedPreferences,
    val userDataProvider: AccountIdResolver,
) : ViewModel() {

    /** Invoked when the account switcher is tapped; a no-op is used while unset */
    internal var loadJob: DeferredCall? = null

    /** Load state of the account switcher data */
    @JvmField val loadingState = ObservableField<LoadState>()

    /**
     * This block runs in declaration order, after loadingState exists and before accountItems and
     * the fields below it are initialised.
     */
    init {
        ErrorStateValidator(this, arrayOf<Observable>(loadingState), 0)
        ErrorStateValidator(this, arrayOf<Observable>(loadingState), 1)
    }

    /** The accounts the user can switch between */
    val accountItems = ObservableField<ArrayList<AccountItem>>()

    /** When a member/account item is selected */
    val selectedContactEvent = SingleEventLiveData<Boolean>()

    /** Determine whether the AccountSwitcher UI is shown or hidden */
    val hasMultipleMembers = bindShowAccountSwitcher(accountItems)

    /** The details of the contact */
    val userContactData: ObservableField<UserContactData> = ObservableField()

    /** Configuration of AccountSwitcher UI */
    val accountSwitcher = bindAccountSwitcher2(userContactData)

    /** Clear selected member selection event */
    val clearSelectionEvent: SingleEventLiveData<Nothing?> = SingleEventLiveData()

    /** Loads the member at [index] and marks it as the selected one */
    fun selectMember(index: Int) {
        // A null list or null item does nothing, and the loading state is left unchanged.
        accountItems.get()?.getOrNull(index)?.let { item ->
            viewModelScope.launch {
                loadingState.set(LoadState.LOADING)
                // Any exception from the load or the marking sets ERROR; userContactData keeps its
                // previous value if the load throws.
                try {
                    userContactData.set(userDataRepo.loadUserContactData(item.accountId))
                    markSelectedMember(item)
                    loadingState.set(LoadState.READY)
                } catch (e: Exception) {
                    loadingState.set(LoadState.ERROR)
                }
            }
        }
    }

    /**
     * Items are updated in place, then a new list is set because ObservableField only notifies
     * when the stored reference changes.
     */
    private fun markSelectedMember(item: AccountItem) {
        val updatedList = arrayListOf<AccountItem>()
        accountItems.get()?.forEach {
            // Every item with a different account id is set inactive, so only matching items stay
            // active.
            it.isActive = it.accountId == item.accountId
            updatedList.add(it)
        }
        accountItems.set(updatedList)
    }
}
