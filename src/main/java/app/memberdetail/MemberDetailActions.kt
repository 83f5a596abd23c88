/*
 * Passes screen callbacks to the view model. An edit result reloads the returned contact, and a
 * switcher pick selects that account by its id.
 */
package app.memberdetail

import android.app.Activity
import androidx.activity.result.ActivityResult
import au.com.valdevan.common.composable.AccountSwitcherItem
import au.com.valdevan.domain.model.UserContactData
import extensions.getParcelableCompat

class MemberDetailActions(
    private val viewModel: MemberDetailViewModel,
) {

    fun onEditResult(result: ActivityResult) {
        // A cancelled result, or one missing its data, extras or parcel, stops here with no
        // reload.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            val extras = data.extras ?: return
            val contactData = extras.getParcelableCompat("contactData", UserContactData::class.java) ?: return
            viewModel.onContactEdited(contactData.contactId)
        }
    }

    fun onAccountSelected(item: AccountSwitcherItem) {
        viewModel.selectAccount(item.id)
    }
}
