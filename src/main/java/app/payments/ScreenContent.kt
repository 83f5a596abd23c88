package app.payments

import androidx.compose.runtime.Composable
import au.com.valdevan.domain.model.ResultResponseData

/**
 * The direct debit result: the same result screen as the make-payment one (one primary button,
 * done), whose button leaves the flow.
 */
@Composable
internal fun ScreenContent(resultData: ResultResponseData, onNavigateBack: () -> Unit) =
    app.makepayment.ScreenContent(resultData, onNavigateBack)
