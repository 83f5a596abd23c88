/*
 * Builds GET requests against a fixed API host and runs each through shared request-flow helpers,
 * passing a response mapper and a ResponseErrorHandler. Targeting lookups run eagerly, collecting
 * every batch before returning the combined list as a one-item flow, while fetchForm returns its
 * handled flow uncollected.
 */
package app.campaign2

import app.base.ClickLambda
import app.network.HttpClient
import app.requests.RequestBuilder
import app.support.RequestFlowUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class TargetingApiClient(
    val client: HttpClient,
    val requestBuilder: RequestBuilder,
) {
    suspend fun fetchTargetingOptions(campaignIds: ArrayList<String>): Flow<List<audience2.CampaignTarget>> {
        val items = ArrayList<audience2.CampaignTarget>()
        // At most 40 ids go into one request
        campaignIds.chunked(40).forEach { batch ->
            val builder = StringBuilder("https://api.example/targeting-options")
            // Example: ids [a, b] give ?ids[]=a&ids[]=b, and 90 ids make three requests of 40, 40
            // and 10.
            batch.forEachIndexed { index, campaignId ->
                builder.append(if (index == 0) "?ids[]=" else "&ids[]=")
                builder.append(campaignId)
            }
            val request = requestBuilder.requestFactory.get(builder.toString())
            RequestFlowUtils.handle(
                RequestFlowUtils.execute(client, request),
                TargetingOptionsMapper.INSTANCE,
                ResponseErrorHandler(request, 0),
            ).collect { items.addAll(it) }
        }
        // No ids means no request and a flow holding one empty list.
        return flowOf(items.toList())
    }

    fun fetchForm(campaignFormId: String, customVariables: ConcurrentHashMap<String, Any>) = run {
        val path = String.format("/forms/%s", campaignFormId)
        val request = requestBuilder.requestFactory.get("https://api.example$path")
        RequestFlowUtils.handle(
            RequestFlowUtils.execute(client, request),
            ClickLambda(29, customVariables),
            ResponseErrorHandler(request, 1),
        )
    }
}
