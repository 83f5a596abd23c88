/*
 * Registers and deregisters this device for push notifications and reports notification opens to
 * the server. Each call looks up its endpoint in the capabilities, fills the device language into
 * it, and sends it through PushNotificationApi with the no-cache header. Registration and
 * deregistration share the device details built by buildDeviceInfo. A confirmed result updates the
 * registered_for_push flag in shared preferences, and a missing endpoint makes a call do nothing.
 */
package app.push

import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import app.api.CacheMode
import app.benefits.header.InstallationIdFetcher
import app.config.CapabilityProvider
import app.ui2.UrlTemplates.fillDeviceLang
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.tasks.await
import notification.model.PushNotificationDeviceRequest
import notification.model.PushNotificationOpenedEvent
import java.time.ZonedDateTime

class PushNotificationRegistrar(
  val notificationsService: PushNotificationApi,
  val deviceIdProvider: InstallationIdFetcher,
  val capabilityProvider: CapabilityProvider,
  val sharedPreferences: SharedPreferences,
  val deviceLang: String,
) {

  /**
   * Built once per instance and sent as hwid.
   */
  private val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"

  suspend fun deregister() {
    // Built before the endpoint check, so the token and installation id are fetched even when no
    // endpoint exists.
    val deviceInfo = buildDeviceInfo()
    val deregisterEndpoint =
      capabilityProvider.getCapabilities()?.notifications?.endpoints?.deregisterDevice
    if (deregisterEndpoint != null) {
      val url = fillDeviceLang(deregisterEndpoint, deviceLang)
      val response = notificationsService.deregisterDevice(url, deviceInfo, CacheMode.NO_CACHE.value)
      // The flag is cleared only when the server confirms deregistration; otherwise it keeps its
      // previous value.
      if (response.data.deviceDeregistered) {
        sharedPreferences.edit { putBoolean("registered_for_push", false) }
      }
    }
  }

  private suspend fun buildDeviceInfo(
    deviceToken: String? = null,
  ): PushNotificationDeviceRequest {
    // A passed token wins; otherwise this suspends on the Firebase token task, and a failed task
    // throws here.
    val token = deviceToken ?: Firebase.messaging.token.await()
    val deviceId = deviceIdProvider.fetchInstallationId()
    val now = ZonedDateTime.now() // always current device datetime
    val offset = now.offset
    // DST is checked for the same instant as the offset, so the two values always agree.
    val isDst = now.zone.rules.isDaylightSavings(now.toInstant())
    return PushNotificationDeviceRequest(
      dst = isDst,
      deviceToken = token,
      hwid = deviceName,
      deviceId = deviceId,
      timeZone = offset.totalSeconds.toString(),
    )
  }

  suspend fun register(deviceToken: String?): Boolean {
    val deviceInfo = buildDeviceInfo(deviceToken)
    val registerEndpoint =
      capabilityProvider.getCapabilities()?.notifications?.endpoints?.registerDevice
    // Without an endpoint this returns false and leaves the preference untouched.
    if (registerEndpoint == null) {
      return false
    }
    val url = fillDeviceLang(registerEndpoint, deviceLang)
    val response = notificationsService.registerDevice(url, deviceInfo, CacheMode.NO_CACHE.value)
    // A false server result also returns false without changing the stored flag.
    return if (response.data.deviceRegistered) {
      sharedPreferences.edit { putBoolean("registered_for_push", true) }
      true
    } else {
      false
    }
  }

  suspend fun notifyPushOpened(
    notificationId: String,
    rawEventActionType: Int,
    rawEventId: String,
  ) {
    val deviceId = deviceIdProvider.fetchInstallationId()
    val event = PushNotificationOpenedEvent(
      objectId = notificationId,
      value = rawEventActionType,
      deviceId = deviceId,
      requestId = rawEventId,
    )
    // The event is built first, so a missing endpoint still costs an installation id fetch but
    // sends nothing.
    val registerEndpoint =
      capabilityProvider.getCapabilities()?.notifications?.endpoints?.pushNotificationOpened
        ?: return // No endpoint url, return early

    notificationsService.sendPushOpened(
      fillDeviceLang(registerEndpoint, deviceLang),
      event,
      CacheMode.NO_CACHE.value,
    )
  }
}
