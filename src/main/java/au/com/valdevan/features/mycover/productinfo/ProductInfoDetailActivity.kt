/*
 * Hosts the product info detail Compose content, with the shared-element transition name and theme
 * config that its base navigation activity reads.
 */
package au.com.valdevan.features.mycover.productinfo

import android.os.Bundle
import androidx.activity.compose.setContent
import au.com.valdevan.R
import app.navigation4.BaseNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import app.support.ThemeStyle
import androidx.core.view.WindowCompat
import androidx.compose.runtime.currentComposer
import app.productinfo.ProductInfoDetailContent
import app.ui.FragmentDestinationI

@AndroidEntryPoint
class ProductInfoDetailActivity : Hilt_ProductInfoDetailActivity() {

    override fun getTransitionNameForView(): String = getString(R.string.transition_title)

    override fun getTransitionConfig(): ThemeStyle = FragmentDestinationI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off decor fitting lets the content draw under the status and navigation bars, so
        // the Compose content has to handle those insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            ProductInfoDetailContent(this, 1).invoke(currentComposer, 0)
        }
    }
}
