/*
 * Shows an alert banner when an alert is present and draws nothing when it is null. A null message
 * falls back to the server-issue string resource. The banner is padded 16 dp at the sides and top
 * and 8 dp below.
 */
package app.editmember

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.cards2.AlertComposables
import app.ui2.ExceptionMapper

internal object AnimatedHeaderContent {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        alert: Alert?
    ) {
        alert ?: return
        AlertComposables.showAlert(
            null,
            alert.message
                ?: androidx.compose.ui.res.stringResource(R.string.server_issue_error_message),
            null,
            null,
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 8.dp),
            alert.type,
            currentComposer,
            0
        )
    }
}
