/*
 * Returns one value from the fragment chosen by kind: 0 navigates modally from the cover screen, 1
 * gives the parent fragment, 2 and 3 cast the activity to CoverExtrasHost or MainNavigator, and
 * any other kind gives MainActivity's accountNavigationHandler. Each cast throws if the host does
 * not match.
 */
package app.benefits.viewholder

import app.navigation2.CoverExtrasHost
import app.navigation4.MainNavigator
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.main.MainActivity

class CoverCallback(val fragment: ExtrasFragment, val kind: Int) : () -> Any {
	override fun invoke(): Any = when(kind) {
		0 -> (fragment.mainNavigatorLazy.value as MainNavigator).navigateToModalFrom(AnalyticsScreen.COVER)
		1 -> fragment.requireParentFragment()
		2 -> fragment.requireActivity() as CoverExtrasHost
		3 -> fragment.requireActivity() as MainNavigator
		else -> (fragment.requireActivity() as MainActivity).accountNavigationHandler
	}
}
