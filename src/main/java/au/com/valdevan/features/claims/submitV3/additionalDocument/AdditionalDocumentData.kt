/*
 * Describes one additional document: its category, title, body and optional learn-more action,
 * plus an alert that defaults to null, in which case no alert is shown.
 */
package au.com.valdevan.features.claims.submitV3.additionalDocument

import androidx.annotation.Keep
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.SectionContentData
import au.com.valdevan.domain.model.alert.AlertType

@Keep
data class AdditionalDocumentData(
    val category: String,
    val title: String,
    val body: String,
    val learnMoreAction: Action?,
    val alert: Alert? = null,
) {
    /**
     * A non-null sectionContentData makes the alert offer an action; the title may be null.
     */
    @Keep
    data class Alert(
        val severity: AlertType,
        val description: String,
        val title: String?,
        val sectionContentData: SectionContentData?,
    )
}
