package coroutines.core

import app.network.HttpResult
import outcome.FailureOutcome

/**
 * Receives the result of a network request: its response, or the outcome of its failure.
 */
interface NetworkResponseListener {
    fun onResponse(response: HttpResult)
    fun onFailure(outcome: FailureOutcome)
}
