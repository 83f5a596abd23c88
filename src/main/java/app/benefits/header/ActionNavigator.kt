/*
 * Opens a screen that shows an action's title and HTML body. openFenraVel takes the action's
 * display name as the title and hands its action data to parseDisplayHtml. That method decodes the
 * data as JSON into DisplayHtml, whose html field becomes the body extra. When a source view is
 * given, the view is recorded in pendingViews and the start uses a scene transition on it.
 */
package app.benefits.header

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import app.navigation4.BaseNavigationActivity
import androidx.core.app.ActivityOptionsCompat as TransitionOptions
import kotlinx.serialization.json.Json
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.DisplayHtml
import au.com.valdevan.features.common.FenraVelActivity
import timber.log.Timber

object ActionNavigator {
    val json = Json { ignoreUnknownKeys = true }

    fun openFenraVel(action: Action, navigation: BaseNavigationActivity, view: View?) {
        val title = action.displayName
        val html = action.actionData

        // Either field missing ends the call after a debug log, and no activity starts.
        if (title == null || html == null) {
            Timber.d("DisplayName or ActionData null in Action object")
            return
        }

        val displayHtml = parseDisplayHtml(html)
        // A parse failure or a null html field both skip the start and fall through to the debug
        // log at the end.
        displayHtml?.html?.let { body ->
            val intent = Intent(navigation, FenraVelActivity::class.java).apply {
                putExtra("title", title)
                putExtra("body", body)
            }

            if (view != null) {
                val options = TransitionOptions.makeSceneTransitionAnimation(
                    navigation,
                    view,
                    navigation.resources.getString(R.string.transition)
                )
                navigation.pendingViews.add(view)
                navigation.startActivity(intent, options.toBundle())
            } else {
                navigation.startActivity(intent)
            }
        } ?: Timber.d("HTML data null in Action data")
    }

    fun parseDisplayHtml(html: String): DisplayHtml? {
        return try {
            json.decodeFromString(DisplayHtml.serializer(), html)
        } catch (e: Exception) {
            Timber.e(e, "Error parsing display HTML")
            null
        }
    }
}
