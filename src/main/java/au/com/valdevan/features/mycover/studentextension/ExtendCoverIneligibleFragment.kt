/*
 * Shows the screen telling the user their cover cannot be extended, and closes it when the user
 * picks either action. onCreateView inflates a data-binding layout wired to the view model, and
 * onViewCreated observes that view model's events. Both ContactUs and Cancel log their own
 * analytics event, then ask the host activity to close the screen. The host must implement
 * ExtendCoverIneligibleScreenNavListener. onAttach checks this and throws if it does not, and it
 * runs before any event can arrive.
 */
package au.com.valdevan.features.mycover.studentextension

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.core.common.binding.ExtendCoverIneligibleLayoutBinding
import app.core.common.feature.cover.extension.BaseScreenFragment
import app.core.common.feature.cover.extension.ExtendCoverIneligibleEvent
import app.core.common.feature.cover.extension.ExtendCoverIneligibleScreenNavListener
import au.com.valdevan.R

class ExtendCoverIneligibleFragment : BaseScreenFragment() {
    private val viewModel: ExtendCoverIneligibleViewModel by viewModels()
    private lateinit var navListener: ExtendCoverIneligibleScreenNavListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with the view's lifecycle removes the observer when the view is destroyed, so
        // a recreated view does not stack duplicate handlers.
        viewModel.events.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ExtendCoverIneligibleEvent.ContactUs -> {
                    analyticsTracker().trackEvent(getString(R.string
                            .analytics_extend_cover_ineligible_contact_us), activity = activity)
                    navListener.closeIneligibleScreen()
                }
                is ExtendCoverIneligibleEvent.Cancel -> {
                    analyticsTracker().trackEvent(getString(R.string
                            .analytics_extend_cover_ineligible_cancel), activity = activity)
                    navListener.closeIneligibleScreen()
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ExtendCoverIneligibleScreenNavListener) {
            // This is the only place the lateinit listener is set, so any event handler that uses
            // it depends on onAttach having run first.
            navListener = context
        } else {
            throw RuntimeException("Context does not implement ExtendCoverIneligibleScreenNavListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binder = ExtendCoverIneligibleLayoutBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            // Without a lifecycle owner, LiveData-backed binding expressions in the layout would
            // not refresh.
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
