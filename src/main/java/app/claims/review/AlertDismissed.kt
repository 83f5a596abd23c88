package app.claims.review

import app.ui2.BsbState

/**
 * The BSB state after a lookup that found no bank.
 */
object AlertDismissed : BsbState()
