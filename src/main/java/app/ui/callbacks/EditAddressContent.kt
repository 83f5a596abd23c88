/*
 * Shows the edit-address screen in the app theme, building its view model from the navigation args
 * and giving it to the address form with the nav controller and navigator.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import di.MemberDetailsComponent
import app.theme.AppTheme
import app.support.AddressFormScreen
import app.support.findNavController
import au.com.valdevan.features.memberdetail.ui.editaddress.EditAddressFragment

class EditAddressContent(
    private val fragment: EditAddressFragment,
    private val args: EditAddressFragmentArgs
) {
    @Composable
    fun createView() {
        AppTheme(false) {
            // The factory lambda runs only when no view model exists yet for this owner, so the
            // repository is looked up once.
            val viewModel = viewModel<EditAddressViewModel> {
                val repo = MemberDetailsComponent.memberDetailsRepository(fragment.addressController.factory.appComponent)
                EditAddressViewModel(repo, args.mode, args.address, args.isHolder)
            }

            val navController = fragment.findNavController()
            // Render the AddressFormScreen
            AddressFormScreen(viewModel, navController, fragment.navigator)
        }
    }
}
