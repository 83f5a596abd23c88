package app.di

/**
 * What the app's classes ask of the application: to log the user out after an error.
 */
interface BaseAppInterface {
    fun logoutOnError(e: Exception?, forceLogout: Boolean)
}
