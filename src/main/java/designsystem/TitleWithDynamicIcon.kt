/*
 * Draws a payment detail row: title and value stacked on the left, and on the right the image that
 * PaymentIcons.getPaymentIcon returns for trailingIcon. The text column takes weight 1, so it gets
 * the space left after the icon is measured. The surface takes clicks only when a callback is
 * given.
 */
package designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.adapter.text.PaymentIcons

/**
 * A labelled value with the icon named by [trailingIcon] (a payment brand) after it; a name
 * without an icon shows none. A null [onClick] leaves the row unclickable.
 */
@Composable
fun TitleWithDynamicIcon(
    value: String,
    trailingIcon: String,
    title: String,
    cornerRadius: Dp,
    iconPadding: DpSize,
    onClick: (() -> Unit)?,
) {
    // With a null onClick the clickable modifier is left off entirely, so the row has no ripple
    // and no click semantics, rather than a click that does nothing.
    val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Surface(modifier, shape = RoundedCornerShape(cornerRadius)) {
        Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.labelMedium)
                Text(value, style = MaterialTheme.typography.bodyLarge)
            }
            PaymentIcons.getPaymentIcon(trailingIcon)?.let {
                // iconPadding sets the image's width and height. The null content description
                // means accessibility services treat the icon as decorative.
                Image(painterResource(it), contentDescription = null, modifier = Modifier.size(iconPadding))
            }
        }
    }
}
