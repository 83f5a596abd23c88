/*
 * Compares the OAuth state returned by the server with the one sent in the request. A mismatch,
 * including a null received value, is logged and thrown as an access_denied ErrorInfo; a match
 * returns without effect.
 */
package app.adapter.text

import app.auth0.ErrorInfo
import app.support.AppLog

object OAuthStateValidator {

   fun validateState(requestState: String, receivedState: String?) {
       if (requestState != receivedState) {
           AppLog.logError("x", String.format("Received state doesn't match. Received %s but expected %s", receivedState, requestState))

           throw ErrorInfo(
               code = "access_denied",
               message = "The received state is invalid. Try again."
           )
       }
    }
}
