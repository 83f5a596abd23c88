/*
 * Drives the benefits screen. Accounts are kept in a private list, and one of them is marked
 * selected. The item list LiveData is set to placeholders while coroutines launched on
 * viewModelScope refresh data or load the chosen account's details. Both loaders receive the view
 * model itself, so they work on its state.
 */
package au.com.valdevan.features.benefits

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.priterix.AppDataManager as AppRepository
import app.priterix.MemberRepository as UserContactDataRepo
import app.shared.core.features.benefits.Account
import app.shared.core.features.benefits.BenefitItems
import app.ui2.CoroutineLauncher
import app.benefits.header.LoadState
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.repositories.MyCoverRepo

class BenefitsViewModel(
    val repo: MyCoverRepo,
    val userDataRepo: UserContactDataRepo,
    val appRepo: AppRepository,
    val preferences: SharedPreferences
) : ViewModel() {

    val loadingItem = BenefitItems.Loading()
    val emptyItem = BenefitItems.Empty()
    val waitingHeaderItem = BenefitItems.WaitingHeader(R.string.waiting_header)

    /**
     * Created already holding READY on first access.
     */
    private val stateLiveData by lazy { MutableLiveData<LoadState>().apply { value = LoadState.READY } }
    private val accounts = arrayListOf<Account>()
    private val accountsLiveData by lazy { MutableLiveData<ArrayList<Account>>() }
    private val actionsLiveData by lazy { MutableLiveData<Action>() }
    private val itemsLiveData by lazy { MutableLiveData<List<Any>>() }
    var selectedAccount: Account? = null

    fun refresh(cache: Boolean = true) {
        CoroutineLauncher.launch(viewModelScope) { refreshBenefits(this@BenefitsViewModel, cache) }
    }

    fun getItems(): MutableLiveData<List<Any>> = itemsLiveData

    fun selectAccount(position: Int): String? {
        // Throws IndexOutOfBoundsException when position is outside the accounts list, for example
        // 3 with three accounts.
        val account = accounts[position]
        // Matches by id, so every account sharing the chosen id is flagged and all others are
        // cleared.
        accounts.forEach { it.selected = account.id == it.id }
        selectedAccount = account
        // Shows the chosen account header followed by four loading rows until details arrive.
        getItems().value = listOf(
            BenefitItems.Account(selectedAccount!!),
            loadingItem,
            loadingItem,
            loadingItem,
            loadingItem
        )

        CoroutineLauncher.launch(viewModelScope) { loadBenefitDetails(this@BenefitsViewModel) }
        return account.id
    }
}
