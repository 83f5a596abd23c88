package au.com.valdevan.features.claims.submitV3.additionalDocument

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adapter.text.CardStateCallback
import app.ui.cards2.AlertComposables
import app.ui2.AppIconButton
import au.com.valdevan.domain.model.ActionV2

/**
 * Content placed above the anchored buttons: the document's title and body,
 * followed by its alert when one is present.
 */
@Composable
fun ColumnScope.AdditionalDocumentContent(
    data: AdditionalDocumentData,
    onAlertClick: (AdditionalDocumentData.Alert) -> Unit
) {
    AppIconButton(
        title = data.title,
        cardState = CardStateCallback.instance(),
        body = data.body,
    )

    // Nothing is drawn for a document without an alert. The click handler gets the whole alert, so
    // the caller can use its sectionContentData.
    data.alert?.let { alert ->
        AlertComposables.showAlert(
            title = alert.title,
            message = alert.description,
            // An action is only offered when the alert links to further content
            action = if (alert.sectionContentData != null) {
                ActionV2()
            } else {
                null
            },
            onClick = { onAlertClick.invoke(alert) },
            modifier = Modifier.padding(top = 24.dp),
            alertStyle = alert.severity,
        )
    }
}
