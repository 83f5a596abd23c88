package app.features.agrdetails

import app.content.SectionContentReducer

class LoadSectionContent(
    private val viewModel: AgrDetailsViewModel,
) : suspend () -> Unit {

    /**
     * If fetchAgrInfo throws, the state is not updated.
     */
    override suspend fun invoke() {
        val pageData = viewModel.repo.fetchAgrInfo()
        viewModel.update(SectionContentReducer(pageData, 1))
    }
}
