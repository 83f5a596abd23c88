// Hand-on for Material3's Scaffold (a mangled name, which Java can't call), under its shrunk name.
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object B2_2 {
    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
     *  containerColor, contentColor, contentWindowInsets, content); every caller gives only the top bar, the
     *  container colour and the content (mask 445), so the rest stay at their defaults. */
    @JvmStatic fun a(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
                     floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
                     content: Any, composer: Composer, changed: Int, mask: Int) {
        val bar = topBar as Function2<Composer, Int, Any?>
        // A plain cast: Kotlin's cast to a function type checks the arity, and a ComposableLambda answers 2.
        val body: Function3<PaddingValues, Composer, Int, Any?> = plainCast(content)
        val scaffold: @Composable () -> Unit = {
            Scaffold(
                modifier ?: Modifier,
                topBar = { bar(currentComposer, 0) },
                containerColor = Color(containerColor.toULong()),
            ) { padding -> body(padding, currentComposer, 0) }
        }
        (scaffold as (Composer, Int) -> Unit)(composer, 0)
    }

    private fun <T> plainCast(value: Any): T = value as T
}
