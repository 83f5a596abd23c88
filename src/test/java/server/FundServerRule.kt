package server

import android.content.Context
import android.os.Looper
import android.provider.Settings
import java.io.File
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the fund's server replacement (stubs/server) on a free port for a test, from the data file
 * given (the one shipped beside it by default), and points the app's own setting at it: the
 * "commons" preference base_url_selection. The sign-in domain that its config hands on is the
 * system property fund.authDomain, or what the test sets in [authDomain]. Stops it after the test.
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
        server = FundServer(dataFile, authDomain).start()
        RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).edit()
            .putString("base_url_selection", server.url).commit()
    }

    override fun after() = server.stop()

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
