/*
 * Starts feature screens from one host activity, mostly payment flows whose results come back
 * through three launchers registered when the handler is constructed. Each payment opener stores
 * its completion callback in a mutable property just before launching, and NavigatorResultCallback
 * reads that property when the result arrives. Only the latest callback per property is kept. The
 * handler must be constructed before the host reaches STARTED, since it registers launchers.
 */
package app.navigation4

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.benefits.header.AnalyticsTracker
import androidx.activity.result.contract.ActivityResultContracts
import app.feed.ui.MainScreenNavigationHandler
import app.navigation2.BaseInsetsActivity
import app.preference.MarketingPromptData
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.onboarding.notificationPreference.MarketingPromptActivity
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitActivity
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentActivity
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentActivity
import timber.log.Timber

class GlobalNavigationHandler(
    val activity: BaseInsetsActivity,
    val analytics: AnalyticsTracker,
    val mainScreenNavigationHandler: MainScreenNavigationHandler,
    val featureToggles: FeatureFlagStore,
) {
    /**
     * Set by openMakePayment and read by kind 0 of NavigatorResultCallback; it is not cleared
     * after use.
     */
    var paymentCallback: ((action: Action?, shouldReloadData: Boolean) -> Unit)? = null
    /**
     * Shared by the direct credit and direct debit openers, so whichever launched last decides
     * what runs.
     */
    var selriNiaCallback: (() -> Unit)? = null
    /**
     * Results go to NavigatorResultCallback kind 0, which passes the returned action and reload
     * flag to paymentCallback.
     */
    val makePaymentLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NavigatorResultCallback(this, 0))
    /**
     * This launcher serves both direct credit and direct debit, so both results reach kind 1 and
     * selriNiaCallback.
     */
    val directDebitLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NavigatorResultCallback(this, 1))
    /**
     * Results go to kind 2, which may open an account section.
     */
    val newOrderCardLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NavigatorResultCallback(this, 2))

    /**
     * Open the Claims flow.
     */
    fun openClaims(rootView: View?) {
        // Callers must avoid this while ClaimsUIV3 is enabled, because the method then throws
        // UnsupportedOperationException instead of opening anything.
        if (featureToggles.isEnabled(FeatureFlag.ClaimsUIV3)) {
            throw UnsupportedOperationException("Access Denied")
        }
        if (rootView != null) {
            // With a root view, the screen opens with a shared-element transition from that view,
            // which is also added to the host's pendingViews. Without one, it opens plainly.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, rootView, activity.getString(R.string.claims_transition_name))
            activity.pendingViews.add(rootView)
            activity.startActivity(Intent(activity, ClaimActivity::class.java), options.toBundle())
        } else {
            activity.startActivity(Intent(activity, ClaimActivity::class.java))
        }
    }

    /**
     * Open the payment flow via a sub-activity.
     */
    fun openMakePayment(actionDataKey: String?, prevScreen: AnalyticsScreen?, callback: (action: Action?, shouldReloadData: Boolean) -> Unit) {
        // Stored before launching so the result callback can find it.
        paymentCallback = callback
        val intent = Intent(activity, MakePaymentActivity::class.java)
        intent.putExtra("actionDataKey", actionDataKey)
        intent.putExtra("actionScreenKey", prevScreen?.key)
        makePaymentLauncher.launch(intent)
    }

    fun openSelriNiaPayment(actionDataKey: String? = null, selriNiaCallback: (() -> Unit)?) {
        this.selriNiaCallback = selriNiaCallback
        val intent = Intent(activity, SelriNiaPaymentActivity::class.java)
        intent.putExtra("deeplink.data.key", actionDataKey)
        // The result goes to kind 1, like direct debit. A finished direct credit flow therefore
        // runs selriNiaCallback, or opens direct credit again if the result asks for it.
        directDebitLauncher.launch(intent)
    }

    /**
     * Open the payment flow via a sub-activity.
     */
    fun openDirectDebitPayment(actionDataKey: String?, selriNiaCallback: (() -> Unit)?) {
        this.selriNiaCallback = selriNiaCallback
        // The flag picks either the newer DirectDebitActivity, told to skip its landing step, or
        // the older DirectDebitPaymentActivity. Both get the same data key extra.
        val isNewDirectDebit = featureToggles.isEnabled(FeatureFlag.NEW_UPDATE_DIRECT_DEBIT)
        val intent: Intent
        if (isNewDirectDebit) {
            intent = Intent(activity, DirectDebitActivity::class.java)
            intent.putExtra("deeplink.data.key", actionDataKey)
            intent.putExtra("skip_landing", true)
        } else {
            intent = Intent(activity, DirectDebitPaymentActivity::class.java)
            intent.putExtra("deeplink.data.key", actionDataKey)
        }
        directDebitLauncher.launch(intent)
    }

    fun showMarketingPrompt(marketingPromptData: MarketingPromptData) {
        Timber.d("Start Activity - ShowMarketingPushFlow")
        val intent = Intent(activity, MarketingPromptActivity::class.java)
        // This putExtra overload needs the prompt data to be Parcelable or Serializable.
        intent.putExtra("marketing_prompt_data_key", marketingPromptData)
        activity.startActivity(intent)
    }

    /**
     * Opens the device's photo library (the images of the media store) from [activity].
     */
    fun openPhotoLibrary(activity: Activity) {
        // The parameter shadows the activity property, so the viewer starts from the caller's
        // activity.
        activity.startActivity(Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    fun openNotificationSettings() {
        // Uses the platform's app notification settings action, with this package as
        // EXTRA_APP_PACKAGE and NEW_TASK added.
        activity.startActivity(
            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("android.provider.extra.APP_PACKAGE", activity.packageName),
        )
    }
}
