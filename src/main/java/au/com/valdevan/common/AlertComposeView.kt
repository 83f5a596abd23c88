/*
 * Hosts a Compose alert inside a View layout. XML attributes fill title, body and alert type at
 * inflation, and Content draws the alert from the current property values. action and
 * onHandleAction can only be set in code and start as null.
 */
package au.com.valdevan.common

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.di.AttrIds
import app.ui.cards2.AlertComposables
import androidx.compose.runtime.currentComposer
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.alert.AlertType
import androidx.compose.ui.platform.AbstractComposeView as AndroidComposeViewHolder

class AlertComposeView(
    context: Context,
    attrs: AttributeSet?
) : AndroidComposeViewHolder(
    context, attrs, 0
) {

    /**
     * Each property is backed by Compose state, so assigning one after inflation recomposes
     * Content.
     */
    var action: ActionV2? by mutableStateOf<ActionV2?>(null)

    var onHandleAction: ((ActionV2) -> Unit)? by mutableStateOf<((ActionV2) -> Unit)?>(null)

    var title: String? by mutableStateOf<String?>(null)

    var body: String? by mutableStateOf<String?>(null)

    var alertType: AlertType by mutableStateOf<AlertType>(AlertType.Info)

    @Composable
    override fun Content() {
        AlertComposables.showAlert(
            title, body, action, onHandleAction, c_2.a, alertType, currentComposer, 0
        )
    }

    init {
        context.obtainStyledAttributes(
            attrs, AttrIds.primaryAttrs
        ).apply {
            title = getString(1)
            body = getString(0)
            // Attribute index 2 maps 1, 2 and 3 to Success, Error and Warning; 0, a missing value
            // or any other number gives Info.
            alertType = when (getInteger(2, 0)) {
                1 -> AlertType.Success
                2 -> AlertType.Error
                3 -> AlertType.Warning
                else -> AlertType.Info
            }
            // Returns the TypedArray to the framework; it must not be read after this.
            recycle()
        }
    }
}
