/*
 * Turns an error code and its throwable into a log call, a rethrow or a job cancellation. log()
 * picks the branch by code, and getDetail() supplies the text for codes 0 to 2, with a fixed
 * fallback message when it has none.
 */
package app.campaign2

import app.feedback.UsabillaLogger
import exceptions.CampaignException
import exceptions.ParsingException
import kotlinx.coroutines.Job
import org.json.JSONException

/**
 * Logs or rethrows campaign errors; the remaining error type cancels the given job.
 */
class CampaignErrorLogger(private val errorType: Int,
                          private val error: Throwable?,
                          private val job: Job?) {

    fun log() {
        val logger = UsabillaLogger.logger
        when (errorType) {
            0 -> logger.logError(getDetail()
                ?: "Error updating campaign views")
            1 -> logger.logError(getDetail()
                ?: "Error fetching the campaign form")
            2 -> logger.logError(getDetail()
                ?: "Error setting campaign's last shown time")
            // Codes 3 to 6 force-unwrap error, so they need a non-null throwable. An unlisted code
            // force-unwraps job instead.
            3 -> logger.logInfo(error!!.localizedMessage)
            4 -> logger.logError("Error getting FeatureModel. Caused by: " + error!!.message)
            // The exception is logged only if it is a CampaignException, but it is rethrown in
            // every case.
            5 -> {
                (error as? CampaignException)?.let { logger.logError(it.detail) }
                throw error!!
            }
            6 -> {
                // A JSONException is swapped for a ParsingException; any other throwable
                // propagates unchanged.
                if (error is JSONException) {
                    throw ParsingException("Parsing exception $error")
                }
                throw error!!
            }
            else -> job!!.cancel(null)
        }
    }

    /**
     * Prefers a CampaignException's detail; a null detail, or any other throwable, falls back to
     * localizedMessage.
     */
    private fun getDetail(): String? {
        return (error as? CampaignException)?.detail ?: error!!.localizedMessage
    }
}
