/*
 * Lambda that works from a MutableState in two ways chosen by the kind. Kind 0 reads isEditMode
 * and builds an enter and exit transition pair from 300 ms timings. Any other kind casts its
 * argument to O0.J_2 and calls its b only while the state holds true.
 */
package app.claims.review

import A.G0_2
import w0.V

class MotionLambda(
    val state: androidx.compose.runtime.MutableState<*>,
    val kind: Int
) : Function1<Any, Any> {

    override fun invoke(
        p1: Any
    ): Any = when (this.kind) {
        0 -> {
            val isEditMode = (this.state.value as DirectDebitBankAccountState).isEditMode
            // The delay is (300 × 0.35f).toInt() = 105, so the enter spec below gets 195 and 105,
            // and the exit spec gets 105 and 0.
            val delay = (300 * 0.35f).toInt()
            val fadeInEasing = androidx.compose.animation.core.LinearOutSlowInEasing
            val fadeIn = z.z_2.b(G0_2(300 - delay, delay, fadeInEasing), 2)
            val scaleEasing = androidx.compose.animation.core.FastOutSlowInEasing
            // In edit mode the enter scale value is 0.8f; otherwise it is 1.1f.
            val enterTransition = fadeIn.a(z.z_2.d(A.e_2.r(300, 0, scaleEasing, 2), if (isEditMode) 0.8f else 1.1f))
            val fadeOutEasing = androidx.compose.animation.core.FastOutLinearInEasing
            val fadeOut = z.z_2.c(G0_2(delay, 0, fadeOutEasing), 2)
            val scaleOutSpec = A.e_2.r(300, 0, scaleEasing, 2)
            // These values are the reverse of the enter ones: 1.1f in edit mode and 0.8f
            // otherwise.
            val targetScale = if (!isEditMode) 0.8f else 1.1f
            val transformOrigin = V.b
            val exitTransition = fadeOut.a(
                z.F_2(z.S_2(null, null, z.J_2(targetScale, transformOrigin, scaleOutSpec), false, null, 55))
            )
            z.r_2(enterTransition, exitTransition)
        }
        else -> {
            val drawScope = p1 as O0.J_2
            // Draw the content only while the state is true
            if (this.state.value as Boolean) {
                drawScope.b()
            }
            Unit
        }
    }
}
