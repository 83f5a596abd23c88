/*
 * Turns an integer action code into a navigation call when invoked as a no-argument function, so
 * an instance can be passed wherever a () -> Unit click callback is expected.
 */
package app.ui.callbacks

import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.mycover.studentextension.NavigateToClaimDisclaimerAction
import navigation.AppNavigator

// The action index selects which navigation this callback performs
class ClickActionHandler(
    private val action: Int,
    private val navigator: AppNavigator,
) : Function0<Unit> {
    override fun invoke() {
        // Only codes 0 and 6 navigate forward, to contact-us and the claim disclaimer; every other
        // value, including any outside 0..8, pops back.
        when (action) {
            0 -> navigator.navigate(
                ActionToContactUs(fromScreen = AnalyticsScreen.EDIT_MEMBER_DETAILS),
            )

            1 -> navigator.back()
            2 -> navigator.back()

            3 -> navigator.back()
            4 -> navigator.back()

            5 -> navigator.back()
            6 -> navigator.navigate(NavigateToClaimDisclaimerAction())
            7 -> navigator.back()
            8 -> navigator.back()

            else -> navigator.back()
        }
    }
}
