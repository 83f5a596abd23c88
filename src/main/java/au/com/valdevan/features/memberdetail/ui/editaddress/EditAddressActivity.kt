/*
 * Hosts the edit address screen edge to edge from a layout resource and supplies its transition
 * name and config. Other screens build its launch intent through newIntent.
 */
package au.com.valdevan.features.memberdetail.ui.editaddress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import app.navigation4.BaseNavigationActivity
import app.support.IntentUtils
import au.com.valdevan.R
import au.com.valdevan.domain.model.MailingAddress
import app.support.ThemeStyle
import app.ui.FragmentDestinationJ
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditAddressActivity : Hilt_EditAddressActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so the layout must apply the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_edit_address)
    }

    override fun getTransitionConfig(): ThemeStyle? = FragmentDestinationJ

    override fun getTransitionNameForView(): String = getString(R.string.member_detail_address_transition)

    companion object {
        /** The intent that opens this screen for [mode]'s address: [IntentUtils.newEditAddressIntent]. */
        @JvmStatic
        fun newIntent(context: Context, mode: Mode, address: MailingAddress?, isHolder: Boolean): Intent =
            IntentUtils.newEditAddressIntent(context, mode, address, isHolder)
    }
}
