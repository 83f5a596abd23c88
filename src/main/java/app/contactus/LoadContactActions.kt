/*
 * Runs one contact load for the view model. It moves state to LOADING, then to READY or ERROR, and
 * publishes one ActionListItem per contact field.
 */
package app.contactus

import app.benefits.header.LoadState
import app.model.card.ActionListItem

class LoadContactActions(private val viewModel: ContactUsViewModel) {

    suspend operator fun invoke() {
        viewModel.state.value = LoadState.LOADING
        // Uses cached content when present and fetches it otherwise.
        val content = viewModel.repository.contactUsContent ?: viewModel.repository.loadContactUs()
        val fields = content?.data?.contactUs?.fields
        if (fields != null) {
            viewModel.mutableActions.value = fields.map {
                // Fields whose icon names facebook or twitter are flagged to open in new.
                val highlighted = it.icon?.contains("internal:facebook") == true || it.icon?.contains("internal:twitter") == true
                ActionListItem(action = it, isOpenInNew = highlighted, onClick = viewModel.actionHandler::handleAction)
            }
            viewModel.state.value = LoadState.READY
        } else {
            viewModel.state.value = LoadState.ERROR
        }
    }
}
