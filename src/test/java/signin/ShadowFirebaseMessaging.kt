package signin

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A stand-in for Google Play services' push registration, which this phone (Robolectric) lacks: Firebase
 * Messaging asks Play services for the device's push token and for its deletion, and with no Play services
 * installed the token never comes. Here the token is made on this machine, kept until it is deleted, and a
 * new one is made on the next ask. Registered for every test in src/test/resources/robolectric.properties
 * (shadows, with com.google.firebase.messaging among the instrumented packages).
 */
@Implements(value = FirebaseMessaging::class, isInAndroidSdk = false)
class ShadowFirebaseMessaging {

    /** The device's push token, null until asked for and after its deletion. */
    var pushToken: String? = null
        private set

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(pushToken ?: "local-push-token-${UUID.randomUUID()}".also { pushToken = it })

    @Implementation
    fun deleteToken(): Task<Void?> {
        pushToken = null
        return Tasks.forResult(null)
    }
}
