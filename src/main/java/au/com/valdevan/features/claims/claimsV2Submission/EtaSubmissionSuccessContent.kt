package au.com.valdevan.features.claims.claimsV2Submission

import androidx.compose.runtime.Composable
import app.makepayment.ScreenContent
import au.com.valdevan.domain.model.ResultResponseData

/**
 * The claim's ETA result: the same result screen as the make-payment result, one primary button
 * (done), which closes the screen.
 */
@Composable
fun EtaSubmissionSuccessContent(resultData: ResultResponseData, onDone: () -> Unit) =
    ScreenContent(resultData, onDone)
