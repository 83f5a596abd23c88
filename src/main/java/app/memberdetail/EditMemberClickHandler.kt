/*
 * Handles a click on the edit-details link, but only while an account is selected. It records an
 * analytics event, then opens the edit screen through the given result launcher with a scene
 * transition from the clicked view. It reads the screen state at click time, so the extras reflect
 * the account and data that are current at that moment.
 */
package app.memberdetail

import app.benefits.header.AnalyticsTracker
import android.content.Intent
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.memberdetail.ui.editdetail.EditMemberDetailActivity

/**
 * Because it implements Function1<View, Unit>, an instance can be passed wherever a (View) -> Unit
 * click callback is expected.
 */
class EditMemberClickHandler(
    private val uiState: State<MemberDetailState>,
    private val activityHolder: NavController,
    private val analytics: AnalyticsTracker,
    private val editLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        uiState.value.selectedAccount?.let { account ->
            analytics.trackEvent(
                "edit_details",
                mapOf(
                    "tealium_event_type" to "activity",
                    "tealium_event" to "link_click"
                ),
                "link_click",
                activityHolder.context as FragmentActivity,
                AnalyticsScreen.MEMBER_DETAILS
            )
            val isHolder =
                uiState.value.data?.userContactData?.contactId == uiState.value.data?.policyHolderId
            val role = account.role
            val userDetailData = uiState.value.data!!
            val context = activityHolder.context
            val contactData = userDetailData.userContactData
            // These extra keys match the ones built by editDetailsIntent in the view model, and
            // "contactData" is the key the result handlers read back.
            val intent = Intent(context, EditMemberDetailActivity::class.java).apply {
                putExtra("isHolder", isHolder)
                putExtra("contactData", contactData)
                putExtra("role", role)
            }
            editLauncher.launch(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context as FragmentActivity,
                    view,
                    context.getString(2132017532)
                )
            )
        }
    }
}
