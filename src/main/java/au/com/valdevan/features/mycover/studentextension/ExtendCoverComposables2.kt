/*
 * Draws one small piece of the extend-cover screen from an ExtendCoverState, with the piece picked
 * by the integer variant. Variants 0 and 2 show the end date and the selected date through
 * DateFormatter. Variant 4 shows a loading label or the quoted price. Variants 1 and 3, and any
 * other value, show a divider while the matching fetch flag is set. The state is only read, so
 * each call draws what the state held when this object was built.
 */
package au.com.valdevan.features.mycover.studentextension

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import au.com.valdevan.R
import app.ui.compose.ContentColorLocal
import app.ui.compose.DividerComposable
import app.ui.compose.IconComposable
import app.ui.compose.LocalThemeSource
import app.ui.compose.TextComposable
import app.ui2.DimensionResources
import app.ui2.ExceptionMapper
import app.ui2.IconPainters
import java.util.Locale

class ExtendCoverComposables2(val state: ExtendCoverState, val variant: Int) {

    @Composable
    operator fun invoke() {
        // When a variant's flag is cleared, variant 1 and the fallback emit nothing at all.
        when (this.variant) {
            0 -> {
                TextComposable.Text(
                    DateFormatter.formatDate(state.endDate),
                    color = ContentColorLocal.current.textPrimary,
                    style = LocalThemeSource.current.bodyMedium
                )
            }
            1 -> {
                if (state.isFetchingPolicy) {
                    DividerComposable.Divider(
                        c_2.i(
                            Modifier,
                            androidx.compose.ui.res.dimensionResource(R.dimen._16dp)
                        )
                    )
                }
            }
            2 -> {
                TextComposable.Text(
                    DateFormatter.formatDate(state.selectedDate),
                    color = ContentColorLocal.current.textPrimary,
                    style = LocalThemeSource.current.bodyMedium
                )
            }
            // Unlike variant 1, variant 3 always emits something: the divider while the policy
            // loads, then an icon with the secondary tint.
            3 -> {
                if (state.isFetchingPolicy) {
                    DividerComposable.Divider(
                        c_2.i(
                            Modifier,
                            androidx.compose.ui.res.dimensionResource(R.dimen._16dp)
                        )
                    )
                } else {
                    IconComposable.Icon(
                        IconPainters.getIcon(),
                        null,
                        tint = ContentColorLocal.current.textSecondary
                    )
                }
            }
            4 -> {
                // While the quote is being fetched, the price slot shows a loading label in place
                // of an amount.
                if (state.isFetchingQuote) {
                    TextComposable.Text(
                        androidx.compose.ui.res.stringResource(R.string.loading_dots_loader),
                        color = ContentColorLocal.current.textPrimary,
                        style = LocalThemeSource.current.bodyMedium
                    )
                } else {
                    val data = state.data
                    // A missing quote gives empty text. Otherwise the amount is rounded to two
                    // decimals behind a dollar sign, so 12.5 becomes $12.50, and Locale.ROOT keeps
                    // the separator a dot whatever the device locale.
                    val quotedAmount = if (data == null) {
                        ""
                    } else {
                        "\$" + String.format(Locale.ROOT, "%.2f", data.quotedAmount)
                    }
                    TextComposable.Text(
                        quotedAmount,
                        color = ContentColorLocal.current.textSecondary,
                        style = LocalThemeSource.current.titleSmall
                    )
                }
            }
            else -> {
                // This is the fallback for any variant outside 0 to 4, and it follows the quote
                // fetch rather than the policy fetch.
                if (state.isFetchingQuote) {
                    DividerComposable.Divider(
                        c_2.i(
                            Modifier,
                            androidx.compose.ui.res.dimensionResource(R.dimen._16dp)
                        )
                    )
                }
            }
        }
    }
}
