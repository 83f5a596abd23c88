package app.ui2

import android.content.Context
import android.content.res.Resources

fun resourceNameOrNull(context: Context, resId: Int): String {
    // Only ids above 0xFFFFFF are looked up by name
    return if (resId > 16777215) {
        try {
            context.resources.getResourceName(resId)
        } catch (e: Resources.NotFoundException) {
            // An id with no resource falls back to its decimal text, so null is never returned.
            resId.toString()
        }
    } else {
        resId.toString()
    }
}
