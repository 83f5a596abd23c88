package outcome

import app.network.RequestError

/**
 * The outcome of a request that failed, with its error.
 */
class FailureOutcome(val error: RequestError)
