/*
 * Column-scoped content that wraps the claim items in an AnimatedSwitch keyed on uiState.isLoading
 * and labelled "Claim item animation". It passes the column scope and all of its constructor
 * values to a ClaimReviewAnimatedContent. That content then draws the loading layout or the loaded
 * layout for the isLoading value that AnimatedSwitch passes to it.
 */
package app.callbacks

import components.AnimatedSwitch
import kotlin.jvm.functions.Function3
import lambdas.ComposableLambdaFactory
import layout.ColumnScope
import platform.ListHandler
import androidx.compose.runtime.Composer

class ClaimItemAnimationContent(
    val uiState: ComponentProvider,
    val itemCount: Int,
    val listState: ListHandler,
    val onAction: Function1<Any?, Unit>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val columnScope = o1 as ColumnScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // If the caller left the scope bits (mask 6) unset, the scope is compared here and marked
        // 4 if it changed or 2 if not; an unchanged scope with changed = 16 gives flags 18.
        val flags = if ((changed and 6) == 0) {
            changed or (if ((composer as Composer).changed(columnScope)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs flags and 0x13 to equal 18 and a composer that allows it, so the flags 18
        // from the example above keep the previous output.
        if ((flags and 0x13) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            AnimatedSwitch.show(
                uiState.isLoading,
                androidx.compose.foundation.layout.c_2.c,
                null,
                null,
                "Claim item animation",
                null,
                ComposableLambdaFactory.create(
                    1964408351,
                    ClaimReviewAnimatedContent(columnScope, itemCount, uiState, listState, onAction),
                    composer
                ),
                composer,
                1597488,
                44
            )
        }
        return Unit
    }
}
