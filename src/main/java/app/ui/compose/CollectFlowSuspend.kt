/*
 * Suspends while passing scope and block, wrapped by S.S_2 with the value 2, to D.f1_2.d.
 */
package app.ui.compose

suspend fun CollectFlowSuspend(scope: I0.F_2, block: () -> Unit) {
    D.f1_2.d(scope, S.S_2(block, 2))
}
