package au.com.valdevan.features.splash

import android.os.Bundle
import android.widget.TextView
import app.navigation2.BaseInsetsActivity
import app.navigation5.Navigator
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The screen opened after a product switch (AppServices.createSplashIntent). Written from its
 * callers: SplashScreenCallback sends the member on through [navigator] and shows progress here;
 * its observers are not registered yet (nothing here starts the init sequence).
 */
@AndroidEntryPoint
class SplashScreen : Hilt_SplashScreen() {

    lateinit var navigator: Navigator

    /** The dashboard view model, whose init sequence SplashScreenCallback's retry reruns. */
    val viewModel get() = dashboardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    fun showProgressMessage(messageRes: Int) {
        findViewById<TextView>(R.id.splash_progress_message)!!.setText(messageRes)
    }

    companion object {
        // Read by the keep-on-screen condition and by the product-switch effect.
        @JvmField var initState = 0
        @JvmField var launchFlags = 0
    }
}
