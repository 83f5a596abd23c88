/*
 * Hosts AppHopsScreen in Compose and passes the activity itself to it. Hilt injects requestFactory
 * during super.onCreate, before setContent runs.
 */
package au.com.valdevan.features.apphops.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation4.BaseNavigationActivity
import app.di.RequestFactory
import app.webview.filechooser.FileChooser

@AndroidEntryPoint
class AppHopsActivity : Hilt_AppHopsActivity() {
    @Inject
    lateinit var requestFactory: RequestFactory

    /** The web page's file chooser, set by the members injector. */
    lateinit var fileChooser: FileChooser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            app.hops2.AppHopsScreen(this@AppHopsActivity)
        }
    }

    companion object {
        val defaultFlags: Int = 0
    }
}
