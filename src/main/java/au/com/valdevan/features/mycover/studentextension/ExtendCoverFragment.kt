package au.com.valdevan.features.mycover.studentextension

import android.os.Bundle
import android.view.View
import app.dispatch.BundleArgs
import dagger.hilt.android.AndroidEntryPoint
import app.navigation2.PresentationLevel

@AndroidEntryPoint
class ExtendCoverFragment : HiltExtendCoverFragment() {

    private val resultLazy = lazy {
        requireActivity() as ExtendCoverActivity
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setTransition(PresentationLevel.TopLevel)
        // With no intent extras, args is null. With extras but no actionDataKey, the key is the
        // literal string "null", not a null value.
        val args = requireActivity().intent?.extras?.let {
            val actionDataKey =
                if (BundleArgs.containsArgument(it, "bundle", ExtendCoverFragmentArgs::class.java, "actionDataKey")) {
                    it.getString("actionDataKey")
                } else {
                    "null"
                }
            ExtendCoverFragmentArgs(actionDataKey)
        }
        setContent { screen(args) }
    }
}
