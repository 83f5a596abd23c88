/*
 * Runs AgrUpdateActivity against a small HTTP server on a loopback socket in the same process.
 * Capability JSON written to preferences points the form's endpoints at that server. A daemon
 * thread then serves connections one at a time through answer(). waitFor idles the main looper and
 * polls the Compose text until the tiers appear, the test clicks Submit, and it waits for the
 * result heading. Closing the socket in finally ends the accept loop.
 */
package au.com.valdevan.features.agr.ui.agrUpdate

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Started as DeepLinkRouter starts it, the update form loads the income tiers from the capability's endpoint and
 * shows them; its submit puts the tier and opens the result screen with the response's heading.
 */
@RunWith(RobolectricTestRunner::class)
class AgrUpdateActivityTest {
    @Test
    fun formShowsTiersAndSubmitOpensResult() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // getInstance throws IllegalStateException when WorkManager has not been initialized; in
        // that case it is initialized with a default configuration.
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        // Port 0 lets the system pick a free port; the socket listens on loopback only, with a
        // backlog of 5.
        val server = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        val base = "http://127.0.0.1:${server.localPort}"
        val prefs = (app.generatedComponent() as AppComponent).sharedPreferencesProvider.get() as SharedPreferences
        prefs.edit().putString("capability_data_key", """{"agr":{"wrongTierPickedLearnMoreLink":"l","endpoints":
            {"get_agrIncomeRanges":"$base/ranges","get_agrNewPremium":"$base/premium/{incomeTier}","put_updateRebateTier":"$base/update"}}}""").commit()
        // Each iteration serves one connection, and runCatching keeps a failed request from ending
        // the thread. After close, accept throws, isClosed becomes true and the loop stops. As a
        // daemon, the thread cannot keep the JVM alive.
        thread(isDaemon = true) { while (!server.isClosed) runCatching { answer(server) } }
        try {
            val activity = Robolectric.buildActivity(AgrUpdateActivity::class.java, Intent(app, AgrUpdateActivity::class.java)).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // Returns the text list once "Tier 1" is in it, meaning the ranges response has been
            // rendered.
            val tiers = waitFor { texts(host).takeIf { "Tier 1" in it } }
            assertTrue(tiers.toString(), tiers.containsAll(listOf("Base tier", "Tier 1", "Submit changes")))

            // The "Submit changes" text node need not be clickable itself, so the code walks up
            // its parents to the nearest node with OnClick and invokes that.
            flatten(root(host)).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Submit changes" } }
                .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // The heading only comes from the /update response, so seeing it shows the submit
            // reached the server and the result rendered.
            waitFor { texts(host).takeIf { "Rebate tier updated" in it } }
            assertEquals(R.id.agrUpdateResultFragment, host.navController.currentDestination?.id)
        } finally {
            server.close()
        }
    }

    /** Answers one request: the tiers, or the update's result section. */
    private fun answer(server: ServerSocket) = server.accept().use { socket ->
        val reader = socket.getInputStream().bufferedReader()
        // The request line looks like "GET /ranges HTTP/1.1". orEmpty covers a client that closes
        // before sending anything.
        val request = reader.readLine().orEmpty()
        var length = 0
        // Headers end at the first blank line or end of stream; Content-Length is matched
        // case-insensitively.
        while (true) {
            val line = reader.readLine() ?: break
            if (line.isEmpty()) break
            if (line.startsWith("Content-Length:", true)) length = line.substringAfter(':').trim().toInt()
        }
        // The body is read and discarded so the client has finished sending before the reply goes
        // out.
        repeat(length) { reader.read() }
        // Only a request line containing /update gets the result; every other path, the premium
        // path included, gets the tiers JSON.
        val body = if ("/update" in request) {
            Thread.sleep(300) // a network's delay: the screen handles the submit's own event before the result's
            """{"data":{"sections":{"heading":{"fields":{"header":{"displayValue":"Rebate tier updated"},"subheader":null}},
                "body":null,"action":null,"footer":null}}}"""
        } else {
            """{"data":{"currentTier":"base","currentPremium":"100","tierOptions":[{"tier":"base","displayTitle":"Base tier"},
                {"tier":"t1","displayTitle":"Tier 1"}]}}"""
        }.toByteArray()
        // Content-Length is the byte size of the body, and Connection: close tells the client not
        // to reuse the socket, which use then closes.
        socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.size}\r\n" +
            "Connection: close\r\n\r\n").toByteArray() + body)
    }

    /**
     * Up to 400 rounds, each idling the main looper and then sleeping 25 ms (about 10 s of sleep).
     * It returns the first non-null value or fails with "timed out".
     */
    private fun <T> waitFor(get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out")
    }

    private fun texts(host: NavHostFragment) = flatten(root(host)).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /**
     * Null while there is no current fragment, view or Compose root; flatten turns that into an
     * empty list, so texts is empty while the screen loads.
     */
    private fun root(host: NavHostFragment) =
        host.childFragmentManager.primaryNavigationFragment?.view?.let { composeRoot(it) }?.semanticsOwner?.unmergedRootSemanticsNode

    private fun flatten(node: SemanticsNode?): List<SemanticsNode> =
        if (node == null) emptyList() else listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
