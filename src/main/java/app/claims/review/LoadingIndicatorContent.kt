/*
 * Composable scope content that ignores its scope and changed flags and calls q2_2.c with fixed
 * arguments, passing c_2.a as the last one.
 */
package app.claims.review

import app.ui.compose.q2_2

object LoadingIndicatorContent : Function3<z.o_2, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        scope: z.o_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        q2_2.c(0.0f, 0, 6, 0L, 0L, composer, androidx.compose.foundation.layout.c_2.a)
    }
}
