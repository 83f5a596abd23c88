/*
 * Fans each analytics call out to Tealium, Usabilla, AppsFlyer and a Sentry breadcrumb. Screen
 * calls end in trackScreenView and event calls end in dispatchEvent. Each builds a map of fixed
 * page keys, getUserProperties and the caller's params and sends it to Tealium. It then forwards a
 * Usabilla event behind a feature flag and an AppsFlyer event behind a configured API key, and
 * adds the breadcrumb last. Without an explicit activity, the last entry of
 * topActivityTracker.pending supplies the Usabilla fragment manager when it is a FragmentActivity.
 */
package app.benefits.header

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.config.AccountIdResolver
import app.config.AnalyticsFieldsReader
import app.config.TealiumConfigReader
import feedback.UsabillaEventQueue
import app.support.TealiumParamMapper
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Authentication
import com.appsflyer.AppsFlyerLib
import com.tealium.core.Tealium
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import com.usabilla.sdk.ixrarex.Usabilla
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import timber.log.Timber

class AnalyticsTracker(
    val app: Application,
    val featureToggles: FeatureFlagStore,
    val usabillaController: UsabillaEventQueue,
    val authentication: Authentication,
    val userDataProvider: AccountIdResolver,
    val analyticsConfigProvider: TealiumConfigReader,
    val analyticsFieldProvider: AnalyticsFieldsReader,
    val topActivityTracker: PendingRequests
) {

    /**
     * Set from outside. While it is null, the Tealium send is skipped, but Usabilla, AppsFlyer and
     * Sentry still receive every view and event.
     */
    var tealiumTracker: Tealium? = null
    var pendingScreen: String? = null

    /**
     * Green-pass-only members get the policy number, the product type and customer_source_id.
     * Other members get the configured default fields; only when that lookup returns null do they
     * get the policy number and customer_number instead. An empty field list is not null, so it
     * adds nothing and skips that fallback.
     */
    fun getUserProperties(): LinkedHashMap<String, String> {
        val properties = LinkedHashMap<String, String>()
        // Failures are ignored; whatever was collected so far is returned
        runCatching {
            if (authentication.isGreenPassOnlyMember) {
                userDataProvider.sharedPreferences.getString("healthPolicyId", null)?.let { properties.put("policy_health_policy_number", it) }
                properties.put("product_type", "greenpass")
                properties.put("customer_source_id", userDataProvider.resolveAccountId())
            } else {
                analyticsFieldProvider.findDefaultAnalyticsFields()?.forEach { field ->
                    properties.put(field.key, field.value)
                }
                    ?: run {
                        userDataProvider.sharedPreferences.getString("healthPolicyId", null)?.let { properties.put("policy_health_policy_number", it) }
                        properties.put("customer_number", userDataProvider.resolveAccountId())
                    }
            }
        }
        return properties
    }

    fun trackAppsFlyerEvent(context: Context, event: String, eventValue: Map<String, Any?>) {
        // With no AppsFlyer API key in the local config, every AppsFlyer event is dropped with
        // only a log line.
        val shouldTrackAppsFlyer = analyticsConfigProvider.localDataHandler.getConfig()?.analytics?.appsFlyer?.apiKey != null
        if (shouldTrackAppsFlyer) {
            AppsFlyerLib.getInstance().logEvent(context, event, eventValue)
            Timber.i("Tracked appsflyer event: $event")
        } else {
            Timber.i("Didn't track appsflyer event $event because analytics are not allowed.")
        }
    }

    /**
     * Gated by the USABILLA flag. When the controller is not ready, the event waits in
     * pendingEvents, and the log reports it as tracked in both cases.
     */
    fun trackUsabillaEvent(fragmentManager: FragmentManager?, event: String) {
        val usabillaFeature = featureToggles.isEnabled(FeatureFlag.USABILLA)
        if (usabillaFeature) {
            fragmentManager?.let { Usabilla.updateFragmentManager(it) }
            // Events are queued until the controller is ready
            if (usabillaController.ready) {
                Usabilla.sendEvent(usabillaController.context, event)
            } else {
                usabillaController.pendingEvents.add(event)
            }
            Timber.i("Tracked usabilla event: $event")
        } else {
            Timber.i("Didn't track event usabilla event $event because usabilla feature toggle is off")
        }
    }

    fun trackEvent(
        eventLabel: String?,
        params: Map<String, Any?>? = null,
        eventName: String = "link_click",
        context: FragmentActivity? = null,
        screen: AnalyticsScreen?
    ) {
        // If the last pending entry is not a FragmentActivity, Usabilla receives no fragment
        // manager.
        val fragmentContext = context ?: topActivityTracker.pending.lastOrNull() as? FragmentActivity
        // A null label drops the event before any backend sees it.
        if (eventLabel == null) {
            return
        }
        dispatchEvent(
            eventLabel,
            params,
            eventName,
            fragmentContext,
            screen?.key.takeIf { screen != AnalyticsScreen.NONE }
        )
    }

    /**
     * The event name doubles as the label, while the event name actually sent is the default
     * "link_click".
     */
    fun trackEvent(eventName: String, screenName: String) {
        dispatchEvent(eventName, screenName = screenName)
    }

    /** A tapped action (the products menu's item, by its tracking name), sent as a link click with no screen. */
    fun logAction(action: String) {
        trackEvent(action, screen = null)
    }

    fun trackCancelEvent(eventLabel: String, screenName: String) {
        dispatchEvent(eventLabel, screenName = screenName)
    }

    fun track(screen: String) {
        trackScreenView(pageName = screen)
    }

    fun trackScreen(
        context: FragmentActivity? = null,
        screen: AnalyticsScreen?,
        params: Map<String, Any?>? = null,
        fragmentState: LoadState? = null
    ) {
        val fragmentContext = context ?: topActivityTracker.pending.lastOrNull() as? FragmentActivity
        // Unlike a direct trackScreenView call, nothing is sent without a FragmentActivity, for a
        // null screen or for AnalyticsScreen.NONE.
        if (fragmentContext != null && screen != null && screen != AnalyticsScreen.NONE) {
            trackScreenView(fragmentContext, screen.key, params, fragmentState)
        }
    }

    /**
     * An explicit null context overrides trackScreenView's default, so no fallback to the pending
     * activity happens here.
     */
    fun trackScreen(context: FragmentActivity?, screen: String) = trackScreenView(context, screen)

    fun trackScreenView(
        context: FragmentActivity? = topActivityTracker.pending.lastOrNull() as? FragmentActivity,
        pageName: String,
        params: Map<String, Any?>? = null,
        fragmentState: LoadState? = null
    ) {
        // A throw at any step skips the remaining backends for this view and is only logged as a
        // warning.
        try {
            // Example: page "claims" in LoadState.ERROR is reported as "claims.error" everywhere
            // below, including the Usabilla event "screen_view:claims.error".
            val modifiedScreenName = if (fragmentState == LoadState.ERROR) "$pageName.error" else pageName
            val builder = buildMap<String, Any> {
                put("page_name", modifiedScreenName)
                put("page_type", "mobile_app")
                put("page_section", "mobile_app")
                // Added after the fixed page keys, so a user property with the same key would
                // replace the fixed value in this map.
                putAll(getUserProperties())
                params?.let { TealiumParamMapper.putTealiumParams(this, it) }
            }
            val screenViewEvent = TealiumView(
                modifiedScreenName,
                builder
            )
            tealiumTracker?.track(screenViewEvent)
            trackUsabillaEvent(context?.supportFragmentManager, "screen_view:$modifiedScreenName")
            trackAppsFlyerEvent(app, "screen_view:$modifiedScreenName", emptyMap())
            val breadcrumb = Breadcrumb()
            breadcrumb.message = modifiedScreenName
            breadcrumb.category = "view"
            breadcrumb.level = SentryLevel.INFO
            Sentry.getCurrentHub().addBreadcrumb(breadcrumb)
        } catch (e: Exception) {
            Timber.w(e, "Failed to track with analytics")
        }
    }

    fun dispatchEvent(
        eventLabel: String,
        params: Map<String, Any?>? = null,
        eventName: String = "link_click",
        context: FragmentActivity? = topActivityTracker.pending.lastOrNull() as? FragmentActivity,
        screenName: String?
    ) {
        // As in trackScreenView, a throw skips every later step; Tealium and Usabilla are sent
        // before the AppsFlyer parameters are converted.
        try {
            val payload = buildMap<String, Any> {
                put("page_type", "mobile_app")
                put("page_section", "mobile_app")
                screenName?.let { put("page_name", it) }
                put("event_name", eventName)
                put("event_label", eventLabel)
                putAll(getUserProperties())
                params?.let { TealiumParamMapper.putTealiumParams(this, it) }
            }
            val linkClickEvent = TealiumEvent(
                eventName,
                payload
            )
            tealiumTracker?.track(linkClickEvent)
            Timber.i("Tracked tealium event: $eventLabel name $eventName and params: $params")
            trackUsabillaEvent(context?.supportFragmentManager, eventName)
            // AppsFlyer accepts only String, Boolean and Int values. Any other value, null
            // included, throws, so the event ends in the error log with no AppsFlyer event or
            // breadcrumb, after Tealium and Usabilla already received it.
            val paramMap = HashMap<String, Any?>()
            params?.forEach {
                when (val value = it.value) {
                    is String -> paramMap[it.key] = value
                    is Boolean -> paramMap[it.key] = value
                    is Int -> paramMap[it.key] = value
                    else -> throw Exception("unsupported: add new type here")
                }
            }
            trackAppsFlyerEvent(app, eventName, paramMap)
            val breadcrumb = Breadcrumb()
            // Example: event "link_click" with label "help" becomes the breadcrumb "link_click:
            // help".
            breadcrumb.message = "$eventName: $eventLabel"
            breadcrumb.category = "event"
            breadcrumb.level = SentryLevel.INFO
            Sentry.getCurrentHub().addBreadcrumb(breadcrumb)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        /**
         * An event as the older screens send it (ClaimSummaryListener): trackEvent in its compiled
         * form, where mask bits 2 and 4 leave params and eventName to their defaults.
         */
        fun logEvent(tracker: AnalyticsTracker, label: String?, params: Map<String, Any?>?, eventName: String?, context: FragmentActivity?, screen: AnalyticsScreen?, mask: Int) {
            // Mask value 2 drops params and mask value 4 replaces eventName with "link_click".
            // Mask 6 sends no params as "link_click". Mask 0 sends both as given and needs a
            // non-null eventName.
            tracker.trackEvent(label, if (mask and 2 != 0) null else params, if (mask and 4 != 0) "link_click" else eventName!!, context, screen)
        }

        /** logEvent under the name the compiled Java calls it by (ActionRunner's notification settings clicks). */
        @JvmStatic
        fun trackEventDefaults(tracker: AnalyticsTracker, label: String?, params: Map<String, Any?>?, eventName: String?, context: FragmentActivity?, screen: AnalyticsScreen?, mask: Int) =
            logEvent(tracker, label, params, eventName, context, screen, mask)

        /**
         * A screen view as the older screens send it (ClaimsHistoryFragment): the host activity's
         * tracker (BaseInsetsActivity.analyticsTracker) sends [screen]; mask 4 leaves params to its
         * default. [context] is the fragment's context, which the call does not need.
         */
        fun trackScreen(context: Context, activity: FragmentActivity, screen: String, params: Map<String, Any?>?, mask: Int) {
            (activity as app.navigation2.BaseInsetsActivity).analyticsTracker
                .trackScreenView(activity, screen, if (mask and 4 != 0) null else params)
        }
    }
}
