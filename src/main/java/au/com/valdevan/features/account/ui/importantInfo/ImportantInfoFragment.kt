/*
 * Shows a toolbar screen with a list of Action items taken from the navigation arguments, using
 * data binding. Each row is inflated from one layout and gets a click lambda that passes the
 * tapped action and the screen name from the arguments to the injected ActionHandler. onCreateView
 * inflates the binding and hands it the row config and the item list. onViewCreated sets the
 * toolbar title and up-navigation. onDestroyView drops the binding.
 */
package au.com.valdevan.features.account.ui.importantInfo

import me.tatarka.bindingcollectionadapter2.ItemBinding as AdapterConfig
import app.benefits.header.ActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import app.ui.binding.ToolbarListBinding2
import au.com.valdevan.domain.model.Action
import dagger.hilt.android.AndroidEntryPoint
import app.fragments.ImportantInfoFragmentArgs
import app.fragments.InjectableFragment
import javax.inject.Inject

@AndroidEntryPoint
class ImportantInfoFragment : InjectableFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so each !! below is valid only while
     * the view exists.
     */
    private var binding : ToolbarListBinding2? = null

    @Inject
    lateinit var analytics: ActionHandler

    /**
     * Runs only on a tap, after injection, so analytics is set by then. The tapped action is
     * handled with the screen taken from the arguments.
     */
    private val onInfoCategoryClick = { infoCategory: Action ->
        analytics.handleAction(infoCategory, navArgs.analyticsScreen)
    }

    private val navArgs: ImportantInfoFragmentArgs by navArgs()

    /**
     * Lazy because the arguments are not attached when the fragment is constructed; the first read
     * happens in onCreateView.
     */
    private val items by lazy { navArgs.actionArrayList.toList() }

    /**
     * Property initializers run top to bottom, so onInfoCategoryClick must stay declared above
     * this line or bindExtra would receive null.
     */
    private val itemConfig = AdapterConfig.of<Action>(1, R.layout.important_info_layout).bindExtra(2, onInfoCategoryClick)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ToolbarListBinding2>(inflater, R.layout.fragment_important_info, container, false)
        // The row config goes in through setHeaderModel and the list through setItems; the layout
        // pairs them to build the rows.
        binding!!.setHeaderModel(itemConfig)
        binding!!.setItems(items)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.title = navArgs.name
        binding!!.toolbar.setNavigationOnClickListener{ findNavController().navigateUp()}
    }

    /**
     * Clearing the reference stops the fragment from holding the destroyed view hierarchy while it
     * sits on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
