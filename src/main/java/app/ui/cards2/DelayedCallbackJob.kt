/*
 * Passes 200 to Fe.G_2.l, then calls currentReference.b and onFocusGroupFinished.
 */
package app.ui.cards2

suspend fun delayedCallbackJob(currentReference: app.ui.compose.U2_2, onFocusGroupFinished: () -> Unit) {
    Fe.G_2.l(200L)
    currentReference.b()
    onFocusGroupFinished()
}
