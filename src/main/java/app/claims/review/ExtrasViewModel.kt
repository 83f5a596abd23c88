package app.claims.review

import app.ui2.AccountNameErrorState
import app.ui2.BsbState

/**
 * The idle states a fresh bank account form starts with.
 */
object ExtrasViewModel {
    object IdleAccountName : AccountNameErrorState()

    object IdleBsb : BsbState()
}
