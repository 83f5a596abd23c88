package au.com.valdevan.features.mycover

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import app.support.UrlPayloadParser
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity

/**
 * The cover screen's action button: opens the cover extension with the cover state's action data,
 * the clicked button as the shared element.
 */
class ExtendCoverClick(private val fragment: CoverAndExtrasFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.requireActivity() as MainActivity
        val action = (fragment.viewModel.coverState.value?.rawValue ?: "").replace("{app_scheme}", "nib-member-app")
        val actionData = if (UrlPayloadParser.hasQueryParameters(action)) {
            UrlPayloadParser.parseUrlPayload(action)
        } else {
            fragment.viewModel.coverState.value?.actionData
        }
        val transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            v,
            activity.resources.getString(R.string.btn_extend_cover_transition_name),
        )
        activity.pendingViews.add(v)
        val intent = Intent(activity, ExtendCoverActivity::class.java).apply {
            putExtra("actionDataKey", actionData)
        }
        activity.startActivity(intent, transitionOptions.toBundle())
    }
}
