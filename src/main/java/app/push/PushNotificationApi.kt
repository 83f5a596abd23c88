/*
 * Declares the Retrofit calls for the push-notification device lifecycle: registering,
 * deregistering, and reporting that a notification was opened. Each method is a suspend POST whose
 * full address comes from the caller through @Url, together with a request body and a
 * Cache-Control header value.
 */
package app.push

import notification.model.PushNotificationDeviceDeregisterResponse
import notification.model.PushNotificationDeviceRegisterResponse
import notification.model.PushNotificationDeviceRequest
import notification.model.PushNotificationOpenedEvent
import au.com.valdevan.domain.model.pushnotification.PushNotificationOpenedResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface PushNotificationApi {
  @POST
  suspend fun registerDevice(
    @Url url: String,
    @Body pushNotificationDeviceRequest: PushNotificationDeviceRequest,
    @Header("Cache-Control") cacheControl: String,
  ): PushNotificationDeviceRegisterResponse

  @POST
  suspend fun deregisterDevice(
    @Url url: String,
    @Body pushNotificationDeviceRequest: PushNotificationDeviceRequest,
    @Header("Cache-Control") cacheControl: String,
  ): PushNotificationDeviceDeregisterResponse

  /**
   * Sends an opened-notification event rather than device details, and returns its own response
   * type.
   */
  @POST
  suspend fun sendPushOpened(
    @Url url: String,
    @Body pushNotificationOpenedRequest: PushNotificationOpenedEvent,
    @Header("Cache-Control") cacheControl: String,
  ): PushNotificationOpenedResponse
}
