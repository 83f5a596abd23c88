package au.com.valdevan.features.splash

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.auth.flow.RunInitErrorSequence
import app.auth.flow.RunInitSequence
import app.ui2.launchCatching
import app.navigation2.BaseInsetsActivity
import app.navigation5.Navigator
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint
import splash.SplashScreenCallback

/**
 * The screen opened after a product switch, a logout or the logged-out screen's log in
 * (AppServices.createSplashIntent). Written from its callers: it runs the init sequence (as
 * SplashScreenCallback's retry reruns it) and SplashScreenCallback observes its view model: case 0
 * the init sequence's screen event (the member goes on through [navigator]), case 1 the init
 * error (pendingEvents, RunInitErrorSequence's signal), case 2 the app update state.
 */
@AndroidEntryPoint
class SplashScreen : Hilt_SplashScreen() {

    lateinit var navigator: Navigator

    /** The dashboard view model, whose init sequence SplashScreenCallback's retry reruns. */
    val viewModel get() = dashboardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        viewModel.navigationEvents.observe(this) { SplashScreenCallback(this, 0).invoke(it) }
        viewModel.pendingEvents.observe(this) { SplashScreenCallback(this, 1).invoke(it) }
        viewModel.appUpdateStatus.observe(this) { SplashScreenCallback(this, 2).invoke(it) }
        // The intent's product-switch flag becomes the resume event's policy switch (a guess: the
        // retry passes false).
        val resumeFromProductSwitch = intent.getBooleanExtra("resume_main_screen_from_product_switch", false)
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launchCatching(
            block = initSequence(resumeFromProductSwitch),
            onError = RunInitErrorSequence(viewModel, null) as suspend (Exception) -> Unit
        )
    }

    /**
     * The init sequence: the config load (AppDataManager.initApiDiscovery, which fails when no config
     * can be had, SplashStatus.NO_DATA: RunInitErrorSequence's error dialog, whose retry runs it
     * again), then RunInitSequence's choice of the next screen.
     */
    fun initSequence(resume: Boolean): suspend () -> Unit = {
        appDataManager.initApiDiscovery()
        @Suppress("UNCHECKED_CAST")
        (RunInitSequence(null, viewModel, resume) as suspend () -> Unit)()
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
