/*
 * Answers a message from the page's native bridge. The JSON message is decoded into an
 * AppHopsResponse, and for the MobileSSO action an SSO token is fetched for the configured auth
 * scopes. The token is then sent back on the reply proxy as an AppHopsMessage with the action's
 * raw value, the user id and the token. Any problem throws instead of replying: missing auth
 * scopes, null message data, an unknown action, a missing user id or a failed token request.
 */
package app.hops2

import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import app.hops.ActionType
import app.hops.AppHopsMessage
import app.hops.AppHopsResponse
import app.ui.BaseState
import app.ui.Failure
import app.ui.Success

class SsoTokenLoader(val viewModel: AppHopsViewModel, val accessor: WebMessageCompat, val bridge: JavaScriptReplyProxy) {

    suspend operator fun invoke() {
        val hops = this.viewModel.appHopsProvider.findAppHops()
        // The scopes are checked before the message is decoded, so a missing config fails even for
        // unsupported actions.
        val authScopes = requireNotNull(hops?.authScopes) { "auth scope is null." }
        val message = this.viewModel.json.decodeFromString(AppHopsResponse.Companion.serializer(), requireNotNull(accessor.data))

        when (message.action) {
            ActionType.MobileSSO -> {
                val tokenResult = this.viewModel.authentication.getSSOToken(authScopes)
                this.handleResult(message, tokenResult)
            }
            ActionType.Unknown -> throw IllegalArgumentException("Web action is not supported yet.")
        }
    }

    private fun handleResult(message: AppHopsResponse, tokenResult: BaseState) {
        when (tokenResult) {
            is Success<*> -> {
                // A success whose value is not a String throws a ClassCastException here.
                val token = tokenResult.value as String
                val userId = requireNotNull(this.viewModel.authentication.getUserId(token))
                val tokenMessage = AppHopsMessage(action = message.action.rawValue, userId = userId, accessToken = token)
                val jsonString = this.viewModel.json.encodeToString(AppHopsMessage.serializer(), tokenMessage)
                this.bridge.postMessage(jsonString)
            }
            is Failure -> throw tokenResult.failure
        }
    }
}
