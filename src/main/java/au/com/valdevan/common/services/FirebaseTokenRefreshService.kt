/*
 * Turns Firebase Cloud Messaging callbacks into app actions: incoming messages become tappable
 * system notifications that open MainActivity, and new tokens go to PushNotificationRegistrar on
 * the IO dispatcher. Dependencies come from the Hilt service component, which generatedComponent
 * creates lazily, and inject fills the lateinit fields in onCreate before any callback reads them.
 * Token registration runs in a scope tied to serviceJob, so onDestroy cancels a registration still
 * in flight. A message is dropped when the NOTIFICATIONS_ENABLED flag is off or POST_NOTIFICATIONS
 * is not granted.
 */
package au.com.valdevan.common.services

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.di.AppComponent
import app.di.ServiceComponentImpl as ComponentHolder
import app.priterix.MemberRepository
import androidx.core.app.NotificationManagerCompat
import coroutines.core.DispatcherProvider
import app.push.PushNotificationRegistrar
import app.ui2.launchSafely
import au.com.valdevan.features.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.core.content.ContextCompat
import coroutines.core.CoroutineLauncher
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import androidx.collection.ArrayMap

@Suppress("TooManyFunctions")
class FirebaseTokenRefreshService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    val serviceJob = CoroutineLauncher.newJob()
    /**
     * Lazy because tokenStore is set only by inject, and building the scope at construction would
     * read the lateinit field before onCreate and throw.
     */
    private val tokenScope by lazy { CoroutineLauncher.scopeOf(tokenStore, serviceJob) }

    @Volatile private var componentManager: ServiceComponentManager? = null

    private val lock = Object()
    private var injected = false

    lateinit var notificationHelper: PushNotificationRegistrar

    lateinit var appSettings: MemberRepository

    lateinit var featureToggles: FeatureFlagStore

    lateinit var tokenStore: CoroutineDispatcher

    /**
     * The volatile read skips the lock once the manager exists, and the second check inside the
     * lock stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * The injected flag turns repeat calls into no-ops, so the fields are assigned once per
     * service instance.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            val appComponent: AppComponent = (generatedComponent() as ComponentHolder).appComponent
            notificationHelper = AppComponent.provideLanguageSettings(appComponent)
            appSettings = appComponent.memberRepositoryProvider.get() as MemberRepository
            featureToggles = appComponent.featureFlagStoreProvider.get() as FeatureFlagStore
            tokenStore = DispatcherProvider.ioDispatcher()
        }
    }

    override fun onCreate() {
        // Injection comes first so every field is set before the superclass setup and any later
        // callback.
        inject()
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel(null)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val enableNotifications = featureToggles.isEnabled(FeatureFlag.NOTIFICATIONS_ENABLED)
        if (!enableNotifications) {
            Timber.tag("Firebase").i("Notification blocked as feature toggle is disabled")
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // The message data is built from the bundle once and cached on the message
                val extras = message.data

                val title = extras["title"]
                val body = extras["alert"]
                val linkUri = extras["_od"]
                val offerId = extras["_m"]
                val requestId = extras["_r"]
                // Epoch seconds, not milliseconds.
                val receivedAt = System.currentTimeMillis() / 1000

                val intent =
                    Intent(this, MainActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        data = linkUri?.let { Uri.parse(it) }
                        putExtra("notification", true)
                        putExtra("object_id", offerId)
                        putExtra("request_id", requestId)
                        putExtra("received_at", receivedAt)
                    }

                // PendingIntents match on request code plus the intent's action, data and
                // component, not its extras. Messages that share an _r value and a link therefore
                // reuse one PendingIntent, and FLAG_UPDATE_CURRENT gives it the newest extras. A
                // null requestId hashes to 0.
                val pendingIntent =
                    PendingIntent.getActivity(
                        this,
                        requestId.hashCode(),
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )

                val notificationUi =
                    Notification
                        .Builder(this, "general")
                        .setSmallIcon(R.drawable.icon_notification)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build()
                // Folds the millisecond time into Int range, so notifications posted in different
                // milliseconds get different ids and don't replace each other; e.g. 5_000_000_000
                // % 2_147_483_647 = 705_032_706.
                val notificationId = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
                NotificationManagerCompat.from(this).notify(null, notificationId, notificationUi)
            }
        }
    }

    override fun onNewToken(token: String) {
        // Errors from register are logged, not thrown.
        tokenScope.launchSafely(onError = { error -> Timber.e(error) }) {
            notificationHelper.register(token)
        }
    }

    /**
     * Copies only String values whose keys pass shouldSkipKey, which means the keys that are not
     * Firebase or GCM reserved; e.g. {google.sent_time, title="Hi", count=3} yields {title="Hi"}.
     */
    private fun skipFirebaseExtras(input: Bundle): ArrayMap<String, String> {
        val outcome = ArrayMap<String, String>(0)
        for (key in input.keySet()) {
            val value = input.get(key)
            if (value is String && shouldSkipKey(key)) {
                outcome[key] = value
            }
        }
        return outcome
    }

    /**
     * Returns true for keys to keep, and false for keys with a google. or gcm. prefix and for
     * from, message_type and collapse_key.
     */
    private fun shouldSkipKey(key: String): Boolean =
        !(
            key.startsWith("google.") ||
                key.startsWith("gcm.") ||
                key == "from" ||
                key == "message_type" ||
                key == "collapse_key"
            )
}
