package au.com.valdevan.features.common

import android.os.Looper
import android.view.View
import app.navigation2.WebFragment
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web link with the in-app target, as DeepLinkRouter routes it: the web page screen loads the link. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun inAppWebLinkLoadsThePage() {
        val url = "https://portal.example.invalid/benefits"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.deepLinkRouter.handleAction(Action(actionType = "WebLink", target = "app", rawValue = url), AnalyticsScreen.CLAIMS_HOME)
        val started = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == WebViewActivity::class.java.name }
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single().binding!!
        assertEquals(url, shadowOf(binding.webView).lastLoadedUrl)
        // Loading: the progress bar shows and the error box stays hidden.
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertEquals(View.GONE, binding.secondaryToolbar.root.visibility)
        // The page showing hides the progress bar.
        shadowOf(binding.webView).webViewClient.onPageCommitVisible(binding.webView, url)
        assertEquals(View.GONE, binding.progressBar.visibility)
    }
}
