package au.com.valdevan.features.agr.ui.agrUpdate

import androidx.compose.runtime.Composable
import app.navigation2.AnchoredButtonData
import au.com.valdevan.common.composable.ResultScreen
import au.com.valdevan.common.composable.ResultStateData

/** The tier update's result as the response gives it; its buttons, like back, end the update flow. */
@Composable
fun AgrUpdateResultScreen(args: ResultStateData, onBackPressed: () -> Unit) {
    val buttons = args.anchoredButtonData
    ResultScreen(
        args.copy(
            anchoredButtonData = AnchoredButtonData(
                primaryButton = buttons?.primaryButton?.copy(onClick = onBackPressed),
                textButton = buttons?.textButton?.copy(onClick = onBackPressed),
            ),
        ),
    )
}
