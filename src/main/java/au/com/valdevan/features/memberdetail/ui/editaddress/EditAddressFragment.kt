/*
 * Edit address form: it reads its navigation args from the hosting activity's intent and hands
 * them, with this fragment, to EditAddressContent, which builds the view.
 */
package au.com.valdevan.features.memberdetail.ui.editaddress

import android.os.Bundle
import android.view.View
import app.di.FactoryHolderC
import app.dialog.DialogManager
import app.navigation2.PresentationLevel
import app.ui.callbacks.EditAddressContent
import app.ui.callbacks.EditAddressFragmentArgs
import app.ui.callbacks.HiltFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditAddressFragment : HiltFragmentBase() {
    @Inject
    lateinit var addressController: FactoryHolderC

    @Inject
    lateinit var navigator: DialogManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        transition = PresentationLevel.TopLevel
        // The args come from the activity's extras, not from fragment arguments; either !! throws
        // if the activity was started without extras.
        val args = EditAddressFragmentArgs.fromBundle(requireActivity().intent!!.extras!!)
        setContent {
            EditAddressContent(this, args).createView()
        }
    }
}
