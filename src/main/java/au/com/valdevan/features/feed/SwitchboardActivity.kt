/*
 * Hosts the switchboard screen by inflating a container layout through data binding. It seeds the
 * activity-scoped SwitchboardViewModel from the launching intent and registers a back-press
 * callback. Fragments that request the model with activityViewModels receive this same instance,
 * so they see the seeded values.
 */
package au.com.valdevan.features.feed

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import au.com.valdevan.domain.model.feed.SearchBarData
import au.com.valdevan.domain.model.feed.Tile
import au.com.valdevan.domain.model.feed.mapToTile
import app.claims.categories.ActionDispatcher
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentContainerBinding
import app.feed.ui.SwitchboardViewModel
import app.navigation4.BaseNavigationActivity
import app.support.ThemeStyle
import app.ui.FragmentDestinationF

@AndroidEntryPoint
internal class SwitchboardActivity : Hilt_SwitchboardActivity() {
    private val viewModel: SwitchboardViewModel by viewModels()

    @javax.inject.Inject
    lateinit var switchboardNavigator: app.feed.ui.ActionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Giving the binding this activity as lifecycle owner lets LiveData used in the layout's
        // expressions refresh the views.
        val binding = DataBindingUtil.setContentView<FragmentContainerBinding>(this, R.layout.activity_switchboard)
        binding.lifecycleOwner = this

        // Seeds the view model with the search bar data handed over by the caller.
        intent.getParcelableExtra<SearchBarData?>("search_bar_data")?.let {
            // With no extra, neither value is set. A null tileContentList sets clickEventsSource
            // to null.
            viewModel.loadState.value = it
            // Tiles whose mapping yields null are dropped, and the rest are joined by ", ". For
            // example, ids "a" and "b" become "a, b".
            viewModel.clickEventsSource.value = it.tileContentList?.mapNotNull { tile ->
                tile.mapToTile()
            }?.joinToString { (it as Tile).id }
        }
        // The callback is bound to this activity's lifecycle and takes over back presses while it
        // is enabled.
        onBackPressedDispatcher.addCallback(this, ActionDispatcher(14, this))
    }

    override fun getTransitionConfig(): ThemeStyle = FragmentDestinationF
    override fun getTransitionNameForView(): String = getString(au.com.valdevan.common.R.string.conversion_wheel_transition_class_name)

}
