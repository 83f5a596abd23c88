/*
 * Applies one UI change to a RewardsFragment, chosen by action. 0 navigates through
 * Helpers.navigateSafely, 1 hides every toolbar item except one id, and 2 hides the progress bar
 * only when the value is true, leaving it untouched when false. Any other action sets the header
 * title. Actions 1 and above need a non-null binding.
 */
package rewards

import android.view.View
import app.benefits.header.Helpers
import app.support.findNavController
import au.com.valdevan.features.rewards.ui.RewardsFragment

class RewardsViewUpdater(private val fragment: RewardsFragment, private val action: Int) : (Any?) -> Unit {
    override fun invoke(new: Any?) {
        when (action) {
            0 -> Helpers.navigateSafely(2131361910, findNavController(fragment))
            1 -> {
                // Hide every toolbar item except one
                val menu = fragment.binding!!.toolbar.menu
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    if (item.itemId != 2131361849) {
                        item.isVisible = false
                    }
                }
            }
            2 -> if (new as Boolean) {
                fragment.binding!!.progressBar.visibility = View.GONE
            }
            else -> fragment.binding!!.header.title.text = new as String?
        }
    }
}
