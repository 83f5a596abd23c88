package app.navigation

import android.app.Activity
import android.content.Intent

/**
 * The main screen, started as a new task.
 */
fun createHomeIntent(activity: Activity): Intent =
    AppNavigator.createMainIntent(activity, null, newTask = true)
