/*
 * Shows the phone numbers passed in its arguments and hands a tapped number to the host activity.
 * On attach it wraps its context and inflater with FragmentComponentManager and pulls an
 * AnalyticsTracker from the generated component, once. onViewCreated wires two FieldListHandler
 * observers to the view model, one that redraws rows from phoneNumbers and one that dials from
 * events, and then feeds in the PHONE_NUMBERS list, which triggers the first draw.
 */
package app.feed.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.navigation4.BaseNavigationActivity
import app.di.AppComponentImpl
import app.benefits.header.AnalyticsTracker
import app.ui.binding.LabelPairBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
class PhoneNumbersFragment() : BaseFragment(), GeneratedComponentManager<Any> {
    /**
     * Created once by ensureContext and returned by getContext in place of the base context.
     */
    private var fragmentContext: ContextWrapper? = null
    /**
     * Volatile so the double-checked creation in generatedComponent publishes the manager to
     * threads that read it outside the lock.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Set in onCreateView; FieldListHandler dereferences it with !!, so rows can only be drawn
     * while the view exists.
     */
    internal var binding: LabelPairBinding? = null
    var analytics: AnalyticsTracker? = null
    val viewModel: PhoneNumbersViewModel by viewModels()
    /**
     * The activity is cast on the first read and then cached for this fragment instance.
     */
    internal val fieldAdapter = lazy {
        requireActivity() as BaseNavigationActivity
    }
    private val componentLock = Any()
    private var contextInjected = false
    /**
     * AndroidX Fragment.onAttach(Context) calls onAttach(Activity), so both overloads run on one
     * attach; this flag makes the second injection a no-op.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        injectFragment()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = fragmentContext
        // Fails if the fragment is attached again to a different activity than the one its wrapped
        // context was built from.
        dagger.hilt.internal.Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        injectFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<LabelPairBinding>(inflater, R.layout.dynamic_label_pair_container, null, false)
        return binding!!.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater onto the wrapped context lets views inflated for this fragment see
        // that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        // Without arguments no observers are registered and the list stays empty.
        if (args != null) {
            val phoneNumbersHandler = FieldListHandler(0, this)
            viewModel.phoneNumbers.observe(viewLifecycleOwner) { phoneNumbersHandler(it) }
            val eventsHandler = FieldListHandler(1, this)
            viewModel.events.observe(viewLifecycleOwner) { eventsHandler(it) }
            // !! throws if the PHONE_NUMBERS key is missing.
            val phoneList = args.getParcelableArrayList<Parcelable>("PHONE_NUMBERS")!!
            viewModel.setPhoneNumbers(phoneList)
        }
    }

    override fun getContext(): Context? {
        // Returns null only while the base context is null and contextInjected is false. When the
        // get-context fix is disabled, contextInjected is true and the old wrapper keeps being
        // returned after detach.
        return if (super.getContext() == null && !contextInjected) null else {
            ensureContext()
            fragmentContext
        }
    }

    fun ensureContext() {
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectFragment() {
        if (!injected) {
            injected = true
            // The cast throws if the generated component is not AppComponentImpl.
            val component = generatedComponent() as AppComponentImpl
            analytics = component.appComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
