/*
 * Builds the edit-address arguments from the hosting activity's intent extras and shows the
 * Compose edit screen, which finishes the activity when it closes.
 */
package au.com.valdevan.features.account.memberdetails.edit

import address.ComposeBaseFragment

import android.os.Bundle
import android.view.View

import di.ViewModelFactory

import javax.inject.Inject

import session.SessionStore

import ui.ScreenLevel

import util.editAddressArgs

class EditAddressFragment : ComposeBaseFragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var sessionStore: SessionStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setScreenLevel(ScreenLevel.TopLevel)
        // Throws if the activity's intent has no extras, so this fragment only works inside an
        // activity that was started with them.
        val intent = requireActivity().intent!!
        val extras = intent.extras!!
        val args = editAddressArgs(extras)

        setScreenContent {
            EditAddressScreen(args = args, onClose = { requireActivity().finish() })
        }
    }
}
