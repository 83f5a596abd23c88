package app.payments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import au.com.valdevan.common.composable.ResultScreen
import au.com.valdevan.domain.model.ResultResponseData
import au.com.valdevan.domain.model.toResultStateData

/**
 * The direct debit result: the response as a result screen with one primary button (done) that
 * leaves the flow.
 */
@Composable
internal fun ScreenContent(resultData: ResultResponseData, onNavigateBack: () -> Unit) {
    ResultScreen(
        resultData.toResultStateData().copy(
            anchoredButtonData = AnchoredButtonData(
                primaryButton = ResultScreenButton(
                    title = stringResource(2132017515),
                    icon = 2131230983,
                    onClick = onNavigateBack
                )
            )
        )
    )
}
