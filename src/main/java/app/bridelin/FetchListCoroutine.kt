/*
 * Loads categories through the view model's repository and passes the result back to the view
 * model.
 */
package app.bridelin

class FetchListCoroutine(
    private val viewModel: AuthFlowSteps,
) {

    suspend fun invoke() {
        viewModel.onCategoriesLoaded(viewModel.claimsRepository.loadCategories())
    }
}
