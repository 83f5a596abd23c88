/*
 * Suspending helper that passes the view model and the negated value of a.g() to v3_2.a.
 */
package app.hops2

import B.L0
import C8.v3_2

suspend fun delayedAction(viewModel: L0) {
    v3_2.a(viewModel, -viewModel.a.g())
}
