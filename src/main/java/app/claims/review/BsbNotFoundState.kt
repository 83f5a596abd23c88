package app.claims.review

import app.ui2.CallableArgumentChecks

/**
 * The BSB state after a lookup that found no bank.
 */
object BsbNotFoundState : CallableArgumentChecks()
