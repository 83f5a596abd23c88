package app.claims.review

import app.ui2.CallableArgumentChecks

/**
 * The idle states a fresh bank account form starts with.
 */
object ExtrasViewModel {
    object IdleAccountName : CallableArgumentChecks()

    object IdleBsb : CallableArgumentChecks()
}
