package app.authlogin

/** A dialog the classic-login screen asks its host to show. */
class BenefitDialog

/** An error message for the classic-login screen. */
class AppError(val message: String)

/** A snackbar with the message [messageRes]. */
class BenefitSnackbar(val messageRes: Int)
