package app.claims.review

import app.ui2.CallableArgumentChecks

/**
 * The idle states a fresh bank account form starts with.
 */
object IdleFieldStates {
    object IdleAccountName : CallableArgumentChecks()

    object IdleBsb : CallableArgumentChecks()
}
