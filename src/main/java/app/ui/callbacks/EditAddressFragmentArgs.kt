package app.ui.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs
import app.support.GestureTargetFinder
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode

data class EditAddressFragmentArgs(
    val mode: Mode,
    val address: MailingAddress?,
    val isHolder: Boolean
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers call fromBundle on the class; the parsing is done by
         * GestureTargetFinder.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressFragmentArgs = GestureTargetFinder.fromBundle(bundle)
    }
}
