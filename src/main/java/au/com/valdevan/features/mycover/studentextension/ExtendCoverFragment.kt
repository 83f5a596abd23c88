package au.com.valdevan.features.mycover.studentextension

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.adapter.text.ExtendCoverRoute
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

    /**
     * The extend cover route with the deep link's data. Only links opened through the app's scheme
     * or plain http decide on authentication (true); any other scheme gives false, and no link
     * (or no authentication needed) gives null.
     */
    @Composable
    private fun screen(args: ExtendCoverFragmentArgs?) {
        val activity = resultLazy.value
        val uri = activity.intent?.data
        val authenticateFromLink = if (!activity.authentication.shouldAuthenticate() || uri == null) {
            null
        } else {
            uri.scheme == "nib-member-app" || uri.scheme == "http"
        }
        ExtendCoverRoute(args?.actionDataKey, authenticateFromLink, findNavController())
    }
}
