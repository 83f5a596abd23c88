/*
 * Holds an icon-button composable whose content comes from ButtonLambdaHolder, and a cursor column
 * lookup that falls back to a backtick-quoted name before failing.
 */
package app.ui2

import android.database.Cursor
import android.util.Log
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.cards2.ButtonLambdaHolder

import java.util.Arrays

@Composable
fun ClickableButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = { ButtonLambdaHolder.Content() },
    )
}

fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
    var index = cursor.getColumnIndex(name)
    if (index < 0) {
        // A second lookup tries the quoted spelling, so name becomes `name`.
        val escapedName = "`$name`"
        index = cursor.getColumnIndex(escapedName)
        if (index < 0) {
            index = -1
        }
    }
    if (index >= 0) {
        return index
    }

    // The column names only feed the error message, so a failure here is logged and the message
    // carries no names instead of hiding the real error.
    val columnNamesString = try {
        Arrays.toString(cursor.columnNames)
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        ""
    }
    throw IllegalArgumentException("column '$name' does not exist. Available columns: $columnNamesString")
}
