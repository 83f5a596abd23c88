/*
 * Builds the benefits screen list for a CoverViewModel and publishes it through itemsLiveData and
 * stateLiveData. The data comes from the supplied BenefitScreenData when the ref holds a value,
 * and from the repositories otherwise. It then rebuilds accountItems and selectedItem from the
 * accessible persons, and adds an account switcher when there are two or more. Benefits whose
 * waiting period is served come first, then the dispatcher marker and the unserved ones, then any
 * disclaimer text. LoadMembersCoroutine wraps one such pass as a suspend lambda.
 */
package app.benefits.viewholder

import app.benefits.header.LoadState
import app.coverlist.BenefitScreenData
import app.model.card.AccountItem
import app.model.card.AccountSwitcherItem2
import app.support3.AccountSwitcher
import app.support3.TextItem
import au.com.valdevan.domain.model.AccessiblePerson
import au.com.valdevan.domain.model.PolicyDetail
import benefits.data.model.RemainingBenefitItem
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

suspend fun <T> CoverViewModel.loadMembers(
    cr: Ref.ObjectRef<T?>,
    benefits: BenefitScreenData?,
    forceRefresh: Boolean,
) {
    // A pending dialog request is cleared only when a new load starts after a failure.
    if(stateLiveData.value==LoadState.ERROR || stateLiveData.value==LoadState.ERROR_403){
        showDialogEvent.value=null
    }
    stateLiveData.value = LoadState.LOADING
    val items = ArrayList<Any>()
    val contactId: String?
    val rblist: List<RemainingBenefitItem>
    val accessiblePersons: List<AccessiblePerson>?

    if(cr.element != null && benefits != null) {
        val error = benefits.error

        if (error == null) {

            // consume the data
            cr.element = null

            // extract contact ID and benefit data
            contactId = benefits.userContactData!!.contactId
            rblist = (benefits.benefits as List<RemainingBenefitItem>?) ?: emptyList()
            accessiblePersons= benefits.accessiblePersons as List<AccessiblePerson>?
        } else {
            cr.element = null
            // When loaded is true, the error is thrown to the caller; otherwise handleError runs
            // and no list or READY state is published.
            if (benefits.loaded) {
                // rethrow actual error
                throw error
            } else {
                // display default error
                handleError(error)

                // don't proceed to add logic to stateLiveData
                return
            }
        }
    } else {
        contactId =  userDataProvider.resolveAccountId()
        accessiblePersons = coverRepo.getPolicyDetail()?.accessiblePersons
        rblist = benefitRepo.getRemainingBenefitsForContact(
            maybeContactId = selectedItem?.accountId,
            useCache = forceRefresh
        )
    }

    if (!accessiblePersons.isNullOrEmpty()) {
        val accounts: ArrayList<AccountItem> =
            ArrayList(
                accessiblePersons.map {
                    // Only the person whose contactId equals contactId is marked active; for
                    // example, with contactId "B" and persons "A" and "B", only "B" is active.
                    it.toAccountItem().copy(
                        name = it.insuredPerson.firstName,
                        isActive = it.insuredPerson.contactId == contactId
                    )
                },
            )

        accountItems.clear()
        accountItems.addAll(accounts)
        selectedItem = accounts.first {
            it.isActive
        }

        // Any stored selection above zero, written by onItemSelected, makes selectItem take over,
        // and this pass ends without posting items.
        val policySelection = preferences.getInt("selected_member_policy", 0)
        if (policySelection > 0) {
            selectItem(policySelection)
            return
        } else {
            if (accounts.isNotEmpty() && accounts.size > 1) {
                // The switcher's click lambda holds the view model only weakly, so once it is
                // collected a click does nothing.
                val reference = WeakReference(this)
                items.add(
                    AccountSwitcher(
                        AccountSwitcherItem2(
                            selectedItem!!.name,
                            selectedItem!!.isPolicyHolder,
                            { reference.get()?.showMemberSelectionDialog() },
                        ),
                    ),
                )
            }
        }
    } else {
        accountItems.clear()
    }

    val waitingPeriodDone = ArrayList<RemainingBenefitItem>()
    val waitingPeriodNotDone = ArrayList<RemainingBenefitItem>()

    // Only served == true counts as done; a null waitingPeriod, or served null or false, puts the
    // benefit in the unserved group.
    rblist.forEach { benefit ->
        if (benefit.waitingPeriod?.served == true) {
            waitingPeriodDone.add(benefit)
        } else {
            waitingPeriodNotDone.add(benefit)
        }
    }

    waitingPeriodDone.forEach { benefit ->
        items.add(benefit.toBenefitItem())
    }

    // The dispatcher is added once, as a divider, and only when at least one unserved benefit
    // follows it.
    if (!waitingPeriodNotDone.isEmpty()) {
        items.add(dispatcher)
    }

    waitingPeriodNotDone.forEach { benefit ->
        items.add(benefit.toBenefitItem())
    }

    appRepo.getBenefitDisclaimerText()?.let {
        items.add(TextItem(it))
    }

    // postValue delivers on the main thread later, while errorEvent is set at once, so errorEvent
    // is cleared before the new items reach observers.
    itemsLiveData.postValue(items)
    stateLiveData.postValue(LoadState.READY)
    errorEvent.value = null
}

/** CoverViewModel.refresh's retry block: one loadMembers pass. */
class LoadMembersCoroutine<T>(
    private val viewModel: CoverViewModel,
    private val cr: Ref.ObjectRef<T?>,
    private val benefits: BenefitScreenData?,
    private val forceRefresh: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.loadMembers(cr, benefits, forceRefresh)
}
