/*
 * Shows the confirmation screen after a cover extension. It logs a screen view once the view
 * exists. It then binds the screen data passed in through navigation arguments, replacing only the
 * done action so that pressing done finishes the hosting activity.
 */
package au.com.valdevan.features.mycover.studentextension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.core.common.binding.ExtendCoverSuccessBinding
import app.core.common.feature.cover.extension.BaseSuccessFragment
import app.core.common.feature.cover.extension.ExtendCoverSuccessFragmentArgs
import app.core.common.util.CoroutineLauncher

class ExtendCoverSuccessFragment : BaseSuccessFragment() {
    private val args: ExtendCoverSuccessFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsTracker().trackScreen(activity,
                CoroutineLauncher.stringByName(this, "extend_cover_analytics_success"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binder = ExtendCoverSuccessBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@ExtendCoverSuccessFragment
            // copy keeps every other field of the argument data unchanged. The safe call means
            // done does nothing if the fragment is no longer attached.
            screenData = args.successScreenData.copy(doneAction = { activity?.finish() })
        }

        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
