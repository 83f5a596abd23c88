/*
 * Reports a campaign's view count to the server by posting it to that campaign's views endpoint
 * and returning the request's result flow.
 */
package app.campaign2

import android.os.Build
import app.support.RequestFlowUtils
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

class SendViewsCoroutine(private val repository: CampaignRepository, private val campaignId: String) {
	suspend operator fun invoke(count: Int): Flow<*> {
		// A count of 3 gives the body {"views":3}.
		val body = JSONObject(mapOf("views" to count))
		val url = "https://api.feedback.example/v2/sdk" + "/campaigns/%s/views".format(campaignId)
		val request = repository.service.requestBuilder.client.post(url, body, Build.VERSION.SDK_INT)

		return RequestFlowUtils.handleResult(RequestFlowUtils.executeRequest(repository.service.client, request),
				OpenFormLambda.VIEWS, SendViewsError(request, 0)
		)
	}

}
