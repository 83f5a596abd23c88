package signin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.TestKeyStore
import com.auth0.android.provider.AuthenticationActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
import java.security.KeyStore
import java.security.Security
import java.security.cert.X509Certificate
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.tls.HandshakeCertificates
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * What Robolectric lacks of a phone on the sign-in path, for the tests and the start command: an
 * "AndroidKeyStore" (the credentials' EncryptedFile and MasterKey), trust in the stand-ins' certificates,
 * and a browser app that follows the authorize URL the app opens and hands its redirect back to the app
 * as Android would (through the intent filter that the manifest gives it), and Firebase's start, which
 * the manifest's init provider makes on a phone (Robolectric starts no provider of the manifest).
 */
object Phone {
    private const val BROWSER = "com.android.browser"
    private val trusted = LinkedHashMap<String, X509Certificate>()

    /** The AndroidKeyStore provider, a browser app without a custom tabs service, trust in [certificate], and Firebase started. */
    fun prepare(certificate: X509Certificate) {
        startFirebase()
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestKeyStore.Provider())
        trust(certificate)
        val app = RuntimeEnvironment.getApplication()
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = BROWSER; name = "Browser" } }
        for (uri in listOf("http://www.example.com", "https://www.example.com")) {
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)), browser)
        }
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // A phone's frames come 60 a second (Robolectric's come each millisecond of its clock).
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /** Firebase's start, as the manifest's FirebaseInitProvider makes it at the app's start (the one of an earlier test dropped first). */
    fun startFirebase() {
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "au.com.valdevan.firebaseinitprovider")
    }

    /**
     * Trusts [certificate] as an authority, beside the JDK's own: the JVM's default trust store (which the
     * app's HTTP clients read when they are built) becomes a file holding both.
     */
    @Synchronized
    fun trust(certificate: X509Certificate) {
        trusted[certificate.subjectX500Principal.name + certificate.serialNumber] = certificate
        val builder = HandshakeCertificates.Builder().addPlatformTrustedCertificates()
        trusted.values.forEach { builder.addTrustedCertificate(it) }
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        builder.build().trustManager.acceptedIssuers.forEachIndexed { i, cert -> store.setCertificateEntry("ca$i", cert) }
        val file = File.createTempFile("trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "trust".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "trust")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    /** Runs the main looper until [done] holds (background work, such as the SDK's token calls, may post to it). */
    fun idleUntil(what: String, seconds: Long = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The next activity started from [app] whose intent [matches], skipping the others. */
    fun nextStarted(what: String, app: Application = RuntimeEnvironment.getApplication(), matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        idleUntil(what) {
            while (found == null) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (matches(next)) found = next
            }
            found != null
        }
        return found!!
    }

    /**
     * The browser's part of a web sign-in: opens the SDK's AuthenticationActivity that the app started,
     * which opens the browser at the authorize URL. Approved, the browser follows the URL to the sign-in
     * service's redirect and hands it to the app's activity that the manifest routes it to; cancelled, the
     * browser is closed and the app comes back without an answer.
     */
    fun browse(approve: Boolean = true) {
        val start = nextStarted("the SDK's authentication activity") { it.component?.className == AuthenticationActivity::class.java.name }
        val auth: ActivityController<AuthenticationActivity> = Robolectric.buildActivity(AuthenticationActivity::class.java, start).setup()
        val view = nextStarted("the browser") { it.action == Intent.ACTION_VIEW && it.data?.scheme == "https" }
        if (!approve) {
            auth.pause().resume()
            return
        }
        val client = OkHttpClient.Builder().followRedirects(false).build()
        val location = client.newCall(Request.Builder().url(view.data.toString()).build()).execute().use {
            check(it.code == 302) { "The sign-in service answered ${it.code}" }
            it.header("Location")!!
        }
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
        val route = RuntimeEnvironment.getApplication().packageManager.resolveActivity(redirect, 0)
            ?: error("No activity takes the redirect $location")
        redirect.setClassName(route.activityInfo.packageName, route.activityInfo.name)
        Robolectric.buildActivity(Class.forName(route.activityInfo.name).asSubclass(Activity::class.java), redirect).setup()
        val handedOn = nextStarted("the redirect handed on to the SDK") { it.component?.className == AuthenticationActivity::class.java.name }
        auth.newIntent(handedOn)
        auth.pause().resume()
    }

    /** The phone has a dialer for [number], and the app may call. */
    fun dialer(number: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "phone.dialer"; name = "Dialer" } })
    }

    /** The texts that [activity]'s screen shows (its visible text views, in order). */
    fun texts(activity: Activity): List<TextView> = texts(activity.window.decorView)

    private fun texts(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
