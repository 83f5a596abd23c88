/*
 * Zero-argument actions on the account fragment, chosen by `kind`: 0 returns the host activity as
 * a navigation activity, 1 passes the copied-text string and the fragment's view to the snack bar
 * helper, and any other value reveals the account activity's global container.
 */
package app.account.menu

import android.view.View
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.account.ui.AccountFragment
import app.navigation4.BaseNavigationActivity

class AccountFragmentAction(val fragment: AccountFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity() as BaseNavigationActivity
            1 -> {
                fragment.snackBarHelper.G(fragment.requireContext().getString(R.string.copied), fragment.requireView())
                Unit
            }
            else -> {
                (fragment.requireActivity() as? AccountActivity)?.let {
                    it.binding.globalContainer.visibility = View.VISIBLE
                }
                Unit
            }
        }
    }
}
