package app.alvonix

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import au.com.valdevan.features.authentication.ui.classiclogin.alvoNix.AlvoNixActivity

internal class ContentLambda(
    val activity: AlvoNixActivity,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Variant 0 draws the content directly. Any other value wraps that same content once in
        // AppTheme.
        when (variant) {
            0 -> AlvoNixContent(activity.webLinkHandler)
            else -> AppTheme(false) {
                ContentLambda(activity, 0)()
            }
        }
    }
}
