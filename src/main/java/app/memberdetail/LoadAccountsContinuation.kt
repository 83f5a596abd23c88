/*
 * Builds the account switcher list from the policy's accessible persons, mapping each role to a
 * localized label, with unknown roles falling back to the other label. It sends the list, the
 * user's contact data and a switcher flag as one action, then restores any saved member selection.
 */
package app.memberdetail

import app.auth.flow.FeatureFlag
import app.editmember.ContactDetailsLambda
import au.com.valdevan.common.composable.AccountSwitcherItem

suspend fun MemberDetailViewModel.loadAccounts() {
    val contactData = requireNotNull(userDataRepository.getUserContactData())
    val policyDetail = myCoverRepository.getPolicyDetail()
    val rawAccounts = policyDetail?.accessiblePersons?.map { person ->
        AccountSwitcherItem(
            id = person.insuredPerson.contactId,
            firstName = person.insuredPerson.firstName,
            lastName = person.insuredPerson.lastName,
            role = when (person.role) {
                "policy_holder" -> androidResource.getString(R.string.button_me)
                "spouse" -> androidResource.getString(R.string.button_spouse)
                "dependent_child" -> androidResource.getString(R.string.button_dependent)
                "adult_dependent" -> androidResource.getString(R.string.button_partner)
                else -> androidResource.getString(R.string.button_other)
            }
        )
    }.orEmpty()
    // Throws IllegalArgumentException when the policy detail is null or lists nobody.
    require(rawAccounts.isNotEmpty())
    // A single account never enables the switcher, whatever the flag says.
    val switcherEnabled = featureToggles.isEnabled(FeatureFlag.SHOW_CONTACT_MEMBER_SWITCH) && rawAccounts.size > 1
    sendAction(
        ContactDetailsLambda(
            rawAccounts,
            contactData,
            this,
            switcherEnabled,
            1
        )
    )
    // The default of -1 means nothing was saved, and only indices of 0 and up are restored.
    val savedMemberIndex = preferences.getInt("selected_member_policy", -1)
    if (savedMemberIndex >= 0) selectMemberPolicy(savedMemberIndex)
}
