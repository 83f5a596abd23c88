/*
 * Supplier whose returned value is picked by the index fixed at construction. Index 0 gives the
 * nav host's NavController and throws if the container holds no NavHostFragment. Indexes 1 to 3
 * give authentication and config flags. Any other index sets the drawer layout as content view and
 * returns its binding.
 */
package app.navigation4

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.MainDrawerBinding
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity

class MainActivityProvider(
    private val activity: MainActivity,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
                    .navController
            1 -> {
                activity.authentication.isGreenPassOnlyMember
            }
            2 -> {
                activity.authentication.supportProductSwitcher
            }
            3 -> activity.authConfigProvider.hasMultiIdentity()
            else -> {
                DataBindingUtil.setContentView<MainDrawerBinding>(
                    activity,
                    R.layout.activity_drawer
                )
            }
        }
    }
}
