package app.authlogin

/** A dialog the classic-login screen asks its host to show. */
class LoginDialog

/** An error message for the classic-login screen. */
class AppError(val message: String)

/** A snackbar with the message [messageRes]. */
class LoginSnackbar(val messageRes: Int)
