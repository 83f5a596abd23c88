package app.features.agrdetails

/** Failure of loading the AGR details: loading ends and the error shows. */
class LoadAgrDetails(
    private val viewModel: AgrDetailsViewModel,
) : suspend (Exception) -> Unit {
    override suspend fun invoke(error: Exception) {
        viewModel.setState { copy(isLoading = false, showError = true) }
    }
}
