package app.support

import android.content.Intent
import android.os.Parcelable

fun Intent.setNewTaskFlags() {
    // Replaces any existing flags rather than adding to them.
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
        Intent.FLAG_ACTIVITY_CLEAR_TASK
}

fun matchesAny(url: String, patterns: List<String>): Boolean =
    patterns.any { pattern ->
        url.contains(pattern) || try {
            // A substring match is tried first, then a full regex match. An invalid pattern counts
            // as no match.
            url.matches(pattern.toRegex())
        } catch (e: Exception) {
            false
        }
    }

fun Intent.putParcelableExtra(key: String, value: Parcelable) {
    putExtra(key, value)
}
