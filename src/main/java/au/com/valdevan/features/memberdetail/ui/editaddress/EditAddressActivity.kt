package au.com.valdevan.features.memberdetail.ui.editaddress

import android.os.Bundle
import androidx.core.view.WindowCompat
import app.navigation4.BaseNavigationActivity
import app.support.ThemeStyle
import app.ui.FragmentDestinationJ
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditAddressActivity : Hilt_EditAddressActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window draws edge to edge, so the inflated layout has to handle system-bar insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(2131558450)
    }

    override fun getTransitionConfig(): ThemeStyle? = FragmentDestinationJ

    override fun getTransitionNameForView(): String = getString(2132017521)
}
