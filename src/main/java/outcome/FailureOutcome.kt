package outcome

import app.network.BenefitsAdapter

/**
 * The outcome of a request that failed, with its error.
 */
class FailureOutcome(val error: BenefitsAdapter)
