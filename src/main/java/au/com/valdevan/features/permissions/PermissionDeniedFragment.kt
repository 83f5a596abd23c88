/*
 * Shows a list screen saying which permissions were denied, with a button that opens this app's
 * system settings page. onCreateView inflates the layout, stores it in the binding field and wires
 * it to the view model, the item binder and the button's label. onViewCreated runs afterwards on
 * that same binding. It attaches the click handlers, copies the navigation-argument permissions
 * into the view model and picks the explanation text from their count.
 */
package au.com.valdevan.features.permissions

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import app.ui.binding.ListScreenBaseBinding
import insets.applyMarginToBottom
import app.model.panel.PermissionFragmentBase
import app.model.panel.PermissionDeniedViewModel
import permission.PermissionDeniedFragmentArgs
import app.model.panel.PermissionItemBinder
import app.ui2.setTextResource

class PermissionDeniedFragment : PermissionFragmentBase() {
    private val navArgs by navArgs<PermissionDeniedFragmentArgs>()
    private val viewModel by viewModels<PermissionDeniedViewModel>()

    private var binding: ListScreenBaseBinding? = null

    /**
     * lazy defers requireContext() to first use, a settings button click, when the fragment is
     * attached. The package URI points the settings screen at this app.
     */
    val settingsIntent by lazy {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireContext().packageName, null)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.list_screen_base,
            container,
            false
        )

        // The view lifecycle owner ties LiveData observed by the layout to this view rather than
        // to the longer-lived fragment.
        binding!!.lifecycleOwner = viewLifecycleOwner

        binding!!.panel = viewModel
        binding!!.action = PermissionItemBinder()

        binding!!.fab.setTextResource(R.string.open_settings)
        binding!!.fab.extend()
        applyMarginToBottom(binding!!.fab, R.dimen.open_settings_button_margin)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding was set in onCreateView, which runs first. Back leaves this screen through
        // the navigation controller that hosts it.
        binding!!.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding!!.fab.setOnClickListener {
            startActivity(settingsIntent)
        }

        val permissions = navArgs.permissions
        // The view model outlives the view, so clearing first stops a recreated view from adding
        // the same permissions twice.
        viewModel.permissions.clear()
        viewModel.permissions.addAll(permissions)

        // A single permission must be READ_EXTERNAL_STORAGE, or error throws
        // IllegalStateException. Any other count, including zero, uses the multiple-permissions
        // text.
        viewModel.text.set(
            if (permissions.size == 1) {
                when (val requested = permissions[0]) {
                    Manifest.permission.READ_EXTERNAL_STORAGE -> R.string.permission_denied_storage
                    else -> error("$requested is not expected here.")
                }
            } else {
                R.string.permission_denied_multiple
            }
        )
    }
}
