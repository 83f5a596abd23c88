package app.benefits.viewholder

/** CoverViewModel.refresh's last resort once every retry failed: the error goes to handleError. */
class RefreshErrorHandler(private val viewModel: CoverViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) = viewModel.handleError(e)
}
