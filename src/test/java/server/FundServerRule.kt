package server

import android.content.Context
import android.os.Looper
import android.provider.Settings
import java.io.File
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import signin.SignInServer

/**
 * Starts the fund's server replacement (stubs/server) on a free port for a test, from the data file
 * given (the one shipped beside it by default), and points the app's own setting at it: the
 * "commons" preference base_url_selection. The sign-in domain that its config hands on is the
 * system property fund.authDomain, or what the test sets in [authDomain]. Its links name this machine
 * as the system property fund.host gives it (pom.xml: the app's gateway name, which the tests' hosts
 * file points here, so the app sends its token), by default 127.0.0.1. Stops it after the test.
 */
class FundServerRule @JvmOverloads constructor(private val dataFile: File = FundServer.DATA_FILE) : ExternalResource() {

    lateinit var server: FundServer
        private set

    var authDomain: String? = System.getProperty("fund.authDomain")
        set(value) {
            field = value
            if (::server.isInitialized) server.authDomain = value
        }

    override fun before() {
        // The phone's animations are off (its developer setting), so a spinner's endless animation lets the looper idle.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        server = FundServer(dataFile, authDomain).start(host = System.getProperty("fund.host", "127.0.0.1"))
        pointApp()
    }

    /** Points the app's base URL setting at the server (again, after the app wiped its preferences). */
    fun pointApp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).edit()
            .putString("base_url_selection", server.url).commit()
    }

    /** The sign-in stand-in, once the test's sign-in started it ([signin.SignIn.start]); stopped after the test. */
    var standIn: SignInServer? = null

    override fun after() {
        standIn?.shutdown()
        server.stop()
    }

    /** Runs the main looper until [condition] holds (the app's calls end on other threads); fails after [timeoutMs]. */
    @JvmOverloads
    fun await(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; the server received ${server.received}")
            Thread.sleep(20)
        }
    }
}
