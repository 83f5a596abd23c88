/*
 * Base activity that binds five dashboard view-model event streams to ActivityResultObserver when
 * created. It also forwards notification-open extras to the notification repository and offers
 * call, email and menu actions. A call takes two steps: callPhoneNumber stores the number in
 * prefsManager and requests CALL_PHONE, then the permission result reaches onCallPermissionResult,
 * which reads that stored number back. Pausing cancels the view model's jobs, and resuming
 * rechecks its startup state.
 */
package app.navigation4

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.auth.flow.CallActionLambda
import app.auth.flow.FeatureFlag
import app.benefits.header.NavigationHandler
import app.benefits.header.ShakeActivity
import app.config.CapabilityProvider
import app.contactus.UrlTransformer
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.ui2.launchCatching
import app.ui2.launchSafely
import app.priterix.MemberRepository
import app.feed.ui.ActionDialogFragment
import app.feed.ui.PhoneNumbersFragment
import app.gst.ObserverWrapper
import app.navigation2.CoverExtrasHost
import app.navigation5.Navigator
import app.phone.PhoneCallHelper
import app.support.fillUrlTemplate
import app.ui.parseDate
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.debug.DebugMenuActivity
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

abstract class BaseNavigationActivity : ShakeActivity(), UrlTransformer, CoverExtrasHost {

    /**
     * These injected lateinit fields throw UninitializedPropertyAccessException if read before
     * injection has set them.
     */
    @Inject
    lateinit var capabilityProvider: CapabilityProvider

    @Inject
    lateinit var authentication: Authentication

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var memberRepository: MemberRepository

    /**
     * Holds the number to dial between callPhoneNumber and onCallPermissionResult.
     */
    @Inject
    lateinit var prefsManager: PhoneCallHelper

    @Inject
    lateinit var navigationHandler: NavigationHandler

    @Inject
    lateinit var globalNavigationHandler: GlobalNavigationHandler


    companion object

