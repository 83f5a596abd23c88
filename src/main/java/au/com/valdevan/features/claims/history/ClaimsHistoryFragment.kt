/*
 * Shows the claims history list, building its binding in onCreateView and wiring listeners in
 * onViewCreated. The layout gets the view model, a class-to-layout map for header and claim rows,
 * and a ClaimsAdapter. Tapping the error layout reruns the history load in the view model's scope.
 * Navigation actions emitted by the view model go to the hosting MainActivity's handler.
 */
package au.com.valdevan.features.claims.history

import app.navigation2.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsTracker
import au.com.valdevan.common.CoroutineLauncher
import au.com.valdevan.common.ListItem
import au.com.valdevan.databinding.ClaimsHistoryFragmentBinding
import au.com.valdevan.features.main.MainActivity
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClaimsHistoryFragment : Hilt_ClaimsHistoryFragment() {

	/**
	 * Set in onCreateView. The !! uses in onViewCreated rely on onCreateView running first, which
	 * the fragment lifecycle ensures.
	 */
	private var binding: ClaimsHistoryFragmentBinding? = null
	private val viewModel by viewModels<ClaimsHistoryViewModel>()

	// Binding variable id and layout for each row type
	private val itemTypes = OnItemBindClass<ListItem>().apply {
		map(ListItem.Row.Claim::class.java, 5, R.layout.claim_list_item)
		map(ListItem.Header::class.java, 9, R.layout.claim_date_item)
	}

	private val adapter = ClaimsAdapter()

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		AnalyticsTracker.trackScreen(requireContext(), requireActivity(), CoroutineLauncher.stringByName(this, "analytics_claim_history"), null, 4)
		binding!!.toolbar.setNavigationOnClickListener {
			findNavController().navigateUp()
		}
		binding!!.errorLayout.root.setOnClickListener {
			CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LoadClaimsHistory(viewModel, null), 3)
		}

		// Observing with viewLifecycleOwner drops the observer when the view is destroyed. If the
		// host is not MainActivity, the action is ignored.
		viewModel.actions.observe(viewLifecycleOwner) { action ->
			(requireActivity() as? MainActivity)?.navigationHandler?.handleAction(action)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ClaimsHistoryFragmentBinding.inflate(inflater, container, false).apply {
			viewModel = this@ClaimsHistoryFragment.viewModel
			items = itemTypes
			adapter = this@ClaimsHistoryFragment.adapter
			// Lets LiveData bound in the layout refresh the views.
			lifecycleOwner = this@ClaimsHistoryFragment.viewLifecycleOwner
		}
		return binding!!.root
	}
}
