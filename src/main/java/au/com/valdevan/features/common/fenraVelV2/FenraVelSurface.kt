package au.com.valdevan.features.common.fenraVelV2

import androidx.compose.runtime.Composable
import app.adapter.text.MessageDialog

/** The modal of FenraVelV2Activity: a missing title or body shows as empty text. */
@Composable
fun FenraVelSurface(titleHtml: String?, bodyHtml: String?, onClose: () -> Unit) {
    MessageDialog(title = titleHtml ?: "", body = bodyHtml ?: "", onCloseClick = onClose)
}
