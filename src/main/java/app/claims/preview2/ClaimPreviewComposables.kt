/*
 * Builds content for claim screens: the row actions for an app bar, and the column body of a
 * direct debit selection sheet. Each function captures its callbacks and state as arguments and
 * returns a lambda, so the caller places the content inside its own RowScope or ColumnScope. The
 * app bar actions read pagerState.currentPage only when a button is tapped, passing on the page
 * index current at that moment. The selection content forwards each reported option tap to both
 * the selection callback and the dialog callback.
 */
package app.claims.preview2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.payment.selection.DirectDebitSelectionDescription
import app.payment.selection.DirectDebitSelectionState
import app.payment.selection.DirectDebitSelectionTitle
import app.payment.selection.PaymentSelectionData
import app.ui.cards2.AlertComposables
import app.ui.cards2.RadioButtonItem
import app.ui2.MenuComposables
import app.ui2.OptionListGroup
import app.ui2.SectionHeader
import au.com.valdevan.R
import au.com.valdevan.common.composable.OverflowMenuItem
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

/** App bar actions: buttons for the shown image scan, followed by the overflow menu. */
internal fun claimPreviewAppBarActions(
    content: ImageScanV2?,
    onClick: (Int) -> Unit,
    pagerState: PagerState,
    onEdit: (ImageScanV2, Int) -> Unit,
    button: OverflowMenuItem,
    onDeleteClick: () -> Unit,
): @Composable RowScope.() -> Unit = {
    if (content != null) {
        // Add and edit appear only while a scan is shown. Both read the page at click time rather
        // than at composition, so a tap after swiping reports the new page.
        IconButton(onClick = { onClick(pagerState.currentPage) }) {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
        // Edit passes the scan captured in the last composition together with the page read at tap
        // time.
        IconButton(onClick = { onEdit(content, pagerState.currentPage) }) {
            Icon(imageVector = Icons.Default.Edit, contentDescription = null)
        }
    }
    MenuComposables(
        listOf(
            button,
            OverflowMenuItem(
                null,
                stringResource(R.string.claim_preview_exit_cancel),
                Icons.Outlined.Delete,
                MaterialTheme.colorScheme.error,
                onDeleteClick,
                null
            )
        ),
        null
    )
}

/** Content above the anchored buttons: header, selectable options and the state's alerts. */
internal fun directDebitSelectionContent(
    list: List<RadioButtonItem>,
    checked: RadioButtonItem,
    onItemSelected: (RadioButtonItem) -> Unit,
    dialog: (RadioButtonItem) -> Unit,
    directDebitSelectionState: DirectDebitSelectionState,
    paymentSelectionData: PaymentSelectionData,
): @Composable ColumnScope.() -> Unit = {
    SectionHeader(
        Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
        { DirectDebitSelectionTitle() },
        { DirectDebitSelectionDescription(paymentSelectionData) },
    )
    OptionListGroup(
        list,
        checked,
        { item ->
            onItemSelected(item)
            // Each time OptionListGroup reports a selection, the selection callback runs first and
            // then the dialog callback, both with the same item.
            dialog(item)
        },
        contentPadding = PaddingValues(horizontal = 8.dp),
        enabled = true,
    )
    directDebitSelectionState.alerts?.forEachIndexed { index, alert ->
        AlertComposables(
            alert.type,
            alert.message,
            null,
            null,
            Modifier
                .padding(horizontal = 24.dp)
                // the first alert sits closer to the options than the following ones
                .padding(top = if (index == 0) 16.dp else 24.dp),
            alert.title,
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
}
