/*
 * Shows the home screen as a swipe-refreshable list whose items come from HomeViewModel and are
 * drawn by a data-bound adapter, with holders made by the view holder factory at the bottom. The
 * view model is asked to load in onCreate, and again on retry or pull-to-refresh. LiveData
 * observers registered in onViewCreated turn its events into navigation, analytics, call and email
 * actions, and stop the refresh spinner. Alerts broadcast within the app are shown as snackbars
 * through MainActivity while the view exists. The host activity must implement MainNavigation,
 * because onAttach casts it.
 */
package au.com.valdevan.features.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.client.core.common.BindableViewHolder
import app.client.core.common.HomeListItem
import app.client.core.common.snackbar.AlertSnackbar
import app.client.core.databinding.FragmentHomeBinding
import app.client.core.databinding.ItemActionCardBinding
import app.client.core.databinding.ItemActionListBinding
import app.client.core.databinding.ItemLimitsBinding
import app.client.core.databinding.ItemLimitsDetailBinding
import app.client.core.databinding.ItemListEntryBinding
import app.client.core.features.home.ActionCardViewHolder
import app.client.core.features.home.ActionListViewHolder
import app.client.core.features.home.BaseFragment
import app.client.core.features.home.HomeScrollListener
import app.client.core.features.home.LimitsDetailViewHolder
import app.client.core.features.home.LimitsViewHolder
import app.client.core.features.home.ListItemViewHolder
import au.com.valdevan.features.main.MainNavigation
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Alert
import au.com.valdevan.domain.model.toSnackbarType
import au.com.valdevan.features.main.MainActivity
import w.b.a.c

class HomeFragment : BaseFragment() {
    private val viewModel: HomeViewModel by viewModels()

