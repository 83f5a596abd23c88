/*
 * Fetches the "contactUs" content through the loader and keeps the latest result, null included,
 * in contactUsContent.
 */
package app.contact

import app.model.serializers.ContentUrl
import app.remote.ContentLoader

class ContactUsLoader(
    private val contentRepository: ContentLoader
) {
    var contactUsContent: ContentUrl? = null
    suspend fun loadContactUs(): ContentUrl? = contentRepository.loadContent("contactUs")
        .also { this.contactUsContent = it }
}
