/*
 * Pays for the current quote and turns the server's reply into a success result screen. It reads
 * the quote from the view model's state and builds the request path from the capabilities' content
 * endpoint. It then posts the quote id with quoteRef and starts a home-feed refresh. Finally it
 * maps the reply's heading, body, footer and first two actions into a ShowScreenContent event.
 */
package au.com.valdevan.features.mycover.studentextension

import android.net.Uri
import app.navigation2.AnchoredButtonData
import app.navigation2.ScreenContentData
import app.ui.cards2.ResultState
import au.com.valdevan.features.common.ResultScreenData
import au.com.valdevan.domain.model.StudentExtensionPaymentProcessingData
import au.com.valdevan.domain.model.toActionList
import kotlinx.coroutines.launch
import app.navigation2.ResultScreenButton
import timber.log.Timber
import app.ui2.ViewStateHelper

class SubmitExtensionPaymentLambda(
    private val viewModel: ExtendCoverViewModel,
    private val quoteRef: String
) {
    suspend operator fun invoke() {
        // Throws before any network call when no quote id has been loaded.
        requireNotNull(viewModel.state.value.data?.quoteId) { "The quote id can't be null" }
        val quote = viewModel.state.value.data!!
        val repository = viewModel.myCoverRepository
        val contentElementUrl =
            repository.capabilityRepository.getCapabilities()?.legacyContent?.endpoints?.getContentElement
        val response = if (contentElementUrl != null) {
            // Swaps the last path segment (or the {slug} placeholder) of the content path for the "extend" slug
            val contentUrl = try {
                val uri = Uri.parse(contentElementUrl)
                // Only the path is kept, and every occurrence of the segment is replaced, so
                // /content/home becomes /content/extend. A parse failure is logged and yields
                // null.
                uri.encodedPath?.replace(uri.lastPathSegment ?: "{slug}", "extend", false)
            } catch (e: Exception) {
                Timber.e(e, "Format content url error")
                null
            }
            if (contentUrl != null) {
                repository.api.submitExtensionPayment(
                    contentUrl,
                    StudentExtensionPaymentProcessingData(quote.quoteId, quoteRef)
                )
            } else {
                null
            }
        } else {
            null
        }
        // A missing endpoint, an unusable path or an empty reply all end here as
        // IllegalArgumentException, and no result screen is shown.
        requireNotNull(response?.data) { "The response data can't be null" }

        // The refresh runs in its own coroutine and is not awaited, so the result screen is set
        // without waiting for the feed.
        viewModel.coroutineScope.launch {
            viewModel.refreshHomeFeed()
        }

        // Null display values are dropped and the rest are joined with blank lines, so with no
        // fields the body is empty.
        val sectionBody = response?.data?.extend?.sections?.body?.fields
            ?.mapNotNull { it.displayValue }
            ?.joinToString("\n\n") ?: ""

        var sectionActionPrimary: ResultScreenButton? = null
        var sectionActionSecondary: ResultScreenButton? = null
        // Only the first two actions become buttons. Any further actions are ignored, and a
        // missing action leaves its button null.
        response?.data?.extend?.sections?.action?.toActionList()?.forEachIndexed { index, action ->
            if (index == 0) {
                sectionActionPrimary = ResultScreenButton(
                    title = action.displayName,
                    icon = ViewStateHelper.getIconResId(action)
                )
            }
            if (index == 1) {
                sectionActionSecondary = ResultScreenButton(
                    title = action.displayName,
                    icon = ViewStateHelper.getIconResId(action)
                )
            }
        }

        viewModel.setState { copy(isLoading = false, event = ShowScreenContent(ResultScreenData(ScreenContentData(ResultState.SUCCESS, title = response?.data?.extend?.sections?.heading?.fields?.header?.displayValue, body = sectionBody,
            // The sections' footer under the result, as the first commit's success reducer (ExtensionResultLambda kind 1) maps it.
            footnote = response?.data?.extend?.sections?.footer?.displayValue), AnchoredButtonData(primaryButton = sectionActionPrimary, secondaryButton = sectionActionSecondary)))) }
    }
}
