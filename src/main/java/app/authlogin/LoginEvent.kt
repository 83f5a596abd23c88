package app.authlogin

/**
 * What the classic login screen is told to do; LoginEventHandler acts on each kind.
 */
sealed interface LoginEvent

/** Hides the login error snackbar. */
object DismissSnackbar : LoginEvent

/** The signed-in user holds more than one identity: the host shows the product selection. */
object MultiIdentityLogin : LoginEvent

/** Signed in: the host goes on to fast-login setup or the app. */
object LoginSuccess : LoginEvent

/** The device clock is off (an expired ID token with network time off): opens AlvoNixActivity. */
object ShowAlvoNix : LoginEvent
