/*
 * Runs a one-off refresh of every service, awaiting only the hand-off nonce job. Green-pass-only
 * members stop after the nonce. Other members get the policy fetch when it is enabled, then the
 * remaining fetches started in turn.
 */
package app.refresh

class RefreshAllAction(private val manager: RefreshManager) {
    suspend operator fun invoke() {
        manager.handOffNonceService.fetchRemote()
        // The nonce fetch finishes before anything else starts; a null job means no wait.
        manager.handOffNonceService.job?.join()

        if (manager.authentication.isGreenPassOnlyMember) return

        if (manager.userContactDataRepo.isPolicyEnabled()) {
            manager.policyService.fetchRemote()
        }
        
        manager.priteRixService.fetchRemote()
        manager.disclaimerService.fetchRemote()
        manager.rewardService.fetchRemote()
        manager.paymentTokenService.fetchRemote()
        manager.claimCheckListService.fetchRemote()
        manager.paymentInfoService.fetchRemote()
    }
}
