/*
 * Builds a Person with a looked-up role for each of the policy's accessible persons, then sets the
 * owner's selection mode from how many there are.
 */
package app.card.policy

class LoadAccessiblePersonsAction(
    private val owner: OrderCardMemberViewModel,
) {

    suspend operator fun invoke() {
        val policyList = owner.myCoverRepo.getPolicyDetail()?.accessiblePersons
        // A missing policy detail and an empty list both throw.
        if (policyList.isNullOrEmpty()) {
            throw Exception("Policy list is empty")
        }

        val persons = policyList.map { person ->
            val roleString = owner.rolePairs[person.role].orEmpty()
            Person(
                contactId = person.insuredPerson.contactId,
                name = person.insuredPerson.firstName,
                role = roleString,
            )
        }

        when {
            persons.size > 1 -> {
                owner.job = SelectionMode.MULTI
                owner.sendAction(ListStateReducer(0, ArrayList<Any?>(persons)))
            }

            else -> {
                // With exactly one person the mode is single and the flow moves on without waiting
                // for a choice.
                owner.job = SelectionMode.SINGLE
                owner.sendAction(ListStateReducer(1, ArrayList<Any?>(persons)))
                owner.onNextClicked()
            }
        }
    }
}
