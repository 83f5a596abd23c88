/*
 * Looks up string resources through the Application context, optionally filling in format
 * arguments.
 */
package app.resource

import android.app.Application
import androidx.annotation.StringRes

class AndroidResources(val application: Application) {

    fun getString(
        @StringRes stringId: Int
    ): String =
        application.getString(stringId)

    fun getFormattedString(
        @StringRes stringRes: Int,
        vararg formatArgs: Any
    ): String =
        application.getString(stringRes, *formatArgs)
}
