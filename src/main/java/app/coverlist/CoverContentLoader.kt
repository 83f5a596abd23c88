/*
 * Fetches cover content uncached from the view model's repository and wraps it as CoverScreenData;
 * a null result or any other exception becomes an error-only result, while cancellation is
 * rethrown.
 */
package app.coverlist

import au.com.valdevan.features.mycover.CoverAndExtrasViewModel
import kotlin.coroutines.cancellation.CancellationException

class CoverContentLoader(private val model: CoverAndExtrasViewModel) {

    suspend operator fun invoke() : CoverScreenData {
        return try {
            val content = model.repo.getCoverContent(useCache = false)
                ?: throw Exception("content is null")
            CoverScreenData(
                content,
                null
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CoverScreenData(
                null,
                e
            )
        }
    }

}
