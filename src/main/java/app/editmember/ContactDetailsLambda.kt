/*
 * One function object does two jobs, chosen by type. With type 0 it builds a
 * ContactDetailsViewModel from the edit activity's factory and app component, with receiver cast
 * to the activity and payload to the role string. With other types it takes a MemberDetailState
 * and returns a copy holding the account list, the chosen contact and its built sections. What
 * receiver, contactData and payload must hold therefore depends on type, and a mismatch fails at
 * the casts.
 */
package app.editmember

import app.auth.flow.FeatureFlagStore
import app.member.AddressChangeStore
import app.memberdetail.MemberData
import app.memberdetail.MemberDetailState
import app.memberdetail.MemberDetailViewModel
import au.com.valdevan.common.composable.AccountSwitcherItem
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.features.memberdetail.ui.editdetail.EditMemberDetailActivity
import di.MemberDetailsComponent

/**
 * Creates the contact details view model (type 0) or updates the member detail state
 * for the selected account (other types).
 */
internal class ContactDetailsLambda(
    private val receiver: Any?,
    private val contactData: UserContactData?,
    private val payload: Any?,
    private val switcherEnabled: Boolean,
    private val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? = when (type) {
        0 -> {
            val activity = receiver as EditMemberDetailActivity
            val factory = activity.editMemberDetailFactory
            // A null contactData throws IllegalArgumentException here. The local shadows the
            // property with a non-null type.
            val contactData = requireNotNull(contactData)
            val component = factory.component
            val repository = MemberDetailsComponent.memberDetailsRepository(component.appComponent)
            val appComponent = component.appComponent
            ContactDetailsViewModel(
                repository,
                appComponent.featureFlagStoreProvider.get() as FeatureFlagStore,
                appComponent.addressChangeStoreProvider.get() as AddressChangeStore,
                contactData,
                switcherEnabled,
                payload as String
            )
        }

        else -> {
            val currentState = state as MemberDetailState
            // In this branch a null contactData throws NullPointerException instead.
            val selectedAccount = contactData!!

            @Suppress("UNCHECKED_CAST")
            val accountSwitcherItems = receiver as List<AccountSwitcherItem>
            // The selected account is the first switcher item whose id equals the contact id, or
            // null when none match. The same contact id is also stored as policyHolderId.
            currentState.copy(
                data = MemberData(
                    accounts = accountSwitcherItems,
                    userContactData = selectedAccount,
                    policyHolderId = selectedAccount.contactId,
                ),
                isLoading = false,
                switcherEnabled = switcherEnabled,
                selectedAccount = accountSwitcherItems
                    .firstOrNull { it.id == selectedAccount.contactId },
                section = (payload as MemberDetailViewModel).buildContactDetails(
                    selectedAccount
                )
            )
        }
    }
}
