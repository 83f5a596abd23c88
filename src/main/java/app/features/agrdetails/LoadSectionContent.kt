/*
 * Fetches Agr info from the view model's repository, then updates state through
 * ContentDetailMapper built with argument 1.
 */
package app.features.agrdetails

import app.directdebit2.ContentDetailMapper

class LoadSectionContent(
    private val viewModel: AgrDetailsViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val pageData = viewModel.repo.fetchAgrInfo()
        viewModel.update(ContentDetailMapper(pageData, 1) as (AgrDetailsState) -> AgrDetailsState)
    }
}
