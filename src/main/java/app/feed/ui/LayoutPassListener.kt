/*
 * Reacts to a global layout pass by re-checking the position or visibility of a target object,
 * with kind choosing the target's class and the work done. Kinds 0 and 4 unregister themselves and
 * so act once. The other kinds stay attached and run again on every layout pass. Kinds 2, 3 and
 * the fallback dismiss the target when a view it depends on is not shown, and otherwise call d()
 * on it or on its helpers.
 */
package app.feed.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.base2.CenterSnapHelper
import app.tasks.ScrollToPositionRunnable
import com.google.android.material.navigation.NavigationView
import j9.A_2
import o.C_2
import o.d_2
import o.e_2
import app.parcel3.J_2
import app.parcel3.N_2

/**
 * Global layout listener that runs one of several layout-time actions on [target],
 * chosen by [kind].
 */
class LayoutPassListener(
    private val kind: Int,
    private val target: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        when (kind) {
            0 -> {
                val recyclerView = target as RecyclerView
                // The listener is removed before any work, so the snap and scroll happen only on
                // the first layout.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val snapHelper = CenterSnapHelper(1)
                // The position stays NO_POSITION when there is no layout manager or
                // CenterSnapHelper finds no snap view. Posting the runnable makes the scroll run
                // after this callback returns.
                val position = recyclerView.layoutManager?.let { manager ->
                    snapHelper.findSnapView(manager)?.let { manager.getPosition(it) }
                } ?: RecyclerView.NO_POSITION

                recyclerView.post(ScrollToPositionRunnable(recyclerView, position))
            }

            1 -> {
                val navigationView = target as NavigationView

                // l_2 receives the screen x at index 0 and the screen y at index 1.
                navigationView.getLocationOnScreen(navigationView.l_2)
                val isTop = navigationView.l_2[1] == 0
                val presenter = navigationView.i
                // Padding is rewritten only when the top state changes. The top padding is
                // presenter.z only when the view is at y 0 and presenter.b has no children;
                // otherwise it is 0.
                if (presenter.x != isTop) {
                    presenter.x = isTop
                    val topPadding = if (presenter.b.childCount > 0 || !presenter.x) 0 else presenter.z
                    val menuView = presenter.a
                    menuView.setPadding(0, topPadding, 0, menuView.paddingBottom)
                }
                navigationView.setDrawTopInsetForeground(
                    isTop && navigationView.o
                )
                // A view lying fully off-screen to the left also counts as left, for example x
                // -300 with width 300.
                val isLeft = navigationView.l_2[0] == 0 || (navigationView.l_2[0] +
                        navigationView.width == 0)
                navigationView.setDrawLeftInsetForeground(isLeft)

                // Walk up the context wrappers to find the hosting activity
                var context: Context? = navigationView.context
                var activity: Activity? = null
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                // Without a hosting activity, the bottom and right flags are left unchanged.
                if (activity != null) {
                    val bounds = A_2.f(activity)
                    // Example: a bounds height of 2000, a view height of 1800 and y 200 mean the
                    // view touches the bottom. The bottom foreground also needs a navigation bar
                    // colour that is not fully transparent.
                    val isBottom = bounds.height() - navigationView.height == navigationView.l_2[1]
                    val isLightNavBar = Color.alpha(activity.window.navigationBarColor) != 0
                    navigationView.setDrawBottomInsetForeground(
                        isBottom && isLightNavBar && navigationView.p
                    )
                    // Right holds when x equals the bounds width or when the view's right edge
                    // meets it.
                    val isRight = bounds.width() == navigationView.l_2[0] ||
                            bounds.width() - navigationView.width == navigationView.l_2[0]
                    navigationView.setDrawRightInsetForeground(isRight)
                }
            }

            2 -> {
                val menuPopupHelper = target as e_2
                if (menuPopupHelper.a()) {
                    val popupHelpers = menuPopupHelper.h
                    // Only the first helper's a.y flag is checked, and nothing happens while h is
                    // empty.
                    if (popupHelpers.size > 0 && !(popupHelpers[0] as d_2).a.y) {
                        val anchor = menuPopupHelper.o_3

                        if (anchor != null && anchor.isShown) {
                            popupHelpers.forEach {
                                (it as d_2).a.d()
                            }
                        } else {
                            menuPopupHelper.dismiss()
                        }
                    }
                }
            }

            3 -> {
                val popupMenuWindow = target as C_2
                if (popupMenuWindow.a()) {
                    with(popupMenuWindow) {
                        val dropdownController = h
                        // While h.y is set, onGlobalLayout returns without doing anything.
                        if (dropdownController.y) return

                        val anchor = m
                        if (anchor != null && anchor.isShown) {
                            dropdownController.d()
                        } else {
                            popupMenuWindow.dismiss()
                        }
                    }
                }
            }

            4 -> {
                val dropdownSpinnerView = target as N_2
                if (!dropdownSpinnerView.internalPopup.a()) {
                    dropdownSpinnerView.apply {
                        f.l(textDirection, textAlignment)
                    }
                }

                // The listener is removed whatever the branch above did, so this kind acts only on
                // the first layout.
                dropdownSpinnerView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }

            else -> {
                val dropdownPopupWindow = target as J_2

                with(dropdownPopupWindow) {
                    // getGlobalVisibleRect also fills E. s() and then d() run only while G is
                    // attached and at least partly visible.
                    if (G.isAttachedToWindow && G.getGlobalVisibleRect(E)) {
                        this.s()
                        this.d()
                    } else {
                        this.dismiss()
                    }
                }
            }
        }
    }
}
