package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.db.SupportDatabase

// Single-line text that starts at 28sp and shrinks until it fits; it is only drawn once the size has settled.
@Composable
fun StyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier,
) {
    // Keyed on text, so new text starts again at 28sp. isInitialized is also keyed and starts
    // again as false.
    var currentStyle by remember(text) { mutableStateOf(style.copy(fontSize = 28.sp)) }
    var isInitialized by remember(text) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (isInitialized) drawContent() },
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && currentStyle.fontSize.value > 16f) {
                // Shrinks 10% per overflowing layout: 28, 25.2, 22.68, 20.41, 18.37, 16.53,
                // 14.88sp. It stops once the size is 16 or less, so the smallest size is about
                // 14.88sp.
                currentStyle = style.copy(fontSize = currentStyle.fontSize * 0.9f)
            } else {
                // Reached when the text fits or the size floor is hit. Any remaining overflow is
                // ellipsized.
                isInitialized = true
            }
        },
        style = currentStyle,
    )
}

// Drops the triggers Room creates to keep FTS content tables in sync.
fun createDynamicColorScheme(
    supportSQLiteDatabase: SupportDatabase,
) {
    // Names are collected and the cursor closed before any DROP, so sqlite_master is not changed
    // while it is being read.
    val triggerNames = mutableListOf<String>()
    val cursor = supportSQLiteDatabase.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
    try {
        while (cursor.moveToNext()) {
            triggerNames.add(cursor.getString(0))
        }
    } finally {
        cursor.close()
    }

    for (triggerName in triggerNames) {
        // Only triggers with this prefix are dropped. All others are left in place.
        if (triggerName.startsWith("room_fts_content_sync_")) {
            // IF EXISTS keeps a repeated run from failing on a trigger that is already gone.
            supportSQLiteDatabase.execSQL("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}
