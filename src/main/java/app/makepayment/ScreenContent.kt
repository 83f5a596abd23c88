package app.makepayment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import au.com.valdevan.common.composable.ResultScreen
import au.com.valdevan.domain.model.ResultResponseData
import au.com.valdevan.domain.model.toResultStateData

/**
 * The make-payment result: the response as a result screen with exactly one primary button (done),
 * whatever the severity; the button leads back to the payment screen.
 */
@Composable
internal fun ScreenContent(resultData: ResultResponseData, onNavigateToPaymentScreen: () -> Unit) {
    ResultScreen(
        resultData.toResultStateData().copy(
            anchoredButtonData = AnchoredButtonData(
                primaryButton = ResultScreenButton(
                    title = stringResource(R.string.payment_result_done),
                    icon = R.drawable.ic_result_button,
                    onClick = onNavigateToPaymentScreen
                )
            )
        )
    )
}
