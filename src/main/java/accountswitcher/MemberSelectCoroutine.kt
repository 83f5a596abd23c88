package accountswitcher

import au.com.valdevan.domain.model.UserContactData
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the given contact the selected one, reloads its data and notifies about the selection.
 */
internal suspend fun AccountSwitcherViewModel.selectMember(selectedPair: Pair<UserContactData?, Boolean>) {
    this@selectMember.userContactData.set(selectedPair.first)
    // Without a contact or contact id the function stops here and no selection events fire.
    val userDetails = userContactData.get() ?: return
    val contactId = userDetails.contactId ?: return
    userDataRepo.loadUserContactDataForId(contactId)
    val selectedMemberId = userDataProvider.resolveAccountId()
    // The extra fetch runs only when the resolved account is the selected contact.
    if (selectedMemberId == userContactData.get()?.contactId) {
        userDataRepo.fetchUserContactData()
    }
    selectedContactEvent.value = selectedPair.second
    clearSelectionEvent.postValue(null)
}

/**
 * The coroutine that OrderNewCardFragmentCallback kind 3 launches in the view model's scope: it
 * runs [selectMember] with the picked pair. The pair's second value goes on as selectMember's
 * Boolean, unchecked (the callback casts its argument to a pair with a String second).
 */
@Suppress("UNCHECKED_CAST")
internal fun MemberSelectCoroutine(
    viewModel: AccountSwitcherViewModel,
    selectedPair: Pair<UserContactData?, *>,
): suspend CoroutineScope.() -> Unit = {
    viewModel.selectMember(selectedPair as Pair<UserContactData?, Boolean>)
}
