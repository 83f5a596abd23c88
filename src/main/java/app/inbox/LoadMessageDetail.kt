/*
 * Fetches one message's detail. It posts LOADING, resolves the detail endpoint from the capability
 * config, fills in the message id, and posts the response's detail to messageDetail.
 */
package app.inbox

import app.api.CacheMode
import app.benefits.header.LoadState
import app.endpoint.NoEndpointFound
import app.inbox.data.CommsMessageDetailResponse

/**
 * Loads the detail of an inbox message into [InboxMessageViewModel].
 */
class LoadMessageDetail(private val viewModel: InboxMessageViewModel, private val messageId: String) {

    suspend fun load() {
        viewModel.apply {
            loadState.postValue(LoadState.LOADING)
            val capabilities = inboxRepo.capabilityProvider.getCapabilities()
            // A missing link anywhere in the capability chain throws NoEndpointFound before any
            // request is sent, which leaves the failure to the caller's retry handling.
            val commsInbox = capabilities?.commsInbox ?: throw NoEndpointFound.INSTANCE
            val endpoints = commsInbox.endpoints ?: throw NoEndpointFound.INSTANCE
            val endpoint = endpoints.getCommsMessageDetail ?: throw NoEndpointFound.INSTANCE
            // Every {messageId} placeholder is replaced, so an endpoint /m/{messageId} with id 42
            // requests /m/42.
            val response: CommsMessageDetailResponse = inboxRepo.service.fetchCommsInbox(
                endpoint.replace("{messageId}", messageId),
                CacheMode.NO_CACHE.value
            )
            messageDetail.postValue(response.data.detail)
        }
    }
}
