package app.prefs

/**
 * The activity-scoped object that the activity component's createNavigator() gives each screen
 * (BaseInsetsActivity.connectivityMonitor); no screen calls a member of it.
 */
class UserPreferences
