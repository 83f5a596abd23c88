/*
 * Builds the navigation from the account screen to the important-info screen: the one factory
 * passes the actions, the name and the analytics screen straight into
 * ActionAccountFragmentToImportantInfoFragment.
 */
package account

import androidx.navigation.NavDirections
import app.account.menu.ActionAccountFragmentToImportantInfoFragment
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action

public class AccountFragmentDirections private constructor() {
    public companion object {
        public fun actionAccountToImportantInfo(
            actionArrayList: Array<Action>,
            name: String,
            analyticsScreen: AnalyticsScreen,
        ): NavDirections = ActionAccountFragmentToImportantInfoFragment(actionArrayList, name, analyticsScreen)
    }
}
