package au.com.valdevan.features.authentication.ui

/**
 * What the sign-in screens cast their host activity to; AuthActivity is the one host.
 */
interface AuthNavigation {
    /** Opens the classic login (AppLockedFragment's login button). */
    fun navigateToLogin()
}
