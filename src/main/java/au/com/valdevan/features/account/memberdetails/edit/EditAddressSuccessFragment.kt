/*
 * Builds a fixed success screen for a saved address, with every text taken from string resources,
 * and binds it to the shared result layout. Its one callback finishes the whole activity, not just
 * this fragment.
 */
package au.com.valdevan.features.account.memberdetails.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import au.com.valdevan.R
import au.com.valdevan.features.common.SuccessScreenData

import dagger.hilt.android.AndroidEntryPoint

import databinding.UpdateResultScreenBinding

import util.resolveString

@AndroidEntryPoint
class EditAddressSuccessFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = UpdateResultScreenBinding.inflate(inflater, container, false)
        // Arguments are positional: the image name "internal:success", resolved strings, nulls for
        // unused values, and a lambda that closes the activity.
        val successData = SuccessScreenData(
            "internal:success",
            resolveString(R.string.edit_address_success, this),
            null,
            resolveString(R.string.edit_address_success_title, this),
            resolveString(R.string.edit_address_success_message, this),
            resolveString(R.string.ok, this),
            null,
            { requireActivity().finish() },
            null
        )
        binding.run {
            success = successData
            // The content is hidden unless showContent is set to true.
            successContent.showContent = true
        }
        return binding.root
    }

}
