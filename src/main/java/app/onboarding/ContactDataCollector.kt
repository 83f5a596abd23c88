/*
 * Sends the card brand, healthPolicyId and remoteId to the view model as a CardStateUpdater
 * action. It returns without sending when the contact data, the stored card or its brand is
 * missing.
 */
package app.onboarding

import app.directdebit.card.CardStateUpdater

class ContactDataCollector(
    val viewModel: PriteRixViewModel2,
) {
    suspend operator fun invoke() {
        val userData = viewModel.userContactDataRepo.getUserContactData() ?: return
        val priteRix = viewModel.priteRixPersistence.getCard()
        val brand = priteRix?.data?.brand ?: return

        viewModel.sendAction(
            CardStateUpdater(
                brand,
                userData.healthPolicyId,
                userData.remoteId,
                1,
            )
        )
    }
}
