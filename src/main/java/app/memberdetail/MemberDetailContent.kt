/*
 * Lays out the member-detail screen as stacked layers in one Box. The detail list shows when a
 * section exists, a centred spinner shows while loading, and a retry error view shows when an
 * error is flagged and nothing is loading. Later children draw over earlier ones, so the spinner
 * and error cover the list rather than replace it.
 */
package app.memberdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import au.com.valdevan.features.memberdetail.R
import app.ui2.RetryErrorContent
import app.auth0.IncludedLayouts

@Composable
fun MemberDetailContent(
    paddingValues: PaddingValues,
    extraSpacing: Dp,
    modifier: Modifier,
    scrollState: IncludedLayouts,
    state: MemberDetailState,
    onMemberSwitch: () -> Unit,
    onAlertDismiss: () -> Unit
) {
    // For example, with a 16dp bottom inset, 24dp extra spacing and the dimen resolving to 32dp,
    // the list's bottom content padding is 72dp, which keeps its last row clear of the inset.
    val bottomSpacing = dimensionResource(id = R.dimen.scale_margin_double) + extraSpacing
    val paddingBottom = paddingValues.calculateBottomPadding() + bottomSpacing

    Box(modifier.nestedScroll(scrollState.nestedScrollConnection).fillMaxSize()) {
        if (state.section != null) {
            LazyColumn(
                modifier = Modifier.padding(top = paddingValues.calculateTopPadding()).fillMaxSize(),
                contentPadding = PaddingValues(bottom = paddingBottom)
            ) {
                memberDetailItems(state, onMemberSwitch)
            }
        }
        if (state.showLoading) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        }
        // Retry reports through onAlertDismiss. The error view stays hidden while loading, so it
        // never sits under the spinner.
        if (state.showError == true && !state.showLoading) {
            RetryErrorContent(
                modifier = Modifier.fillMaxSize(),
                onRetry = onAlertDismiss
            )
        }
    }
}
