/*
 * Loads the content stored under "importantInformation", keeps it in importantInfo and returns it,
 * so a null result also clears the kept value.
 */
package app.importantinfo

import app.model.serializers.ContentUrl
import app.remote.ContentLoader

class ImportantInfoLoader(val contentRepository: ContentLoader) {
    var importantInfo: ContentUrl? = null

    suspend fun loadImportantInfo(): ContentUrl? {
        importantInfo = contentRepository.loadContent("importantInformation") as ContentUrl?
        return importantInfo
    }
}
