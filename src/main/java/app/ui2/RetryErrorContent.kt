/*
 * Shows a centred error screen with an icon, a title, an optional message and a retry button whose
 * label is held in saved state. Without a retry policy, the label is the tertiary string and
 * pressing the button calls onRetry. With a policy, the label starts null, which hides the button.
 * A LaunchedEffect then copies each value from the policy's countdown into the label and calls
 * onRetry itself once collection ends. Pressing the button resets any policy before calling
 * onRetry. View extensions also store a SavedStateRegistryOwner in a view tag and find the nearest
 * one up the parent chain.
 */
package app.ui2

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.benefits.header.RetryPolicy

@Composable
fun RetryErrorContent(
    modifier: Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_retry_error,
    text: String? = null,
    @StringRes contentRes: Int = R.string.retry_error_title,
    @StringRes secondaryRes: Int? = R.string.retry_error_message,
    @StringRes tertiaryRes: Int? = R.string.retry_error_button,
    retryPolicy: RetryPolicy? = null,
    onRetry: () -> Unit = {},
) {
    val context = LocalContext.current
    // Label of the retry button; the button is hidden while it is null
    val retryLabel = rememberSaveable {
        mutableStateOf(
            if (retryPolicy == null && tertiaryRes != null) context.getString(tertiaryRes) else null,
        )
    }
    Box(modifier) {
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.retry_error_spacing))
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(dimensionResource(R.dimen.retry_error_margin)))
            // text doubles as the icon's content description; with the default null, the icon is
            // treated as decorative.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = Modifier.size(dimensionResource(R.dimen.retry_error_icon_size)),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.retry_error_spacing)))
            Text(
                text = stringResource(contentRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.extend_cover_fab_margin)),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            // The message and its spacer are both left out when secondaryRes is null.
            if (secondaryRes != null) {
                Spacer(Modifier.height(dimensionResource(R.dimen.section_vertical_padding)))
                Text(
                    text = stringResource(secondaryRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.extend_cover_fab_margin)),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Reading the state here makes the column recompose each time the countdown updates
            // the label.
            val label = retryLabel.value
            if (label != null) {
                Spacer(Modifier.height(dimensionResource(R.dimen.retry_error_spacing)))
                ActionCard(
                    title = label,
                    icon = Icons.Filled.Replay,
                    onClick = {
                        retryPolicy?.reset()
                        onRetry()
                    },
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.retry_error_margin)))
        }
    }
    if (retryPolicy != null) {
        // Keyed on the policy, so a different policy instance restarts the countdown, and leaving
        // composition cancels it. onRetry runs only when collection ends normally, which makes the
        // retry automatic; a cancelled effect skips it.
        LaunchedEffect(retryPolicy) {
            retryPolicy.countdown(context).collect { retryLabel.value = it }
            onRetry()
        }
    }
}

// Nearest owner set on this view or on one of its parents
fun View.findViewTreeOwner(): androidx.savedstate.SavedStateRegistryOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(2131363082) as? androidx.savedstate.SavedStateRegistryOwner }
        .firstOrNull()

/**
 * Stores the owner under the same tag key that findViewTreeOwner reads. Passing null clears this
 * view's entry, so later lookups continue to its parents.
 */
fun View.setViewTreeOwner(owner: androidx.savedstate.SavedStateRegistryOwner?) {
    setTag(2131363082, owner)
}
