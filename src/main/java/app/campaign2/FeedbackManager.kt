/*
 * Posts a campaign form's current answers and device metadata to the feedback service, then lets
 * later submissions target that same feedback entry. sendFormResponse sends its post in the
 * background on the given scope and stores the returned id in feedbackId. submitFeedback builds
 * its URL from campaignId and feedbackId, so campaignId must be set before either call.
 * submitFeedback also depends on an earlier sendFormResponse having already stored its id.
 */
package app.campaign2

import android.os.Build
import app.feedback.AppInfo
import app.core.SdkLogger
import app.payload.PayloadGenerator
import app.support.DateTimeUtils
import app.support.MapUtils
import app.support.RequestFlowUtils
import com.usabilla.sdk.ixrarex.sdk.form.model.FormModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class FeedbackManager(
		private val appInfo: AppInfo,
		private val service: TargetingApiClient,
		private val payloadGenerator: PayloadGenerator,
		private val scope: CoroutineScope,
) {
	/**
	 * Stays empty until a sendFormResponse request succeeds. It is read into the submitFeedback
	 * URL.
	 */
	var feedbackId: String = ""
	var campaignId: String = ""
	private var isSubmitting: Boolean = false

	fun sendFormResponse(formModel: FormModel) {
		val metadata = JSONObject().apply {
			put("app_version", appInfo.appVersion)
			put("app_name", appInfo.appName)
			put("battery", appInfo.battery)
			put("device", appInfo.device)
			put("language", Locale.getDefault().language)
			put("network_connection", appInfo.networkConnection)
			put("orientation", appInfo.orientation)
			put("os_version", appInfo.osVersion)
			put("screen", appInfo.screen)
			put("sdk_version", appInfo.sdkVersion)
			put("system", appInfo.system)
			put("timestamp", DateTimeUtils.formatTimestamp(System.currentTimeMillis()))
		}
		val appId = appInfo.appId
		// parseInt throws NumberFormatException here when the version is not a decimal integer,
		// before any request is built.
		val formVersion = Integer.parseInt(formModel.version)
		// Only the page at currentPageIndex goes into the payload, not every page of the form.
		val data = PayloadGenerator.generatePayload(listOf(formModel.pages[formModel.currentPageIndex]))
		val custom = JSONObject(MapUtils.toJsonMap(formModel.customVariables))
		// Falls back to an empty payload when the JSON can't be built.
		val body = try {
			JSONObject().apply {
				put("app_id", appId)
				put("form_version", formVersion)
				put("data", data)
				put("metadata", metadata)
				put("complete", false)
				put("context", custom)
			}
		} catch (e: JSONException) {
			SdkLogger.logger.logError("Create campaign post payload exception " + e.message)
			null
		} ?: JSONObject()

		// The request runs asynchronously, so feedbackId is not yet updated when sendFormResponse
		// returns.
		scope.launch {
			val url = "https://api.feedback.example/v2/sdk" + "/campaigns/%s/feedback".format(campaignId)
			val request = service.requestBuilder.client.postPayload(url, body)
			// Failures are logged, and feedbackId keeps its previous value.
			RequestFlowUtils.handleResult(RequestFlowUtils.executeRequest(service.client, request),
					ServiceResponseLambda(service, 1), FeedbackErrorLambda(request, 0)
			)
				.catch { e ->
					SdkLogger.logger.logError("Send campaign feedback exception " + e.message)
					isSubmitting = false
				}
				.collect { id ->
					feedbackId = id
					isSubmitting = false
				}
		}
	}

	fun submitFeedback(payload: JSONObject): Flow<*> {
		// If no id has arrived yet, feedbackId is empty and the path ends in a bare slash, for
		// example campaigns/abc/feedback/.
		val url = "https://api.feedback.example/v2/sdk" + "/campaigns/%s/feedback/%s".format(campaignId, feedbackId)
		val request = service.requestBuilder.client.post(url, payload, Build.VERSION.SDK_INT)

		// The catch only resets isSubmitting and emits nothing. An error therefore ends the flow
		// empty rather than reaching the collector.
		return RequestFlowUtils.handleResult(RequestFlowUtils.executeRequest(service.client, request),
				OpenFormLambda.FEEDBACK, SendViewsError(request, 1)
		)
			.catch { isSubmitting = false }
	}

}
