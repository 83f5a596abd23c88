package au.com.valdevan.features.raltefen.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.account.menu.HomeNavigator
import app.navigation2.PresentationLevel
import app.raltefen.RalteFenFragmentBase
import app.ui2.AccountSwitcherScreen

/**
 * The tax statements screen (the account menu's myRalteFenScreen): its Hilt base injects the
 * navigator, and the statements draw from RalteFenViewModel.
 */
class TaxStatementFragment : RalteFenFragmentBase() {
    lateinit var navigator: HomeNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        transition = PresentationLevel.SubLevel
        setContent {
            AccountSwitcherScreen(findNavController(), navigator)
        }
    }
}
