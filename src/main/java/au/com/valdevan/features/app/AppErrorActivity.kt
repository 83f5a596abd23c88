/*
 * Full-screen outage page built from an Alert passed in the intent. The Alert's level selects the
 * button label, icon and result state. The Alert's title and details fill the content, and the
 * details are also rendered as markdown. Back is ignored, so the screen closes through its button
 * or a navigation event from the view model. While the activity is resumed, a job collects the
 * view model's pending work; it is cancelled on pause.
 */
package au.com.valdevan.features.app

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.auth.flow.DashboardViewModel
import app.auth.flow.collectPendingWork
import app.auth.flow.InjectableActivity
import au.com.valdevan.R
import au.com.valdevan.domain.model.ConfigResponse.Data.Config.Notifications.Alert
import au.com.valdevan.features.common.ResultScreenData
import au.com.valdevan.features.debug.DebugMenuActivity
import app.ui.binding.ResultScreenBinding3 as ResultScreenBinding
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.claim.FunctionObserver as ObserverAdapter
import app.ui.cards2.ResultState
import app.support.RendererFactory

@AndroidEntryPoint
class AppErrorActivity : InjectableActivity(0) {

    val viewModel: DashboardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding : ResultScreenBinding = DataBindingUtil.setContentView(
            this, R.layout.result_screen
        )
        val layout = binding.mHeader.container
        // Inset padding goes on the header container so the bottom content clears the system bars.
        applyBottomPadding(layout, true)
        binding.setShowBanner(true)

        val rendererFactory = RendererFactory.create(this, R.color.app_error_text_color)
        // With no Alert under this key, the run block is skipped and no result data is set, but
        // the navigation observer below is still registered.
        val alert : Alert? = intent?.getParcelableExtra("key")
        alert?.run {
            // Inside run, this is the Alert, so level is the Alert's field. For example,
            // ALL_SERVICES_OUTAGE gives the global label, the globe icon and
            // ResultState.ALL_SERVICES_OUTAGE. Any other level gives the default label, no icon
            // and SERVICE_OUTAGE.
            val title = if (level == Alert.AlertLevel.ALL_SERVICES_OUTAGE) resources.getString(R.string.global_outage_tryAgainLater_label) else resources.getString(R.string.default_outage_tryAgainLater_label)
            val res = if (level == Alert.AlertLevel.ALL_SERVICES_OUTAGE) R.drawable.globe else null
            // This local shadows the Alert's level, so from here on level means the ResultState.
            val level = if (level == Alert.AlertLevel.ALL_SERVICES_OUTAGE) ResultState.ALL_SERVICES_OUTAGE else ResultState.SERVICE_OUTAGE
            // this.title is the Alert's title, not the local button label declared above.
            val content = ScreenContentData(level, title = this.title, body = details)
            val action = ResultScreenButton(title = title, icon = res, onClick = {
                finishAfterTransition()
            })
            val data = ResultScreenData(content = content, buttonData =  AnchoredButtonData(primaryButton =  action))
            // this@AppErrorActivity is needed because plain this is the Alert. With an icon, the
            // hero image takes the top inset under a transparent status bar; otherwise the
            // container does.
            if (content.isIconAvailable(this@AppErrorActivity)) {
                window.statusBarColor = Color.TRANSPARENT
                applyTopMargin(binding.mHeader.heroImage, consume = false)
            } else {
                applyTopMargin(binding.mContainer, consume = false)
            }
            binding.setResultData(data)
            rendererFactory.setMarkdown(binding.mHeader.contentBinding.subtitleView, alert.details)
        }
        // A navigation event delivered through the adapter closes this screen.
        viewModel.navigationEvents.observe(this, ObserverAdapter(11) {
            finishAfterTransition()
        })
    }

    override fun onPause() {
        viewModel.cancelJobs()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume replaces configJob with a fresh launch, so after onPause cancels it, pending
        // work is collected again.
        viewModel.configJob = viewModel.viewModelScope.launch {
            viewModel.collectPendingWork()
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() = Unit

    override fun onShakeDetected() {
        startActivity(Intent(this, DebugMenuActivity::class.java))
    }

    companion object {
        const val defaultFlags: Int = 0
    }
}
