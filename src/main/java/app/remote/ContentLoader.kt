/*
 * Finds a content endpoint template, puts the slug into its path, and fetches the feed info from
 * that path. A missing endpoint, a URL that fails to parse or a failed request all end in null
 * rather than an exception.
 */
package app.remote

import android.net.Uri
import app.config.CapabilityProvider
import app.config.EndpointConfigProvider
import app.model.serializers.ContentUrl
import app.remote.feed.FeedApi
import au.com.valdevan.domain.model.Authentication
import javax.inject.Inject
import timber.log.Timber

class ContentLoader @Inject constructor(
    private val contentService: FeedApi,
    private val authentication: Authentication,
    private val capabilityProvider: CapabilityProvider,
    private val endpointConfigProvider: EndpointConfigProvider
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun loadContent(slug: String): ContentUrl? {
        try {
            // Members flagged green-pass-only take the endpoint from the endpoint config. All
            // others take it from the capabilities.
            val contentUrl = if (authentication.isGreenPassOnlyMember) {
                endpointConfigProvider.configSource.getConfig()
                    ?.legacyGreenpass?.endpoints?.getContentElement
            } else {
                capabilityProvider.getCapabilities()
                    ?.legacyContent?.endpoints?.getContentElement
            }
            contentUrl ?: return null
            val formattedUrl = try {
                val uri = Uri.parse(contentUrl)
                // Only the encoded path is kept, so the scheme and host are dropped. Every
                // occurrence of the last path segment (or of "{slug}" when there is none) is
                // replaced: "/content/{slug}" with slug "faq" becomes "/content/faq".
                uri.encodedPath?.replace(
                    oldValue = uri.lastPathSegment ?: "{slug}",
                    newValue = slug
                )
            } catch (e: java.lang.Exception) {
                Timber.w(e, "Format content url error")
                null
            }
            formattedUrl ?: return null
            return contentService.getFeedInfo(path = formattedUrl)
        } catch (e: Exception) {
            // Any error is logged and falls through to the null return below.
            Timber.e(e)
        }
        return null
    }
}
