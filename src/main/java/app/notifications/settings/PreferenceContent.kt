/*
 * Renders the notification settings body and a shared loading-or-list section. PreferenceContent
 * shows either a single system-settings row or a description plus a recommendations switch, and
 * disables taps while state.isLoading is true. The switch reads its value from
 * recommendationsChecked and reports changes only through onRecommendationsChange, so the caller
 * owns the toggled value. ScreenContent shows a weighted placeholder in place of the content list
 * while loading.
 */
package app.notifications.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import app.ui.components.ContentList
import app.ui.components.LoadingPlaceholder
import app.ui.page.ScreenContentState

@Composable
fun PreferenceContent(
    showConfigNotifications: Boolean?,
    state: NotificationSettingsState,
    onOpenSettings: () -> Unit,
    onRecommendationsChange: (Boolean) -> Unit,
    recommendationsChecked: State<Boolean>
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        // A null showConfigNotifications is treated like false, so the description and switch rows
        // appear.
        if (showConfigNotifications == true) {
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.open_system_settings)) },
                modifier = Modifier.clickable(
                    enabled = !state.isLoading,
                    onClick = { onOpenSettings() }
                )
            )
        } else {
            // The message and hint are joined with a single space into one headline.
            val description = "${stringResource(R.string.notification_settings_message)} " +
                stringResource(R.string.notification_settings_hint)
            // This row is informational only: it has no click handler, and its icon has no content
            // description.
            ListItem(
                headlineContent = { Text(text = description) },
                modifier = Modifier.fillMaxWidth(),
                trailingContent = { Icon(Icons.Outlined.Info, contentDescription = null) }
            )
            // Tapping the row toggles too, by sending the negation of the current value (true
            // sends false), while the Switch itself sends the new value it reports.
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.allow_recommendations)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        enabled = !state.isLoading,
                        role = Role.Switch,
                        onClick = { onRecommendationsChange(!recommendationsChecked.value) }
                    ),
                trailingContent = {
                    Switch(
                        checked = recommendationsChecked.value,
                        onCheckedChange = { onRecommendationsChange(it) },
                        enabled = !state.isLoading
                    )
                }
            )
        }
    }
}

/**
 * The extension needs ColumnScope because the placeholder uses weight(1f) to fill the column's
 * remaining height.
 */
@Composable
fun ColumnScope.ScreenContent(
    isLoading: Boolean,
    screenState: ScreenContentState,
    listState: LazyListState,
    onItemClick: () -> Unit
) {
    // While isLoading is true, ContentList is not composed at all.
    if (isLoading) {
        LoadingPlaceholder(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
        )
    } else {
        // Restart the list whenever the content identity changes
        key(screenState.id) {
            ContentList(listState, screenState.items, Modifier.fillMaxSize(), onItemClick)
        }
    }
}
