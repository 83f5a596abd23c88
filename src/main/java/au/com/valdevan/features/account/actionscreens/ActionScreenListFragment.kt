/*
 * Lists the actions passed in through navigation arguments, with a toolbar titled from those same
 * arguments. The toolbar's back button returns through the injected ScreenNavigator. The binding
 * is nullable and set to null in onDestroyView, so it is only valid while the view exists.
 */
package au.com.valdevan.features.account.actionscreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import au.com.valdevan.R
import au.com.valdevan.domain.model.Action

import actionlist.ActionScreenListFragmentArgs
import actionlist.Hilt_ActionScreenListFragment

import core.ScreenNavigator

import dagger.hilt.android.AndroidEntryPoint

import databinding.ActionListFragmentBinding

import itembinding.ItemBinding

import javax.inject.Inject

@AndroidEntryPoint
class ActionScreenListFragment : Hilt_ActionScreenListFragment() {

    private var binding: ActionListFragmentBinding? = null

    @Inject
    lateinit var navigator: ScreenNavigator

    private val actionAdapter: (Action) -> Unit = { action ->
        navigator.openAction(action)
    }

    /**
     * Despite its name, this holds the navigation arguments: the action array and the toolbar
     * title resource.
     */
    private val toolbarNavigationListener: ActionScreenListFragmentArgs by navArgs()

    /**
     * Copied to a list once, on first read, and then reused when the view is recreated.
     */
    private val actionItems = lazy {
        toolbarNavigationListener.actions.toList()
    }

    private val itemAdapter = ItemBinding.of(1, R.layout.action_item_layout)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionListFragmentBinding.inflate(inflater, container, false)
        binding!!.data = itemAdapter
        binding!!.actions = actionItems.value
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the same navigation arguments used for the list, so title and actions always come
        // from one destination.
        binding!!.toolbar.setTitle(toolbarNavigationListener.toolbarTitleId)
        binding!!.toolbar.setNavigationOnClickListener {
            navigator.navigateBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the old view hierarchy while it sits on the back
        // stack.
        binding = null
    }
}
