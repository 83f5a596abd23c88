/*
 * Draws a full-size box that holds a scrolling list of detail items. An optional progress
 * indicator and an optional retry error layer can be stacked over the list. The list's nested
 * scroll connection is fed to the top app bar scroll behaviour, so the bar collapses and expands
 * as the list scrolls. Call invoke from composition with the content padding.
 */
package app.ui.cards2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import au.com.valdevan.common.composable.GenericDetailData
import app.ui2.RetryErrorContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior

@OptIn(ExperimentalMaterial3Api::class)
class SectionContent(
    private val modifier: Modifier,
    private val scrollHost: TopAppBarScrollBehavior,
    private val detailData: GenericDetailData,
    private val onItemClick: (RowItem) -> Unit,
    private val showEmptyState: Boolean,
    private val showAction: Boolean,
    private val onActionClick: (() -> Unit)?
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Only the top padding is applied to the box, while the full padding values go to the item
        // builder.
        val top = paddingValues.calculateTopPadding()
        Box(
            modifier = modifier
                .padding(top = top)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Box children draw in declaration order, so anything declared after the list draws
            // above it.
            LazyColumn(
                modifier = Modifier
                    .nestedScroll(scrollHost.nestedScrollConnection)
                    .fillMaxSize()
            ) {
                // The full padding is passed along here because the box itself applies only the
                // top inset.
                genericDetailItems(detailData, onItemClick, paddingValues)
            }

            // The indicator is drawn after the list, so it sits on top of the items.
            if (showEmptyState) {
                // Without any sections the indicator is centred, otherwise it sits above the content
                if (detailData.sections.isNullOrEmpty()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )
                } else {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // The retry content fills the box and is drawn last, so it covers both the list and
            // any indicator.
            if (showAction) {
                // A null click handler becomes a no-op, so the retry content still shows but
                // retrying does nothing.
                RetryErrorContent(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = onActionClick ?: {}
                )
            }
        }
    }
}
