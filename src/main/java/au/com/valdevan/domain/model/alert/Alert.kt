/*
 * Parcelable alert model whose derived flags tell a view which parts to show, with the chevron
 * shown only when an action exists.
 */
package au.com.valdevan.domain.model.alert

import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2
import kotlinx.parcelize.Parcelize

@Parcelize
data class Alert(
    val id: String?,
    val action: ActionV2?,
    val title: String?,
    val body: String? = null,
    val type: AlertType = AlertType.Info
) : Parcelable {

    val showChevron: Boolean
        get() = action != null

    val showTitle: Boolean
        get() = !title.isNullOrEmpty()

    val showBody: Boolean
        get() = !body.isNullOrEmpty()

    /**
     * True only when both title and body are non-empty; for example, title "A" with a null body
     * gives false.
     */
    val showMarginInBetweenTitleAndBody: Boolean
        get() = showBody && showTitle
}
