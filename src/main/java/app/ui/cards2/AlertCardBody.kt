package app.ui.cards2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.alert.AlertType

/**
 * The alert card's inner content: the type's icon beside the title, the message and the action's
 * label, in the type's colours. A null title, message or action leaves its line out.
 */
fun alertCardBody(
    type: AlertType,
    action: ActionV2?,
    title: String?,
    message: String?,
): @Composable ColumnScope.() -> Unit = {
    Row(Modifier.padding(16.dp)) {
        Icon(painterResource(type.iconRes), null, tint = colorResource(type.iconColorRes))
        Column(Modifier.padding(start = 12.dp).weight(1f)) {
            val textColor = colorResource(type.textColorRes)
            title?.let { Text(it, color = textColor, style = MaterialTheme.typography.titleSmall) }
            message?.let { Text(it, color = textColor, style = MaterialTheme.typography.bodyMedium) }
            action?.label?.let {
                Text(it, color = colorResource(type.chevronColorRes), style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
