/*
 * Turns a policy result placed in policyResult into a selectable list of insured persons grouped
 * under policy headers. It also tracks the chosen contact and decides whether Next can be pressed.
 * items and canProceed are MediatorLiveData that rebuild from the current values of all their
 * sources whenever any one of them changes. As a result, the list, the selection and the
 * processing flag stay in step. handleNextBtnError ends processing and reacts by mode: in login it
 * raises an error event; in switch it restores the starting identity and shows an error.
 */
package au.com.valdevan.features.authentication

import androidx.lifecycle.LiveData
import app.ui.SingleEventLiveData as EventLiveData
import app.core.base.common.data.RepoResult
import app.core.base.common.isTrue
import app.core.base.domain.repository.AppRepository
import app.core.base.domain.repository.UserContactDataRepo
import app.core.base.features.identity.SelectorMode
import au.com.valdevan.R
import au.com.valdevan.common.network.NetworkError
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.domain.model.MultiIdentityPolicyResponse
import java.lang.ref.WeakReference
import q.o.a.h
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel for the multi identity select screen.
 *
 * Lists the insured persons of each policy and lets the user select one of them.
 */

class MultiIdentitySelectViewModel(private val userContactDataRepo: UserContactDataRepo, private val authentication: Authentication, val appRepo: AppRepository) : ViewModel() {

    private var isNextPending: Boolean = false

    val mode = MutableLiveData<SelectorMode>() // LOGIN or SWITCH
    val nextButtonText = h(mode) { if (it == SelectorMode.Switch ) R.string.switch_policy else R.string.next }
    val isNotSwitchMode = h(mode) { it != SelectorMode.Switch }

    val policyResult = MutableLiveData<RepoResult<MultiIdentityPolicyResponse, NetworkError>?>(null)

    /**
     * This source sets a value only when the result is a Success and mode is already Switch when
     * the result arrives. A mode set later does not trigger preselection.
     */
    val selectedContact: MediatorLiveData<String> = MediatorLiveData<String>().also { mediator ->
        mediator.addSource(policyResult) { result ->
            if (result is RepoResult.Success && mode.value == SelectorMode.Switch) {
                val selectedId = authentication.selectedMultiIdentity()
                val policies = result.value.data?.policies
                // In switch mode, preselect the current identity when exactly one insured person
                // across all policies has its contact ID.
                if (selectedId != null && policies != null) {
                    // Flattens every policy's insured persons into one list, so a contact listed
                    // under two policies counts twice and blocks preselection.
                    policies.fold(mutableListOf<MultiIdentityPolicyResponse.InsuredPerson>()) { a, b ->
                        a.addAll(b.insuredPersons)
                        a
                    }.filter { it.contactId == selectedId }
                    .takeIf { id -> id.size == 1 }
                    ?.run { mediator.setValue(selectedId) }
                }
            }
        }
    }

    /**
     * Captured at construction; handleNextBtnError writes this value back in switch mode.
     */
    var selectedMultiIdentity = authentication.selectedMultiIdentity()

    private val eventsSource = EventLiveData<Event>()
    val events = eventsSource as LiveData<Event>

    private val isProcessing = MutableLiveData<Boolean>()
    val processingState = isProcessing as LiveData<Boolean>

    @Suppress("Unused")
    inner class Anchor

    // Weakly held object bound to this view model instance.
    val anchorRef = WeakReference(Anchor())

    private companion object {
        // Example: contact "C1" with processing false gives true, while a blank or null contact
        // gives false.
        fun isNextEnabled(model: MultiIdentitySelectViewModel, s: String?, b: Boolean?) =
            !b.isTrue() && !s.isNullOrBlank()

        // Emits, per policy, one Header followed by one Policy row for each insured person.
        // isLastPersonInSection marks that policy's final person, and rows are disabled while
        // processing. Any result other than Success, including null, gives an empty list.
        fun buildItems(model: MultiIdentitySelectViewModel, result: RepoResult<MultiIdentityPolicyResponse, NetworkError>?, selectedContact: String?, isProcessing: Boolean?) =
            if (result is RepoResult.Success) {
                mutableListOf<MultiIdentitySelectViewModel.ListItem>().also { list ->
                    result.value.data?.policies.orEmpty().forEach { policy ->
                        list.add(MultiIdentitySelectViewModel.ListItem.Header(policy.friendlyProductsName, policy.isSuspended))
                        policy.insuredPersons.forEachIndexed { index, member ->
                            list.add(MultiIdentitySelectViewModel.ListItem.Policy(
                                    "${member.firstName} ${member.lastName}",
                                    member.relationship,
                                    member.contactId,
                                    member.contactId == selectedContact,
                                    index == policy.insuredPersons.lastIndex,
                                    !isProcessing.isTrue()
                            ))
                        }
                    }
                }
            } else {
                emptyList()
            }
    }

    val items  = MediatorLiveData<List<ListItem>>().apply {
        // Each source passes its own new value and reads the others' current values, so any single
        // change rebuilds the whole list.
        addSource(policyResult)     { setValue(buildItems(this@MultiIdentitySelectViewModel, it, selectedContact.value, isProcessing.value)) }
        addSource(selectedContact)  { setValue(buildItems(this@MultiIdentitySelectViewModel, policyResult.value, it, isProcessing.value)) }
        addSource(isProcessing)     { setValue(buildItems(this@MultiIdentitySelectViewModel, policyResult.value, selectedContact.value, it)) }
    }

    val canProceed   = MediatorLiveData<Boolean>().apply {
        // processingState is the same object as isProcessing, viewed as read-only.
        addSource(selectedContact) { setValue(isNextEnabled(this@MultiIdentitySelectViewModel, it, processingState.value)) }
        addSource(processingState) { setValue(isNextEnabled(this@MultiIdentitySelectViewModel, selectedContact.value, it)) }
    }
    val showError = MutableLiveData(false)
    val errorState = showError as LiveData<Boolean>
    var pendingCount: Int = 0

    sealed class Event {
        object BackEvent: Event()

        object NextEvent: Event()

        object ShowErrorEvent: Event()

        object ClearEvent: Event()

        data class Login(val identityCount: Int, val tokenVersion: Int, val mode: SelectorMode): Event()

        object CloseEvent: Event()

        data class TrackIdentityCount(val identityCount: Int, val tokenVersion: Int): Event()
    }


    sealed class ListItem {
        data class Header(val title: String, val isSuspended: Boolean): ListItem()
        data class Policy(val name: String, val relationship: String, val contactId: String, val isSelected: Boolean, val isLastPersonInSection: Boolean, val enabled: Boolean): ListItem()
    }

    val isNotError = h(errorState) { !it }
    val isSwitchModeLive: LiveData<Boolean> = h(mode) { it == SelectorMode.Switch }
    val isLoginModeLive: LiveData<Boolean> = h(mode) { it == SelectorMode.Login }

    /**
     * Handle errors for next btn pressed
     */
    suspend fun handleNextBtnError() {
        // A null mode takes the else branch: no event or error flag, but processing is still
        // cleared below.
        when(mode.value) {
            SelectorMode.Login -> { eventsSource.l(Event.ShowErrorEvent) }
            SelectorMode.Switch -> {
                // Restores the identity held when the screen opened and refetches contact data
                // before flagging the error. This is skipped when no identity was selected.
                selectedMultiIdentity?.let {
                    authentication.updateSelectedMultiIdentity(it)
                    userContactDataRepo.fetchUserContactData()
                }
                showError.postValue(true)
            }
            else -> {}
        }
        // Runs after every branch, so the list rows and Next are re-enabled whatever the mode.
        isProcessing.postValue(false)
    }
}
