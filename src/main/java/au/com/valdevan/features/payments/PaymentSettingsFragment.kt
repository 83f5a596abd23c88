/*
 * Shows payment settings. It logs the screen, sends the toolbar's back button to navigateUp,
 * passes navigation events to the main activity's deep-link router tagged as the payments screen,
 * and shows or hides an alert banner from alert events. binder is lateinit, set in onCreateView
 * and read in onViewCreated and the observers, so that order is required. On each view creation,
 * the repository's cache check decides whether settings are fetched again and which alert is
 * shown.
 */
package au.com.valdevan.features.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.core.common.binding.PaymentSettingsFragmentBinding
import app.ui2.CoroutineLauncher
import app.benefits.header.LoadState
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.R
import au.com.valdevan.common.widget.AlertView
import au.com.valdevan.features.main.MainActivity

class PaymentSettingsFragment : Hilt_PaymentSettingsFragment() {
    private val viewModel: PaymentSettingsViewModel by viewModels()
    private lateinit var binder: PaymentSettingsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binder = PaymentSettingsFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@PaymentSettingsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binder.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        analyticsTracker().trackScreen(activity, CoroutineLauncher.stringByName(this, "analytics_payments"))
        binder.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer {
            // The safe cast means that under any other host activity, navigation events are
            // dropped without error.
            val mainActivity = activity as? MainActivity
            mainActivity?.deepLinkRouter?.handleAction(it, AnalyticsScreen.PAYMENTS)
        })

        viewModel.alerts.observe(viewLifecycleOwner, Observer {
            when (it) {
                is PaymentSettingsViewModel.Event.ShowMessage -> {
                    binder.alertView.visibility = View.VISIBLE
                    // The banner is made visible before being configured with the event's body and
                    // alert type at small size.
                    binder.alertView.configure(
                        null,
                        it.body,
                        it.alertType,
                        AlertView.AlertSize.SMALL,
                        true
                    )
                }
                // GONE hides the banner and also frees its layout space.
                PaymentSettingsViewModel.Event.Dismissed -> binder.alertView.visibility = View.GONE
            }
        })

        val model = viewModel
        // Reuse loaded settings unless an update is pending; otherwise load them again
        if (model.settings.value != null && !model.repository.isCacheValid()) {
            model.loadState.value = LoadState.READY
        } else {
            // Running the fetch in viewModelScope ties it to the view model rather than to this
            // view, so a view rebuild does not cancel it.
            CoroutineLauncher.launch(model.viewModelScope, block = { model.fetchPaymentSettings() })
        }
        // The same cache check sets the alert on every view creation: true shows
        // pendingUpdateAlert, false clears any earlier banner by posting Dismissed.
        model.mutableAlerts.value = if (model.repository.isCacheValid()) {
            model.pendingUpdateAlert
        } else {
            PaymentSettingsViewModel.Event.Dismissed
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
