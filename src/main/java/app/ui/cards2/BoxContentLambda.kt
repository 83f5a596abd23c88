/*
 * Composable box content picked by arity: 0 draws nothing, while any other value draws a centred
 * column holding the "12:00" text above a progress indicator host.
 */
package app.ui.cards2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.DimensionResources
import app.ui2.ProgressIndicatorHost

class BoxContentLambda(val arity: Int) {
    /**
     * There are two shared instances. ClockCardContent uses arity 1, so it draws the column.
     * EmptyContent uses arity 0, so it returns at once.
     */
    companion object {
        @JvmField
        val ClockCardContent = BoxContentLambda(1)
        @JvmField
        val EmptyContent = BoxContentLambda(0)
    }

    @Composable
    operator fun invoke(scope: Any) {
        // Variant 0 renders no content
        if (arity == 0) return
        // For a non-zero arity the caller must pass a ColumnScope, or this cast throws
        // ClassCastException.
        val columnScope = scope as ColumnScope
        val hAlign = Alignment.CenterHorizontally
        // Align comes from the caller's column scope, so the whole column is centred in that
        // parent before the 70 dp top padding is added.
        val modifier = with(columnScope) { Modifier.align(hAlign) }.padding(top = 70.dp)
        Column(modifier = modifier) {
            Text(
                text = "12:00",
                modifier = Modifier.align(hAlign),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.displayLarge
            )
            val modifierSpacer = Modifier.padding(
                start = androidx.compose.ui.res.dimensionResource(id = R.dimen.extend_cover_fab_margin),
                top = androidx.compose.ui.res.dimensionResource(id = R.dimen.retry_error_margin),
                end = androidx.compose.ui.res.dimensionResource(id = R.dimen.extend_cover_fab_margin)
            )
            ProgressIndicatorHost(modifier = modifierSpacer)
        }
    }
}
