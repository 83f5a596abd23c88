/*
 * Supplies a padding-taking content lambda as a plain function object, whose invoke wraps Content
 * in a composable lambda. Content stacks the section list, then a spinner or an error with retry,
 * then the refresh indicator in one Box, so later children draw on top.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.payments.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.adapter.text.PullRefreshContent
import app.payments.history.PaymentHistoryState
import au.com.valdevan.R

/**
 * The payment history scaffold's content: the sections under pull-to-refresh, a spinner while
 * loading, and a retry while the history could not be loaded.
 */
class PaymentListContent(
    private val modifier: Modifier,
    private val pullRefreshState: PullRefreshState,
    private val state: PaymentHistoryState,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val onRetry: () -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // The cast gives the composable lambda its (Composer, Int) call form so that it runs with
        // the composer passed in; changed is not forwarded and 0 is passed instead.
        val content: @Composable () -> Unit = { Content(padding) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content(padding: PaddingValues) {
        // nestedScroll links list scrolling to the top bar's behavior, and pullRefresh feeds
        // overscroll to pullRefreshState, both on the same Box.
        Box(modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection).pullRefresh(pullRefreshState)) {
            // The sections are drawn unconditionally, with data possibly null, so the spinner or
            // error sits over them.
            PullRefreshContent.screenContent(padding, Modifier.fillMaxSize(), state.data, currentComposer, 0)
            when {
                // isLoading is checked before error, so a load in progress hides any earlier
                // error.
                state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                state.error != null -> Column(Modifier.align(Alignment.Center).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.payment_history_error))
                    TextButton(onRetry) { Text(stringResource(R.string.retry_action)) }
                }
            }
            // The indicator sits below the padding's top inset.
            PullRefreshIndicator(state.isRefreshing, pullRefreshState, Modifier.padding(padding).align(Alignment.TopCenter))
        }
    }
}
