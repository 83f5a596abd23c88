package app.authlogin

/**
 * What the classic login screen is told to do; LoginEventHandler acts on each kind.
 */
sealed interface LoginEvent
