package au.com.valdevan.features.payments.ui.v1

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.adapter.text.DirectDebitScreens

/**
 * The content of [DirectDebitPaymentActivity]: links open in a browser tab, and the disclaimer
 * link comes with the start intent.
 */
@Composable
fun DirectDebitPaymentScreen(viewModel: DirectDebitPaymentViewModel) {
    val activity = LocalContext.current as DirectDebitPaymentActivity
    DirectDebitScreens.DirectDebitContent(
        { url -> activity.navigationHandler.openInTab(url) },
        activity.intent.getStringExtra("deeplink.data.key").orEmpty(),
        viewModel,
    )
}
