package app.adapter.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import au.com.valdevan.R
import au.com.valdevan.features.mycover.studentextension.DateFormatter
import au.com.valdevan.features.mycover.studentextension.DocumentLink
import au.com.valdevan.features.mycover.studentextension.ExtendCoverComposables
import au.com.valdevan.features.mycover.studentextension.ExtendCoverState
import au.com.valdevan.features.mycover.studentextension.NavigateToClaimDisclaimerAction
import java.util.Locale
import scrolling.ScrollController

/**
 * The extension form: the current end date, the date to extend to (a tap opens the date picker),
 * the quoted amount and the pay button. The labels are ExtendCoverComposables' texts; a value that
 * is loading shows a divider in its place.
 */
@Composable
fun ExtendCoverForm(
    state: ExtendCoverState,
    screenScroll: ScrollController,
    onDateClick: () -> Unit,
    onPayClick: () -> Unit,
) {
    Column(Modifier.verticalScroll(screenScroll.scrollState)) {
        ListItem(
            headlineContent = { ExtendCoverComposables.firstComposable.invoke(currentComposer, 0) },
            supportingContent = { FormValue(state.isFetchingPolicy, DateFormatter.formatDate(state.endDate)) },
        )
        ListItem(
            headlineContent = { ExtendCoverComposables.secondComposable.invoke(currentComposer, 0) },
            supportingContent = { FormValue(state.isFetchingPolicy, DateFormatter.formatDate(state.selectedDate)) },
            trailingContent = { Icon(Icons.Filled.DateRange, contentDescription = null) },
            modifier = Modifier.clickable(enabled = !state.isFetchingPolicy && !state.isLoading, onClick = onDateClick),
        )
        ListItem(
            headlineContent = { ExtendCoverComposables.thirdComposable.invoke(currentComposer, 0) },
            supportingContent = {
                // For example 123.4 shows as "$123.40"; no quote shows empty text.
                val amount = state.data?.quotedAmount?.let { "\$" + String.format(Locale.ROOT, "%.2f", it) } ?: ""
                FormValue(state.isFetchingQuote, amount)
            },
        )
        Button(
            onClick = onPayClick,
            enabled = state.canShowScreen,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text(stringResource(R.string.extend_cover_pay_label))
        }
    }
}

/** A form value, or a divider in its place while it loads. */
@Composable
private fun FormValue(isLoading: Boolean, text: String) {
    if (isLoading) HorizontalDivider(Modifier.padding(vertical = 8.dp)) else Text(text)
}

/** The cover document row's icon: a divider while the quote loads, the document icon once there is one. */
@Composable
fun DocumentStatusIcon(isLoading: Boolean, document: DocumentLink?) {
    when {
        isLoading -> HorizontalDivider(Modifier.padding(horizontal = 4.dp))
        document != null -> Icon(Icons.Filled.Info, contentDescription = document.title)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExtendCoverTopBar(onBackPress: () -> Unit, scrollBehavior: TopAppBarScrollBehavior) {
    TopAppBar(
        title = { Text(stringResource(R.string.extend_cover_title)) },
        navigationIcon = {
            IconButton(onClick = onBackPress) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        scrollBehavior = scrollBehavior,
    )
}

/** Opens the extension's information (the claim disclaimer screen shows the student extension's more info). */
fun NavController.navigateToDisclaimer() = navigate(NavigateToClaimDisclaimerAction())
