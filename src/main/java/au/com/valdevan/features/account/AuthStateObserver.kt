package au.com.valdevan.features.account

import app.common.core.features.account.AccountItem

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class AuthStateObserver(private val mlve: MediatorLiveData<List<AccountItem>>) : Observer<Unit> {
    /**
     * Any auth change clears the menu to an empty list. It is rebuilt only on the next uiState
     * emission.
     */
    override fun onChanged(t: Unit?) {
        mlve.value = emptyList()
    }
}
