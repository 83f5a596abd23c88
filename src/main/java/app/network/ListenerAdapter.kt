package app.network

import app.core.ActionDispatcher
import coroutines.core.NetworkResponseListener
import com.android.volley.Response.ErrorListener as HttpErrorListener
import com.android.volley.VolleyError as HttpError
import outcome.FailureOutcome

internal class ListenerAdapter(val listener: ActionDispatcher) : HttpErrorListener {
    /**
     * Assumes the dispatcher's payload is a NetworkResponseListener; any other payload makes
     * this cast throw.
     */
    override fun onErrorResponse(response: HttpError) {
        (listener.payload as NetworkResponseListener).onFailure(FailureOutcome(RequestError(response)))
    }

}
