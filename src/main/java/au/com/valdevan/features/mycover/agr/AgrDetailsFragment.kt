/*
 * Marks the details screen as a sub-level screen and sets its content to AgrDetailsScreen, which
 * is built with this fragment.
 */
package au.com.valdevan.features.mycover.agr

import agr.BaseAgrDetailsFragment
import analytics.Analytics
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import ui.ScreenLevel

class AgrDetailsFragment : BaseAgrDetailsFragment() {

    @Inject
    lateinit var analytics: Analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setScreenLevel(ScreenLevel.SubLevel)
        setContent { AgrDetailsScreen(this@AgrDetailsFragment) }
    }
}
