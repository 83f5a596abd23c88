package app.network

import app.core.ActionDispatcher
import coroutines.core.ActivityRetainedComponent
import http.HttpError
import http.HttpErrorListener
import outcome.FailureOutcome

internal class ListenerAdapter(val listener: ActionDispatcher) : HttpErrorListener {
    /**
     * Assumes the dispatcher's payload is an ActivityRetainedComponent; any other payload makes
     * this cast throw.
     */
    override fun onError(response: HttpError) {
        (listener.payload as ActivityRetainedComponent).onFailure(FailureOutcome(BenefitsAdapter(response)))
    }

}
