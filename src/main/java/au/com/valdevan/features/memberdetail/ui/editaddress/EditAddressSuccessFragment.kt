/*
 * Success screen shown after an address edit: it inflates a result layout and fills it with a
 * SuccessScreenData built from string resources.
 */
package au.com.valdevan.features.memberdetail.ui.editaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ResultScreenBinding2
import au.com.valdevan.R
import au.com.valdevan.features.common.SuccessScreenData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditAddressSuccessFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned view to container.
        val binding: ResultScreenBinding2 =
            ResultScreenBinding2.inflate(inflater, container, false)
        // The action lambda finishes the whole hosting activity rather than popping this fragment,
        // which closes the edit address screen.
        val successData = SuccessScreenData(
            "internal:success",
            resources.getString(R.string.edit_address_success),
            null,
            resources.getString(R.string.edit_address_success_title),
            resources.getString(R.string.edit_address_success_message),
            resources.getString(R.string.dialog_ok),
            null,
            { requireActivity().finish() },
            null,
        )
        binding.success = successData
        binding.footerBinding.visible = true
        return binding.root
    }
}
