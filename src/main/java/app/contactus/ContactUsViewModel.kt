/*
 * Backs the contact-us screen. loadContacts fills the action rows and drives a LoadState, from
 * which loading, ready and error flags are derived. actionHandler must be assigned before
 * loadContacts or a toll-free click, because both the built rows and onTollFreeClicked call into
 * it.
 */
package app.contactus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.benefits.header.LoadState
import app.contact.ContactUsLoader
import app.model.card.ActionListItem
import app.ui.ErrorLayoutCopy
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.contactus.ui.ContactUsFragment

import androidx.lifecycle.viewModelScope
import app.ui2.launchWithErrorHandler

class ContactUsViewModel(
    val repository: ContactUsLoader,
) : ViewModel() {

    lateinit var actionHandler: ContactUsFragment

    val mutableActions = MutableLiveData<List<ActionListItem>>()
    /**
     * Read-only view over mutableActions, which LoadContactActions writes.
     */
    @JvmField val actions: LiveData<List<ActionListItem>> = mutableActions

    val state = MutableLiveData<LoadState>()

    /**
     * Each flag is true only for its matching state, and stays unset until state is first given a
     * value.
     */
    @JvmField val isLoading = state.map { it == LoadState.LOADING }
    @JvmField val isReady = state.map { it == LoadState.READY }
    @JvmField val isError = state.map { it == LoadState.ERROR }

    @JvmField val tracker = ErrorLayoutCopy()

    /** The toll-free row: runs the first call action of the loaded contact rows. */
    fun onTollFreeClicked() {
        // Does nothing when no rows are loaded or when none carries a CALL action. Rows without an
        // action are skipped.
        actions.value?.mapNotNull { it.action }
            ?.firstOrNull { it.actionType == Action.ActionType.CALL.apiValue }
            ?.let { actionHandler.handleAction(it) }
    }

    /** Loads the contact rows; a failure goes to ContactUsErrorCoroutine (ERROR state). */
    fun loadContacts() {
        viewModelScope.launchWithErrorHandler(ContactUsErrorCoroutine(this, null)) { LoadContactActions(this)() }
    }
}
