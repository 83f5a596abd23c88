package routing

import androidx.navigation.NavController
import au.com.valdevan.R

/**
 * The auth graph's way back to the login (AuthStateEffect's ReloadEvent), on the screen's NavController.
 */
class AuthRouter(val navController: NavController) {
    fun navigateToLogin() = navController.navigate(R.id.action_global_classicLoginFragment)
}
