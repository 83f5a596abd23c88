/*
 * Fetches the checklist and stores its sections on the view model. It throws IllegalStateException
 * when any link in the response chain is null.
 */
package app.bridelin

class FetchSectionsCoroutine(
    private val viewModel: AuthFlowSteps,
) {

    suspend fun invoke() {
        viewModel.sections =
            viewModel.claimsRepository.fetchChecklist()?.data?.claimsCheckList
                ?.sections
                ?: throw IllegalStateException("Couldn't fetch before you start data")
    }
}
