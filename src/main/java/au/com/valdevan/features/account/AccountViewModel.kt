/*
 * Holds the account screen state. A Bundle of feature flags and metadata and an auth-state signal
 * both feed one MediatorLiveData through two observers. Whichever emitted last decides menuItems,
 * and an auth signal clears the list.
 */
package au.com.valdevan.features.account

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.LiveData

import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ActiveAuthentication

import app.common.core.features.account.AccountItem
import app.auth.flow.FeatureFlagStore as FeatureToggles
import app.benefits.header.LoadState
import app.common.core.data.repository.AccountRepository
import app.priterix.MemberRepository as UserContactDataRepo

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AccountViewModel(
    private val userDataRepo: UserContactDataRepo,
    private val accountRepo: AccountRepository,
    val sharedPreferences: SharedPreferences,
    private val featureToggles: FeatureToggles,
    private val app: Application,
    private val authentication: ActiveAuthentication
) : ViewModel() {

    private val authStateLiveData = MutableLiveData<Unit>()

    internal lateinit var actions: Array<Action>

    /**
     * Field order matters because AccountMenuObserver destructures it by position.
     */
    data class Bundle(
        val paymentsEnabled: Boolean,
        val isMultiIdentity: Boolean,
        val ralteFenEnabled: Boolean,
        val lockupMode: AccountItem.LockupMode,
        val cardEnabled: Boolean,
        val feedbackFormId: String?,
        val appMetaData: String
    )

    private val uiState = MutableLiveData<Bundle>()
    /**
     * MediatorLiveData observes its sources only while menuItems has an active observer.
     */
    private val mergedMenuItems = MediatorLiveData<List<AccountItem>>().also {
        // this is passed during construction, but the observer only stores it, and
        // sharedPreferences is already set as a constructor property.
        it.addSource(uiState, AccountMenuObserver(it, this))
        it.addSource(authStateLiveData, AuthStateObserver(it))
    }
    val menuItems: LiveData<List<AccountItem>> = mergedMenuItems

    internal suspend fun getLockupMode(): AccountItem.LockupMode {
        val pref = sharedPreferences
        // Lockup applies only when a non-empty token exists, fast login was asked for, and either
        // biometrics are on or a non-blank PIN is saved. For example, a present token with fast
        // login asked, biometrics off and pinCode "  " gives Logout.
        return if (authentication.auth.getCurrentToken().isNullOrEmpty() == false && pref.getBoolean("didAskForFastLogin", false)) {
            if (pref.getBoolean("isBiometricsOn", false)) {
                AccountItem.LockupMode.Lockup
            } else if (pref.getString("pinCode", null).isNullOrBlank() == false) {
                AccountItem.LockupMode.Lockup
            } else AccountItem.LockupMode.Logout
        } else AccountItem.LockupMode.Logout
    }

    internal val status: MutableLiveData<LoadState> by lazy { MutableLiveData<LoadState>() }
}
