/*
 * Suspending action that fetches the handoff nonce through the refresher's member repository.
 */
package app.refresh

class FetchHandoffNonceAction(val refresher: HandoffNonceRefresher) : suspend () -> Unit {
    override suspend operator fun invoke() {
        refresher.userContactDataRepo.fetchHandoffNonce()
    }
}
