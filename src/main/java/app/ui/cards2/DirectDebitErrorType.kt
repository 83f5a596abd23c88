package app.ui.cards2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui2.ArrowBackIcons

// Composable contents that ContentLambdas wraps once at class load.
object DirectDebitErrorType {
    // The navigation icon of the icon button that ContentLambdas.primaryLambda fills.
    @JvmField
    val primaryContent: @Composable () -> Unit = {
        Icon(ArrowBackIcons.autoMirroredArrowBack, contentDescription = null)
    }

    // Its screen is not known from any caller: it draws nothing.
    @JvmField
    val secondaryContent: @Composable () -> Unit = {}
}
