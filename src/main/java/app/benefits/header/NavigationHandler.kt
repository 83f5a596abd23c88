/*
 * Routes an action's target and URI to a screen: an in-app WebView, the AppHops screen or a Custom
 * Tab, the chat screen, or a PDF download for any other target. Feature flags from
 * FeatureFlagStore pick between variants, and appendHandOffNonce fills the URL template with the
 * account id and a cached nonce on the WebView and browser paths while refreshing the nonce in the
 * background. The result launcher is registered when the handler is built, so it must be created
 * before the activity is started.
 */
package app.benefits.header

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.lifecycleScope
import app.core.AppCompatBaseActivity
import app.priterix.AppDataManager
import app.priterix.MemberRepository
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.config.AccountIdResolver
import app.config.AppHopsReader
import app.image.launchPdfDownload
import app.image.openPdf
import app.image.openUrl
import app.support.fillUrlTemplate
import app.ui2.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.apphops.ui.AppHopsActivity
import au.com.valdevan.features.common.WebViewActivity
import au.com.valdevan.features.contactus.ui.nibby.NibbyActivity
import timber.log.Timber

class NavigationHandler(
    val activity: AppCompatBaseActivity,
    val appRepo: AppDataManager,
    val userContactDataRepo: MemberRepository,
    val userDataProvider: AccountIdResolver,
    val appHopsProvider: AppHopsReader,
    val featureToggles: FeatureFlagStore
) {
    /**
     * Its callback is empty, so results from tabs launched with useTaq are ignored.
     */
    val resultLauncher: androidx.activity.result.ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** Whether the host's progress animation runs (the claim summary sets it while it loads). */
    var isProgressAnimationActive = false
        private set

    fun setProgressAnimationActive(active: Boolean) {
        isProgressAnimationActive = active
    }

    /**
     * Every branch ignores a null uri. Example: target TAB with AppHopsV3Enabled sends the raw URL
     * to AppHopsActivity with no nonce, while the same call with the flag off goes to
     * openInBrowser, which adds one.
     */
    fun navigate(target: String?, uri: String?, useTaq: Boolean) {
        if (target == Action.Target.APP.apiValue) {
            uri?.let { url ->
                val finalUrl = appendHandOffNonce(url)
                activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", finalUrl)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        } else {
            if (target == Action.Target.TAB.apiValue) {
                uri?.let { url ->
                    if (featureToggles.isEnabled(app.auth.flow.FeatureFlag.AppHopsV3Enabled)) {
                        activity.startActivity(Intent(activity, AppHopsActivity::class.java).apply {
                            putExtra("app_hops_uri", url)
                            putExtra("app_hops_bypass_portal_url", false)
                        })
                    } else {
                        openInBrowser(url, useTaq)
                    }
                }
            } else {
                if (target == Action.Target.NIBBY.apiValue) {
                    uri?.let { url ->
                        openNibby(url)
                    }
                } else {
                    // Any other target, null included, is handled as a PDF download.
                    uri?.let { url ->
                        openPortalUrl(url)
                    }
                }
            }
        }
    }

    fun openInApp(url: String) = navigate(Action.Target.APP.apiValue, url, false)

    fun openInTab(url: String) = navigate(Action.Target.TAB.apiValue, url, false)

    /**
     * Skips navigate, so AppHops is never used here, but the nonce is still added.
     */
    fun openExternal(url: String) = openInBrowser(url, false)

    /**
     * Returns the URL unchanged when SEAMLESS_APP_HOPS is off or no nonce is cached. The template
     * is filled with the nonce read before the background fetch starts, and the fetch result is
     * not used in this call.
     */
    fun appendHandOffNonce(url: String): String {
        if (!featureToggles.isEnabled(app.auth.flow.FeatureFlag.SEAMLESS_APP_HOPS)) return url

        var finalUrl = url
        val handoffNonce = userContactDataRepo.getHandoffNonce()

        // Fetch a fresh handoffNonce in background
        CoroutineLauncher.launchCatching(activity.lifecycleScope, Dispatchers.IO, null, {
            userContactDataRepo.fetchHandoffNonce()
        }, 0)

        if (handoffNonce != null) {
            finalUrl = finalUrl.fillUrlTemplate(userDataProvider.resolveAccountId(), handoffNonce)
        } else {
            Timber.d("handOffNonce or identity null while converting url")
        }

        return finalUrl
    }

    /**
     * With useTaq the tab's intent goes through resultLauncher instead of launchUrl. Any exception
     * while building or launching the tab is logged, and the same nonce-filled URL then goes to
     * openUrl.
     */
    fun openInBrowser(url: String, useTaq: Boolean) {
        val finalUrl = appendHandOffNonce(url)
        try {
            val launcher = CustomTabsIntent.Builder().build()
            if (useTaq) {
                val intent = launcher.intent
                intent.setData(Uri.parse(finalUrl))
                resultLauncher.launch(intent)
            } else {
                launcher.launchUrl(activity, Uri.parse(finalUrl))
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            activity.openUrl(finalUrl)
        }
    }

    fun openNibby(url: String) {
        // When this flag is off, the raw URL goes to openUrl with no nonce added.
        val useNibbyV1 = featureToggles.isEnabled(FeatureFlag.AUTHENTICATED_NIBBY)
        if (useNibbyV1) {
            val isTablet = activity.resources.getBoolean(R.bool.isTablet)
            // Phones open the chat adjacent to the current task
            val contactUsUrlIntentFlags =
                if (!isTablet) {
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT
                } else {
                    Intent.FLAG_ACTIVITY_NEW_TASK
                }
            activity.startActivity(
                Intent(activity, NibbyActivity::class.java).apply {
                    putExtra("nibby_uri", Uri.parse(url))
                    addFlags(contactUsUrlIntentFlags)
                }
            )
        } else {
            activity.openUrl(url)
        }
    }

    /**
     * Download failures are logged. Only a successful download opens the PDF.
     */
    fun openPortalUrl(url: String) {
        activity.lifecycleScope.launchPdfDownload(
            url = url,
            savePdfFile = { uri -> activity.openPdf(uri) },
            onError = { Timber.w("PDF download failed for portal url") }
        )
    }
}
