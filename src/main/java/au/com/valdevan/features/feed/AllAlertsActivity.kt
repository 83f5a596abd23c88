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
import app.feed.ui.ContactParcel
import app.navigation2.BaseInsetsActivity
import app.support.ThemeStyle
import app.ui.binding.ToolbarListBinding
import app.ui.recycler.VisibleItemsScrollListener
import au.com.valdevan.R
import au.com.valdevan.domain.model.alert.Alert
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllAlertsActivity : BaseInsetsActivity() {

    val viewModel by viewModels<AlertsListViewModel>()

    /**
     * First access sets the content view; the applyTopInsets call in onCreate triggers it.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ToolbarListBinding>(this, R.layout.activity_all_alerts)
    }

    override fun getTransitionConfig(): ThemeStyle = DefaultThemeStyle

    override fun getTransitionNameForView(): String = getString(R.string.activity_transition_name)

    private val recyclerViewListAdapter by lazy {
        val itemFormatterFactory =
            DefaultItemFormatterFactory(DataBoundViewHolder.Creator { parent: ViewGroup, itemLayoutResId: Int ->
                DataBoundViewHolder.create<TextContainerBinding>(
                    parent = parent,
                    layoutId = itemLayoutResId,
                    onBind = { pair ->
                        with(pair.first) {
                            itemText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                updateMargins(
                                    left = pair.second.getDimensionPixelSize(R.dimen.grid_3_5),
                                    right = pair.second.getDimensionPixelSize(R.dimen.grid_3_5),
                                )
                            }
                        }
                    }
                )
            })

        DefaultRecyclerViewListAdapterFactory(itemFormatterFactory)
    }

    // The one action listener that every alert row shares.
    val recyclerAdapterLazy = lazy { app.feed.ui.AllAlertsActionListener(this) }

    private val alertAdapter by lazy {
        AllAlertsBindingAdapter(
            recyclerViewAdapter = recyclerViewListAdapter,
            clickEvents = viewModel.clickEvents,
            dataChangeEvents = viewModel.itemsTarget
        )
    }

    /**
     * With no extras or no list, this is empty, and the screen shows only the description with a
     * count of 0.
     */
    private val alerts by lazy {
        intent.extras?.getParcelableArrayList<Alert>(Alert.ALERTS).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsets(binding.appbar, binding.collapsingToolbar)
        applyBottomPadding(binding.alertRecyclerView)
        with(binding) {
            toolbarState = viewModel
            itemListAdapter = alertAdapter
            lifecycleOwner = this@AllAlertsActivity
            // A zero change duration makes changed items update in place without the cross-fade
            // animation.
            alertRecyclerView.itemAnimator?.changeDuration = 0
            toolbar.setNavigationOnClickListener { onBackPressed() }

            alertRecyclerView.apply {
                // Cleared first so only this listener reports visible positions to the view model.
                clearOnScrollListeners()
                addOnScrollListener(
                    VisibleItemsScrollListener(null) { position: Int ->
                        viewModel.onAlertVisible(position)
                    }
                )
            }
            // Posted so the scroll runs after the list has been laid out with its items.
            alertRecyclerView.post {
                binding.alertRecyclerView.scrollToPosition(0)
            }
        }

        viewModel.apply {
            clickEvents.observe(this@AllAlertsActivity, FunctionObserver { intent: Intent -> startActivity(intent) })
            refreshes.observe(this@AllAlertsActivity, FunctionObserver { _: Unit ->
                binding.alertRecyclerView.adapter?.notifyDataSetChanged()
            })
            dismissals.observe(this@AllAlertsActivity, FunctionObserver { _: Unit -> finish() })
            selections.observe(this@AllAlertsActivity, FunctionObserver { position: Int ->
                binding.alertRecyclerView.smoothScrollToPosition(position)
            })
        }

        val alertsList = alerts
        val count = alertsList.size
        // content order starts at 1, the description text comes first
        val alertItems = alertsList.mapIndexed { index, alert ->
            AllAlertsViewModel.AllAlertsItems.AlertItem(index + 1, alert)
        }
        // The description goes at position 0, so each alert's adapter position equals its content
        // order.
        val items = mutableListOf<ContactParcel>(AllAlertsViewModel.AllAlertsItems.DescriptionText(count))
        items.addAll(alertItems)
        viewModel.itemsTarget.value = items
        // Ids are joined with ", ", giving, for example, "12, 15".
        val alertIds = alertItems.joinToString(transform = { it.alert.id.toString() })
        viewModel.updateTrackEventUseCase.invokeAllAlerts(alertIds)
    }
}
