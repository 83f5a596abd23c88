package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.cards2.ButtonItem
import au.com.valdevan.domain.model.ActionV2

object InvalidFileError {
    /** A row with the item's title; a click hands the item's action on, if it has one. */
    @JvmStatic
    @Composable
    fun ButtonRow(item: ButtonItem, tag: String, onAction: ((ActionV2) -> Unit)?) {
        ListItem(
            headlineContent = { Text(item.title) },
            modifier = Modifier.testTag(tag).clickable { item.action?.let { onAction?.invoke(it) } }
        )
    }

    /** A dialog with the title and message; its button and a dismissal both call onClose. */
    @JvmStatic
    @Composable
    fun ErrorMessage(title: String, message: String, onClose: () -> Unit) {
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = { TextButton(onClick = onClose) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(title) },
            text = { Text(message) }
        )
    }
}
