/*
 * Shows the alerts passed in through the launching intent as a list with one description row
 * followed by one row per alert. onCreate first connects the layout to the view model for toolbar
 * state and to the binding adapter for content. It then reports visible rows to the view model and
 * observes the view model's click, refresh, dismissal and selection streams. The item list is
 * built once from the intent, stored in viewModel.items, and the joined alert ids are then passed
 * to the click handler.
 */
package au.com.valdevan.features.feed

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.databinding.DataBindingUtil
import app.base2.DefaultThemeStyle
import app.claim.FunctionObserver
import app.feed.ui.AllAlertsBindingAdapter
import app.feed.ui.AlertsListViewModel
import app.feed.ui.AllAlertsClickHandler
import app.feed.ui.AllAlertsListItem
import app.navigation2.BaseInsetsActivity
import app.support.ThemeStyle
import app.ui.binding.ActivityAllAlertsBinding
import app.ui.recycler.VisibleItemsScrollListener
import au.com.valdevan.R
import au.com.valdevan.domain.model.alert.Alert
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllAlertsActivity : Hilt_AllAlertsActivity() {

    val viewModel by viewModels<AlertsListViewModel>()

    /**
     * The content view is set on first access, which happens at the applyTopInsets call in
     * onCreate, so no other setContentView call is needed.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityAllAlertsBinding>(this, R.layout.activity_all_alerts)
    }

    override fun getTransitionConfig(): ThemeStyle = DefaultThemeStyle

    override fun getTransitionNameForView(): String = getString(R.string.activity_transition_name)

    // The one action listener that every alert row shares.
    val recyclerAdapterLazy = lazy { app.feed.ui.AllAlertsActionListener(this) }

    private val alertAdapter by lazy {
        AllAlertsBindingAdapter(this)
    }

    /**
     * A missing extra or bundle gives an empty list, and the screen then shows only the
     * description row with a count of 0.
     */
    private val alerts by lazy {
        intent.extras?.getParcelableArrayList<Alert>("_ALERTS_LIST").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsets(binding.appBarLayout, binding.collapsingToolbar)
        applyBottomPadding(binding.listView)
        with(binding) {
            toolbarState = viewModel
            contentState = alertAdapter
            lifecycleOwner = this@AllAlertsActivity
            // A zero change duration makes the row updates from notifyDataSetChanged appear at
            // once.
            listView.itemAnimator?.changeDuration = 0
            toolbar.setNavigationOnClickListener { onBackPressed() }

            listView.apply {
                // Existing scroll listeners are cleared first so that only this visibility
                // listener reports to the view model.
                clearOnScrollListeners()
                addOnScrollListener(
                    VisibleItemsScrollListener { first: Int?, last: Int? ->
                        viewModel.onAlertVisible(first, last)
                    }
                )
            }
            // Posting waits until the list has been attached and laid out, so the list starts at
            // the top after the items are bound.
            listView.post {
                binding.listView.scrollToPosition(0)
            }
        }

        viewModel.apply {
            clickEvents.observe(this@AllAlertsActivity, FunctionObserver(3) { AllAlertsClickHandler(this@AllAlertsActivity, 3)(it) })
            refreshes.observe(this@AllAlertsActivity, FunctionObserver(0) { _ ->
                binding.listView.adapter?.notifyDataSetChanged()
            })
            dismissals.observe(this@AllAlertsActivity, FunctionObserver(2) { AllAlertsClickHandler(this@AllAlertsActivity, 2)(it) })
            // The emitted value must be an Int, because the cast throws otherwise.
            selectEvents.observe(this@AllAlertsActivity, FunctionObserver(1) { position ->
                binding.listView.smoothScrollToPosition(position as Int)
            })
        }

        val alertsList = alerts
        val count = alertsList.size
        // content order starts at 1, the description text comes first
        val alertItems = alertsList.mapIndexed { index, alert ->
            AllAlertsViewModel.AllAlertsItems.AlertItem(index + 1, alert)
        }
        // For two alerts a and b, the list becomes DescriptionText(2), AlertItem(1, a),
        // AlertItem(2, b), so each contentOrder equals its adapter position.
        val items = mutableListOf<AllAlertsListItem>(AllAlertsViewModel.AllAlertsItems.DescriptionText(count))
        items.addAll(alertItems)
        viewModel.items.value = items
        // joinToString uses ", " by default, so alerts with ids 7 and 9 give "7, 9".
        val alertIds = alertItems.joinToString(transform = { it.alert.id.toString() })
        AllAlertsClickHandler(this, 1)(alertIds)
    }
}
