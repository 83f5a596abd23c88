/*
 * Clears the menu to an empty list whenever the auth-state signal emits, ignoring its Unit value.
 */
package au.com.valdevan.features.account

import app.account.menu.SettingsEntry as AccountItem

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class AuthStateObserver(private val mlve: MediatorLiveData<List<AccountItem>>) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        mlve.value = emptyList()
    }
}
