package app.support

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The navigation controller that hosts a fragment, for callers that take it as a static call.
 */
object FragmentNavigation {
    @JvmStatic
    fun navController(fragment: Fragment): NavController = fragment.findNavController()
}
