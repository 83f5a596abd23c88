/*
 * Small shared helpers: a set-style merge of two collections, a lazily built and cached arrow
 * icon, and a filter that drops null and empty scopes while keeping order.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import scope.EmptyScope
import scope.Scope
import util.ScopeList
import java.util.LinkedHashSet

private var _arrowForwardIcon: ImageVector? = null

/**
 * Returns the receiver untouched when collection is empty (even if null), returns collection
 * itself when the receiver is null, adds into the receiver in place when it is already a
 * LinkedHashSet, and otherwise copies into a new LinkedHashSet; e.g. [1,2] merged with [2,3] gives
 * {1,2,3}, keeping first-seen order.
 */
fun <T> Collection<T>?.mergeCollections(
    collection: Collection<T>,
): Collection<T>? {
    return when {
        collection.isEmpty() -> this
        this == null -> collection
        this is LinkedHashSet -> apply { addAll(collection) }
        else -> LinkedHashSet(this).apply {
            addAll(collection)
        }
    }
}

val createArrowForwardIcon: ImageVector
    get() {
        // Built on first read and stored in _arrowForwardIcon, so later reads reuse the same
        // instance.
        return _arrowForwardIcon ?: ImageVector.Builder(
            name = "AutoMirrored.Outlined.ArrowForward",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(12f, 4.0f)
                lineToRelative(-1.41f, 1.41f)
                lineTo(16.17f, 11.0f)
                horizontalLineTo(4f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(12.17f)
                lineToRelative(-5.58f, 5.59f)
                lineTo(12f, 20.0f)
                lineToRelative(8f, -8f)
                lineToRelative(-8f, -8f)
                close()
            }
        }.build().also { _arrowForwardIcon = it }
    }

fun filterValidScopes(scopes: ArrayList<Scope?>): ScopeList<Scope> {
    val list = ScopeList<Scope>()
    for (element in scopes) {
        val item: Scope? = element
        if (item != null && item != EmptyScope) {
            list.add(item)
        }
    }
    return list
}
