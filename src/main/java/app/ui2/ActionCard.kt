/*
 * Draws a Material 3 button with a title and an optional icon. ActionCard wraps its ImageVector as
 * a decorative icon and passes everything to ActionCardBase. ActionCardBase picks the content
 * padding and places the icon before or after the title, depending on trailingIcon.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

const val ZERO_VALUE = 0

@Composable
fun ActionCard(
    title: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    ActionCardBase(
        title = title,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        trailingIcon = trailingIcon,
    ) {
        // A null content description marks the icon as decorative, so only the title text is
        // announced.
        Icon(
            imageVector = icon,
            contentDescription = null,
        )
    }
}

@Composable
fun ActionCardBase(
    title: String,
    modifier: Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    trailingIcon: Boolean = false,
    icon: (@Composable () -> Unit)? = null,
) {
    // The side holding the icon gets the smaller horizontal padding
    val contentPadding = if (!trailingIcon && icon != null) {
        ButtonDefaults.ButtonWithIconContentPadding
    } else if (trailingIcon && icon != null) {
        PaddingValues(24.dp, 8.dp, 16.dp, 8.dp)
    } else {
        // This branch is reached whenever icon is null, whatever trailingIcon is. It gives the
        // default padding, and the body below then draws only the title.
        ButtonDefaults.ContentPadding
    }
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding,
    ) {
        // The spacer always sits between the icon and the title, on whichever side the icon is
        // placed.
        if (!trailingIcon && icon != null) {
            icon()
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        }
        Text(text = title)
        if (trailingIcon && icon != null) {
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))
            icon()
        }
    }
}
