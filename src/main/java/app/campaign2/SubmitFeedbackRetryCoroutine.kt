/*
 * Sends the feedback payload again through FeedbackManager. single() fails unless exactly one
 * value is emitted.
 */
package app.campaign2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.single
import org.json.JSONObject

class SubmitFeedbackRetryCoroutine(private val manager: FeedbackManager, private val payload: JSONObject) {
	suspend operator fun invoke(scope: CoroutineScope) {
		manager.submitFeedback(payload).single()
	}
}
