package app.memberdetail

/**
 * The failure handler of handleContactError's contact reload: loading ends and the error shows, as
 * the view model's own contact loads end on a failure (refresh, selectMemberPolicy).
 */
class ContactReloadErrorHandler(private val viewModel: MemberDetailViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        viewModel.update { it.copy(isLoading = false, showError = true) }
    }
}