    /**
     * Registered in a property initializer, since AndroidX requires launchers to be registered
     * before the activity reaches STARTED. Each grant or denial goes to onCallPermissionResult.
     */
    val callPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultCallback<Boolean> { onCallPermissionResult(it) })

    /**
     * The result is whether the call permission was granted.
     */
    fun onCallPermissionResult(permissionGranted: Boolean) {
        val phoneCallHelper = prefsManager
        // When the authenticated-call flag is on and an authKey exists, the key is appended after
        // a comma: number 555 with key 9 gives tel:555,9. Otherwise the stored number is used
        // unchanged.
        val number = if (!featureFlagStore.isEnabled(FeatureFlag.AUTHENTICATED_VOICE_CALL_ENABLED)) {
            phoneCallHelper.phoneNumber
        } else {
            val authKey = capabilityProvider.getCapabilities()?.authenticatedCalls?.authKey
            if (authKey != null) "${phoneCallHelper.phoneNumber},$authKey" else phoneCallHelper.phoneNumber
        }
        // A granted permission places the call directly with ACTION_CALL. A denial falls back to
        // ACTION_DIAL, which only opens the dialer with the number filled in.
        val intent = Intent(if (permissionGranted) Intent.ACTION_CALL else Intent.ACTION_DIAL)
        intent.setData(Uri.parse("tel:$number"))
        // When no app can handle the intent, a message showing the number is displayed instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Timber.d("Error when making a call")
            // The dialog shows the stored number without any authKey suffix.
            activityTracker.showDialog(androidResources.getString(R.string.call_error), phoneCallHelper.phoneNumber)
        }
    }

    override fun startCallAction(actionString: String, screen: AnalyticsScreen?) {
        // This is a substring match: any action string containing the CALL type's API value
        // qualifies, and all others are ignored. If the launched work fails, the card events value
        // is reset to null.
        if (actionString.contains(Action.ActionType.CALL.apiValue)) {
            dashboardViewModel.viewModelScope.launchCatching(
                onError = { dashboardViewModel.cardEvents.value = null },
            ) {
                dashboardViewModel.CallActionLambda(screen)
            }
        }
    }

    fun sendEmail(email: String) {
        try {
            var contact = email
            if (!contact.startsWith("mailto:")) {
                contact = "mailto:$email"
            }

            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(contact))
            startActivity(intent)
        } catch (e: Exception) {
            // Failures, such as no app handling ACTION_SENDTO, are logged and not rethrown.
            Timber.e(e)
        }
    }

    fun handleNotificationIntent(bundle: Bundle?) {
        // Only a Boolean true under notification qualifies; a null bundle, a missing key or a
        // string value skips the whole block.
        if (bundle?.get("notification") == true) {
            val objectId = bundle.getString("object_id") ?: ""
            val requestId = bundle.getString("request_id") ?: ""
            val receivedAt = bundle.getLong("received_at")
            // received_at is treated as seconds, because the current milliseconds are divided by
            // 1000. At 5,000,000 ms with received_at 4,990 the duration is 10. An absent value
            // reads as 0, making the duration the whole current time in seconds.
            val presenceDuration = System.currentTimeMillis() / 1000 - receivedAt

            val vm = dashboardViewModel
            vm.viewModelScope.launchSafely {
                vm.notificationRepo.notifyPushOpened(objectId, presenceDuration.toInt(), requestId)
            }
        }
    }

    fun handleMenuAction(action: Action, screen: AnalyticsScreen?) {
        // Today's opening hours decide the path. If both bounds exist and the current time lies
        // outside them, an out-of-hours dialog replaces the call. If either bound is missing, the
        // action proceeds as if open.
        val from = capabilityProvider.getCapabilities()?.openingHours?.today?.start
        val to = capabilityProvider.getCapabilities()?.openingHours?.today?.end

        if (from != null && to != null) {
            val threeAmText = parseDate(from)
            val fivePmText = parseDate(to)

            val currentTime = Date()

            // Both comparisons are strict, so a time exactly equal to either bound counts as
            // outside hours.
            val isBusinessHours = currentTime.after(threeAmText) && currentTime.before(fivePmText)
            if (!isBusinessHours) {
                // Outside hours the method returns even when the description or the first
                // alternative field is missing. In that case nothing is shown and nothing is
                // tracked.
                capabilityProvider.getCapabilities()?.openingHours?.description?.let { description ->
                    action.altMenuFields.firstOrNull()?.let { altAction ->
                        val displayName = altAction.displayName ?: ""
                        val rawValue = altAction.rawValue ?: ""
                        val fragment = ActionDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("DESCRIPTION", description)
                        bundle.putString("ACTION", displayName)
                        bundle.putString("ACTION_DATA", rawValue)
                        fragment.arguments = bundle
                        fragment.show(supportFragmentManager, ActionDialogFragment::class.java.name)
                    }
                }
                return
            }
        }

        // Tracking runs before the picker or the call, and also when menuFields is empty. A
        // missing policy holder ID is sent as N/A.
        analyticsTracker
            .trackEvent(
                "call",
                mapOf("customer_number" to (memberRepository.userContactData?.policyHolderId ?: "N/A")),
                "call",
                this,
                screen,
            )

        // When multiple numbers use a dialog
        if (action.menuFields.size > 1) {
            // More than one number shows a picker with all of them and the calling screen. Exactly
            // one is dialled directly, and its rawValue must be non-null or the !! assertion
            // fails.
            val fragment = PhoneNumbersFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("PHONE_NUMBERS", ArrayList(action.menuFields))
            bundle.putSerializable("caller", screen)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, PhoneNumbersFragment::class.java.name)
        } else if (action.menuFields.isNotEmpty()) {
            callPhoneNumber(action.menuFields.first().rawValue!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Notification extras are handled at first creation here, not on recreation, and again for
        // each later intent by the listener below.
        if (savedInstanceState == null) intent?.extras?.let { handleNotificationIntent(it) }

        // Each stream maps to one ActivityResultObserver kind: navigation 0, alert 1, upgrade 2,
        // token 3, card 4.
        dashboardViewModel.navigationEventsView.observe(this, ObserverWrapper(6, ActivityResultObserver(this, 0)))

        dashboardViewModel.alertEventsView.observe(this, ObserverWrapper(6, ActivityResultObserver(this, 1)))

        dashboardViewModel.upgradeEventsView.observe(this, ObserverWrapper(6, ActivityResultObserver(this, 2)))

        dashboardViewModel.tokenEventsView.observe(this, ObserverWrapper(6, ActivityResultObserver(this, 3)))

        dashboardViewModel.cardEventsView.observe(this, ObserverWrapper(6, ActivityResultObserver(this, 4)))

        addOnNewIntentListener { intent ->
            if (intent != null) {
                handleNotificationIntent(intent.extras)
            }
        }
    }

    final override fun transformUrl(url: String): String {
        var transformedUrl = url
        if (featureFlagStore.isEnabled(FeatureFlag.SEAMLESS_APP_HOPS)) {
            val vm = dashboardViewModel
            // The cached nonce is read before the refresh is launched. This call therefore uses
            // the earlier value, and the fetched one only serves later calls.
            val handOffNonce = vm.userContactDataRepo.getHandoffNonce()
            vm.viewModelScope.launchSafely { vm.userContactDataRepo.fetchHandoffNonce() }
            try {
                // A null nonce throws IllegalArgumentException here, which the catch below logs,
                // so the URL is returned unchanged. The URL is also returned unchanged when the
                // flag is off.
                val nonce = requireNotNull(handOffNonce)
                transformedUrl = url.fillUrlTemplate(vm.userDataProvider.resolveAccountId(), nonce)
            } catch (e: Exception) {
                Timber.e(e, "Error converting url to fetch handOffNonce.")
            }
        }
        return transformedUrl
    }

    override fun onPause() {
        // Pending view-model work is cancelled before the activity pauses; onResume rechecks the
        // startup state after super.onResume.
        dashboardViewModel.cancelJobs()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        dashboardViewModel.checkStartupState()
    }

    final override fun onShakeDetected() {
        startActivity(Intent(this, DebugMenuActivity::class.java))
    }

    fun callPhoneNumber(number: String) {
        // The number must be stored before launching, because onCallPermissionResult reads it from
        // prefsManager and not from an argument. A second call before the result arrives replaces
        // it.
        prefsManager.phoneNumber = number
        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }

    fun trackScreenEvent(label: String, action: String?, data: Map<String, Any?>?, screen: AnalyticsScreen?) {
        // Without an action, the named-argument call leaves the action parameter at its default
        // instead of passing null.
        if (action == null) {
            analyticsTracker.trackEvent(label, data, context = this, screen = screen)
        } else {
            analyticsTracker.trackEvent(label, data, action, this, screen)
        }
    }
}
