package app.learnmore

import app.benefits.header.ActivityHolder
import app.image.openUrl
import au.com.valdevan.common.composable.LinkableTextData

/**
 * The learn-more text's link click: opens the link's url from the fragment's activity.
 */
class LearnMoreLinkClick(val webLinkHandler: ActivityHolder) : (LinkableTextData.Link) -> Unit {
    override fun invoke(link: LinkableTextData.Link) {
        webLinkHandler.activity.openUrl(link.url)
    }
}
