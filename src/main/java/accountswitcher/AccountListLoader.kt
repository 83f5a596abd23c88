package accountswitcher

import app.benefits.header.LoadState
import app.model.card.AccountItem

/**
 * Loads the list of accounts (members) information for the user.
 */
suspend fun AccountSwitcherViewModel.loadAccountList() {
    loadingState.set(LoadState.LOADING)
    val contactData = userDataRepo.getUserContactData()
    userContactData.set(contactData)
    val pdList = myCoverRepo.getPolicyDetail()?.accessiblePersons
    val pdNames = pdList?.map { person ->
        val item = person.toAccountItem()
        // Only the entry whose contact id matches the loaded contact is marked active.
        item.copy(
            name = person.insuredPerson.firstName,
            isActive = person.insuredPerson.contactId == contactData?.contactId,
        )
    }
    val accounts = arrayListOf<AccountItem>()
    accounts.addAll((pdNames?.toTypedArray() ?: emptyArray()))
    accountItems.set(accounts)

    // A missing value reads as -1, meaning no earlier selection, as does an index past the list;
    // then READY is set here, otherwise selectMember sets the state when its load ends.
    val lastValidIndex = preferences.getInt("selected_member_policy", -1)
    if (lastValidIndex in accounts.indices) {
        selectMember(lastValidIndex)
    } else {
        loadingState.set(LoadState.READY)
    }
}
