/*
 * Intent helpers. One builds the edit-address screen intent with "address", "mode" and "isHolder"
 * extras; another replaces an intent's flags with new-task and clear-task. It also matches a URL
 * against substring-or-regex patterns and adds a Parcelable extra.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.features.memberdetail.ui.editaddress.EditAddressActivity
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode
import java.io.Serializable

object IntentUtils {

    @JvmStatic
    fun newEditAddressIntent(context: Context, mode: Mode, address: MailingAddress?, isHolder: Boolean): Intent {
        val intent = Intent(context, EditAddressActivity::class.java)
        // Each argument is stored as Parcelable or Serializable, whichever its type implements.
        val bundle = Bundle()
        // The checks are on the declared classes, not the values, so a null address is still
        // stored under "address". If MailingAddress is neither Parcelable nor Serializable, the
        // key is omitted.
        if (Parcelable::class.java.isAssignableFrom(MailingAddress::class.java)) {
            bundle.putParcelable("address", address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MailingAddress::class.java)) {
            bundle.putSerializable("address", address as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
            bundle.putParcelable("mode", mode as Parcelable)
        } else {
            // Enums implement Serializable, so an enum Mode passes this check and is stored as
            // Serializable.
            if (!Serializable::class.java.isAssignableFrom(Mode::class.java)) {
                throw UnsupportedOperationException(Mode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("mode", mode as Serializable)
        }
        bundle.putBoolean("isHolder", isHolder)
        intent.putExtras(bundle)
        return intent
    }
}

fun Intent.setNewTaskFlags() {
    // Assignment replaces any flags already set rather than adding to them.
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
        Intent.FLAG_ACTIVITY_CLEAR_TASK
}

fun matchesAny(url: String, patterns: List<String>): Boolean =
    patterns.any { pattern ->
        url.contains(pattern) || try {
            url.matches(pattern.toRegex())
        } catch (e: Exception) {
            false
        }
    }

fun Intent.putParcelableExtra(key: String, value: Parcelable) {
    putExtra(key, value)
}
