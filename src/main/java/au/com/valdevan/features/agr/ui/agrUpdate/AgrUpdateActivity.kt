/*
 * Calls the status-bar helper on the window with false, then inflates the layout that hosts the
 * agreement update flow.
 */
package au.com.valdevan.features.agr.ui.agrUpdate

import android.os.Bundle
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint
import app.navigation4.BaseNavigationActivity
import app.ui.setLightStatusBar as setLightIcons

@AndroidEntryPoint
class AgrUpdateActivity : Hilt_AgrUpdateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightIcons(window, false)
        setContentView(R.layout.activity_agr_update)
    }
}
