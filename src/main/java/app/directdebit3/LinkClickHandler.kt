package app.directdebit3

import au.com.valdevan.common.composable.LinkableTextData

/**
 * This implements the function type, so an instance can be passed wherever an onLinkClick callback
 * is expected.
 */
internal class LinkClickHandler(
    private val viewModel: ReviewViewModel,
) : (LinkableTextData.Link) -> Unit {
    override fun invoke(link: LinkableTextData.Link) {
        // An event is tracked only for links that carry analytics. The name defaults to
        // "link_click", and the screen is always "debit_review".
        link.analytics?.let { analytics ->
            viewModel.analytics.dispatchEvent(
                eventLabel = analytics.label,
                params = analytics.parameters,
                eventName = analytics.name ?: "link_click",
                screenName = "debit_review"
            )
        }
        // The link is not opened here; an OpenLink event is posted for ReviewEffects to handle.
        viewModel.update { it.copy(event = OpenLink(link)) }
    }
}
