/*
 * Logs the user out when a view on the classic login screen is clicked. Both values of _arg make
 * the same call: from the fragment's activity, through its authFlowScreenNavigator, to the
 * BaseApplication's logoutOnError(null, true).
 */
package app.authlogin

import android.view.View
import au.com.valdevan.BaseApplication
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.authentication.ui.AuthNavigation
import au.com.valdevan.features.authentication.ui.classiclogin.ClassicLoginFragment

class AuthClickListener(
    val fragment: ClassicLoginFragment,
    val _arg: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each cast throws if its type doesn't match, and a null activity, as on a detached
        // fragment, makes the first cast throw.
        when (_arg) {
            0 -> {
                (
                        (fragment.activity as AuthNavigation as AuthActivity)
                            .authFlowScreenNavigator
                            .appInterface as BaseApplication
                        )
                    .logoutOnError(null, true)
            }

            else -> {
                (
                        (fragment.activity as AuthNavigation as AuthActivity)
                            .authFlowScreenNavigator
                            .appInterface as BaseApplication
                        )
                    .logoutOnError(null, true)
            }
        }
    }
}