    lateinit var mainNavigation: MainNavigation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a MainNavigation; doing it in
        // onAttach means it is set before any observer in onViewCreated can call it.
        mainNavigation = activity as MainNavigation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance, not once per view, so a view recreated from the
        // back stack does not reload; the fragment-scoped view model keeps its LiveData values,
        // which are delivered again to the new observers.
        viewModel.loadHome()
    }

    private val selectionTracker = w.b.a.g.d_2<HomeListItem>()
    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after onDestroyView has set
     * _binding to null throws NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Kept in a field so a listener left from an earlier view can be removed before a new one is
     * added.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private val selectedPositions = mutableSetOf<Int>()

    private val diffCallback = object : DiffUtil.ItemCallback<HomeListItem>() {
        override fun areItemsTheSame(oldItem: HomeListItem, newItem: HomeListItem): Boolean {
            // Every item counts as the same item; only the contents are compared
            return true
        }

        override fun areContentsTheSame(oldItem: HomeListItem, newItem: HomeListItem): Boolean {
            // A Placeholder old item is always reported as changed, so its row is rebound on each
            // submitted list; every other pair is compared with equals.
            if (oldItem is HomeListItem.Loading.Placeholder) return false
            return oldItem == newItem
        }
    }

    private val adapter = HomeAdapter()

    /**
     * Reads an alert in two forms: a Parcelable under "key", or a JSON string under "keyString"
     * parsed by Alert.fromJson. If an intent carries both, both are shown and the snackbar field
     * keeps the second.
     */
    private val alertReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            c0.a.a.d.c("alertReceiver")
            intent?.extras?.getParcelable<Alert>("key")?.let {
                snackbar = (requireActivity() as MainActivity).showSnackbar(it.title, it.details, it.level.toSnackbarType())
            }

            intent?.getStringExtra("keyString")?.let {
                val bundledAlert: Alert = Alert.fromJson(it)
                snackbar =
                    (requireActivity() as MainActivity).showSnackbar(bundledAlert.title, bundledAlert.details, bundledAlert.level.toSnackbarType())
            }
        }
    }

    /**
     * Holds only the most recently shown alert, so onDestroyView dismisses just that one.
     */
    private var snackbar: AlertSnackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // With the view's lifecycle owner, bound LiveData expressions stop updating when the view
        // is destroyed, even though the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.selectionTracker = selectionTracker
        // These objects reach the layout only through binding variables; the fragment never
        // attaches the adapter to the RecyclerView itself.
        binding.viewHolderFactory = viewHolderFactory
        binding.diffCallback = diffCallback
        binding.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.trackScreen(this.activity, getString(R.string.analytics_home_page))

        // Each observer is tied to viewLifecycleOwner, so it is removed with the view and added
        // again for a new one.
        viewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            mainNavigation.refresh()
        })
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            Observer { refreshState ->
                binding.loadState = refreshState
                // Each load state change is also reported to analytics under "home".
                analytics.trackLoadState(this.activity, "home", refreshState)
            }
        )
        viewModel.detailLinksLiveData.observe(
            viewLifecycleOwner,
            ActionObserver<Action>(0, this)
        )
        // Each titleLiveData emission counts as an email-us click: the event is logged and the
        // title is passed to emailUs.
        viewModel.titleLiveData.observe(
            viewLifecycleOwner,
            Observer { title ->
                analytics.trackEvent(
                    "home_email_us_clicked",
                    activity = this.activity
                )
                mainNavigation.emailUs(title)
            }
        )


        viewModel.itemsLiveData.observe(
            viewLifecycleOwner,
            Observer {
                c0.a.a.d.a("HOME - update items called $it")
                // Any items emission ends the pull-to-refresh spinner; here the items value itself
                // is only logged.
                binding.swipeRefresh.isRefreshing = false
            }
        )
        binding.errorView.retryButton.setOnClickListener {
            analytics.trackEvent(
                "retry_clicked",
                activity = this.activity
            )
            // Retry calls the same loadHome used by onCreate and pull-to-refresh.
            viewModel.loadHome()
        }
        binding.swipeRefresh.apply {
            setColorSchemeColors(view.context.getColor(R.color.colorPrimary))
            setOnRefreshListener {
                viewModel.loadHome()
            }
        }
        // A value of 1, like any nonzero value, sends actions down the link and navigation branch.
        viewModel.navigationEvent.observe(viewLifecycleOwner, ActionObserver(1, this))
        scrollListener?.let {
            binding.recyclerView.removeOnScrollListener(it)
        }
        scrollListener = HomeScrollListener(this)
        binding.recyclerView.addOnScrollListener(scrollListener!!)

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
        // registered on the activity, so it is unregistered from the same activity in
        // onDestroyView, giving one registration per view.
        ContextCompat.registerReceiver(
            requireActivity(),
            alertReceiver,
            IntentFilter("com.au.nib.alerts.message"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )


    }

    override fun onDestroyView() {
        // The binding is cleared first, and the rest sits in a try so that an exception from
        // dismissing or unregistering (unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered) cannot stop super.onDestroyView from running.
        _binding = null
        try {
            snackbar?.dismiss()
            snackbar = null
            requireActivity()
                .unregisterReceiver(alertReceiver)
        } catch (e: Exception) {

        }
        super.onDestroyView()
    }

    /**
     * which set to 0 means call us with the action; any other value means the action's target is
     * inspected. T is cast to Action without a check, so a LiveData that emits anything else
     * throws ClassCastException.
     */
    private class ActionObserver<T>(
        private val which: Int,
        private val fragment: HomeFragment
    ) : Observer<T> {

        override fun onChanged(action: T) {
            if (which != 0) {

                (action as Action).let {
                    // The target string is matched against apiValue. TAB and SYSTEM targets are
                    // only logged, with rawValue (or an empty string when null) as the url. Every
                    // other target goes to MainActivity's navigationHandler, and nothing happens
                    // if the host is not MainActivity or the handler is null.
                    when (it.target) {
                        Action.Target.TAB.apiValue -> {
                            fragment.analytics.trackEvent(
                                "home_internal_link_clicked",
                                mapOf("url" to (it.rawValue ?: "")),
                                activity = fragment.activity
                            )
                        }
                        Action.Target.SYSTEM.apiValue -> {
                            fragment.analytics.trackEvent(
                                "home_external_link_clicked",
                                mapOf("url" to (it.rawValue ?: "")),
                                activity = fragment.activity
                            )
                        }
                        else -> {
                            (fragment.activity as? MainActivity)?.navigationHandler?.handleAction(it)
                        }
                    }
                }
            } else {
                (action as Action).let {
                    fragment.analytics.trackEvent(
                        "home_call_us_clicked",
                        activity = fragment.activity
                    )
                    fragment.mainNavigation.callUs(it, "home")
                }
            }
        }

    }

    private class HomeAdapter : c<HomeListItem>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // After the base binding, the item at position is bound again if the holder accepts
            // it. The generic part of the cast is not checked. A holder of another class, such as
            // the factory's plain fallback ViewHolder, throws ClassCastException, which is caught
            // and logged.
            super.onBindViewHolder(holder, position, payloads)
            try {
                val rvh = holder as BindableViewHolder<HomeListItem>
                rvh.bind(getAdapterItem(position))
            } catch (e: Exception) {
                c0.a.a.d.k("This is not a custom viewholder! - ${e.localizedMessage}")
            }
        }
    }

    /**
     * A list entry click asks the view model to load data for that item. An action click goes to
     * MainActivity's navigation handler and does nothing if the host is not MainActivity.
     */
    private val onListItemClick: (HomeListItem) -> Unit = { listItem ->
        viewModel.loadSpecificHomeData(listItem)
    }
    private val onActionClick: (Action) -> Unit = { action ->
        (activity as? MainActivity)?.navigationHandler?.handleAction(action)
    }

    private val viewHolderFactory = object : c.d_2 {
        override fun a(binding: ViewDataBinding): RecyclerView.ViewHolder {
            val view = binding.root
            // The holder is chosen by binding class. Action lists get the binding itself, and the
            // others get its root view. The limits holders read "showLimitResetDate" (default
            // false) when each holder is created, so a change affects only holders created
            // afterwards. Unknown bindings get an empty ViewHolder.
            return when (binding) {
                is ItemActionListBinding -> ActionListViewHolder(
                    binding,
                    onActionClick
                )
                is ItemListEntryBinding -> ListItemViewHolder(
                    view,
                    onListItemClick
                )
                is ItemLimitsBinding -> LimitsViewHolder(
                    view,
                    viewModel.preferences.getBoolean("showLimitResetDate", false),
                    onActionClick
                )
                is ItemLimitsDetailBinding -> LimitsDetailViewHolder(
                    view,
                    viewModel.preferences.getBoolean("showLimitResetDate", false),
                    onActionClick,
                    {}
                )
                is ItemActionCardBinding -> ActionCardViewHolder(
                    view,
                    onActionClick
                )
                else -> object : RecyclerView.ViewHolder(view) {}
            }
        }
    }
}
