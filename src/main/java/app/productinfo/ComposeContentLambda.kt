/*
 * Adapts a plain (Composer, Int) function into one of several icon-style composables, chosen by an
 * integer and all wired to the same click callback. A caller invokes the object as the lowered
 * form of a composable lambda. invoke forwards to a stored composable lambda, which calls Content,
 * and a when-branch in Content picks the layout.
 */
package app.productinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.selrinia.ComposableCache
import app.directdebit4.DirectDebitComposableHolder
import app.memberdetail.MemberDetailComposables
import app.payments2.ComposableLambdas
import app.ui.cards2.ContentLambdas

// Several composable contents share this class; [variant] selects the one to show.
class ComposeContentLambda(
    @JvmField val onClick: () -> Unit,
    @JvmField val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * Stored once per instance so that invoke can cast this lambda to its lowered (Composer, Int)
     * signature and pass the caller's composer and change flags straight through.
     */
    private val content: @Composable () -> Unit = { Content() }

    override fun invoke(composer: Composer, changed: Int) {
        // Calls the composable body through the compiler's (Composer, Int) convention
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Content() {
        // Variants 1, 2, 3 and 5 reuse icon content held by other objects. Any value outside 1 to
        // 5, including 0 or a negative number, falls to the else branch.
        when (variant) {
            1 -> IconButton(onClick = onClick, content = ComposableLambdas.bodyComposable as @Composable () -> Unit)
            2 -> IconButton(onClick = onClick, content = ComposableCache.BOTTOM_BAR_LAMBDA as @Composable () -> Unit)
            3 -> IconButton(onClick = onClick, content = DirectDebitComposableHolder.iconLambda as @Composable () -> Unit)
            // Variant 4 alone skips IconButton and makes a Box that fills its parent clickable, so
            // the tap area covers the parent's full size.
            4 -> Box(modifier = Modifier.fillMaxSize().clickable(onClick = onClick)) {
                Icon(
                    painter = painterResource(2131230954),
                    contentDescription = stringResource(2132017191),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
            // Same shape as the other IconButton cases, but fixed at 28dp.
            5 -> IconButton(
                onClick = onClick,
                modifier = Modifier.size(28.dp),
                content = ContentLambdas.primaryLambda as @Composable () -> Unit,
            )
            else -> IconButton(onClick = onClick, content = MemberDetailComposables.iconButtonContent)
        }
    }
}
