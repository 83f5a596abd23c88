package au.com.valdevan.features.account.ui.importantInfo

import me.tatarka.bindingcollectionadapter2.ItemBinding as AdapterConfig
import analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import app.ui.binding.ToolbarListBinding
import dagger.hilt.android.AndroidEntryPoint
import app.fragments.ImportantInfoFragmentArgs
import app.fragments.InjectableFragment
import javax.inject.Inject

@AndroidEntryPoint
class ImportantInfoFragment : InjectableFragment() {
    private var binding : ToolbarListBinding? = null

    @Inject
    lateinit var analytics: EventTracker

    /**
     * Runs only on a tap, after injection, so analytics is set by then. The tapped category goes
     * to the next destination as its argument.
     */
    private val onInfoCategoryClick = { infoCategory: ImportantInfo ->
        analytics.importantInfoCategoryClick()
        val action = ImportantInfoFragmentDirections.actionToImportantInfo(infoCategory)
        findNavController().navigate(action)
    }

    private val navArgs: ImportantInfoFragmentArgs by navArgs()

    /**
     * Lazy so the arguments are read on first use in onCreateView, not at construction when none
     * are attached yet.
     */
    private val items by lazy { navArgs.info.items }

    private val itemConfig = AdapterConfig.of(1, R.layout.important_info_layout)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The parent is passed only for layout params; the fragment manager attaches the view
        // itself.
        binding = DataBindingUtil.inflate<ToolbarListBinding>(inflater, R.layout.toolbar_list, container, false)
        binding!!.itemConfig = itemConfig
        binding!!.items = items
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated follows onCreateView, so binding is already set here.
        binding!!.toolbar.title = navArgs.name
        binding!!.toolbar.setNavigationOnClickListener{ findNavController().navigateUp()}
    }
}
