/*
 * Click listener whose action is picked by the index fixed at construction. Index 1 opens the left
 * drawer. Every other index, including 0 and 2, passes the clicked view to the shared-view
 * handler, and a null view throws because of the !! assertion.
 */
package app.navigation4

import android.view.Gravity
import android.view.View
import au.com.valdevan.features.main.MainActivity

class MainActivityClickListener(
    private val activity: MainActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                activity.deepLinkRouter.sharedViewHandler.onSharedViewClicked(view!!)
            }
            1 -> {
                // Opens the side drawer unless it is already open
                activity.mainActivityBinding.drawer?.let {
                    if (!it.isDrawerOpen(Gravity.LEFT)) {
                        activity.mainActivityBinding.drawer?.openDrawer(Gravity.LEFT)
                    }
                }
            }
            2 -> {
                activity.deepLinkRouter.sharedViewHandler.onSharedViewClicked(view!!)
            }
            else -> {
                activity.deepLinkRouter.sharedViewHandler.onSharedViewClicked(view!!)
            }
        }
    }
}
