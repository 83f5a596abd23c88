/*
 * Opens the address editor with a shared-element transition from the tapped view. The intent
 * carries the tapped view's mode, the optional existing address and the form's current dirty flag,
 * and is launched through the activity-result launcher.
 */
package app.editmember

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import app.support.IntentUtils
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode

internal class AddressClickHandler(
    private val activity: Activity,
    private val addressLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val stateHolder: State<EditMemberDetailState>,
) : (View, Mode, MailingAddress?) -> Unit {
    override fun invoke(view: View, mode: Mode, address: MailingAddress?) {
        // The flag is read when the user taps, not when the handler is built, so the editor gets
        // the state as it stands then.
        val isDirty = stateHolder.value.isDirty
        val intent = IntentUtils.newEditAddressIntent(activity, mode, address, isDirty)
        addressLauncher.launch(
            intent,
            androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, view, activity.getString(R.string.member_detail_address_transition),
            ),
        )
    }
}
