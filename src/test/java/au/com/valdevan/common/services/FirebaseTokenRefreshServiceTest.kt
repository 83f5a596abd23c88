/*
 * Builds the push service with Robolectric, turns push notifications on through its feature
 * toggles and hands it a RemoteMessage. The notification manager's shadow must then hold exactly
 * one notification, titled from the message's "title" entry, whose content intent opens
 * MainActivity with the "_od" value as its data.
 */
package au.com.valdevan.common.services

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import au.com.valdevan.domain.model.ConfigResponse
import au.com.valdevan.features.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push service (manifest MESSAGING_EVENT): a message, with pushes on, shows a notification that opens its link. */
@RunWith(RobolectricTestRunner::class)
class FirebaseTokenRefreshServiceTest {

    @Test
    fun messageShowsANotificationThatOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        // Posting notifications needs this permission on newer platform levels, so it is granted
        // before the message arrives.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(FirebaseTokenRefreshService::class.java).create().get()
        // The JSON sets only enablePushNotifications; explicitNulls = false lets every other
        // nullable toggle be absent and decode as null.
        service.featureToggles.saveFeatureToggles(Json { explicitNulls = false }.decodeFromString(
            ConfigResponse.Data.Config.FeatureToggles.serializer(), """{"enablePushNotifications":true}"""))
        service.onMessageReceived(RemoteMessage.Builder("app").addData("title", "Claim paid")
            .addData("alert", "Your claim was paid").addData("_od", "nib://claims").addData("_r", "7").build())
        // single fails if no notification, or more than one, was posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Claim paid", shown.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the intent wrapped inside the notification's PendingIntent.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("nib://claims", opens.dataString)
    }
}
