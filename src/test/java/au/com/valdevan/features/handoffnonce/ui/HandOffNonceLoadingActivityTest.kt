/*
 * Checks that MainActivity opens the hand-off nonce wait screen while the nonce is still loading,
 * and that this screen finishes when loading ends. Through the app's generated component, the test
 * turns the wait flag on in the flag store's preferences. It also gives the hand-off nonce service
 * an incomplete Job as its link. Both are set before MainActivity is built. After the wait
 * activity is built from the captured intent, its Compose semantics tree is flattened to find an
 * indeterminate progress indicator. Completing the Job must then finish the activity.
 */
package au.com.valdevan.features.handoffnonce.ui

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.di.AppComponent
import app.refresh.RefreshManager
import au.com.valdevan.BaseApplication
import au.com.valdevan.features.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.Job
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With the wait flag on and the nonce still loading, home opens the wait screen; it closes once the nonce job ends. */
@RunWith(RobolectricTestRunner::class)
class HandOffNonceLoadingActivityTest {

    @Test
    fun waitsForTheNonceThenCloses() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // With animations off (as a device can set them), the spinner's endless animation waits instead of drawing frame after frame.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The flag store and the refresh manager are cast to their concrete types to reach their
        // preferences and their nonce service.
        val component = app.generatedComponent() as AppComponent
        (component.featureFlagStore.get() as FeatureFlagStore).sharedPreferences.edit()
            .putBoolean(FeatureFlag.WaitForHandOffNonceEnabled.sharedPrefKey, true).commit()
        // The nonce fetch is still running.
        val nonceJob = Job()
        (component.refreshManager.get() as RefreshManager).handOffNonceService.link = nonceJob
        // The flag and the pending job are in place before the activity is built, so its startup
        // sees them.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == HandOffNonceLoadingActivity::class.java.name }
        val activity = Robolectric.buildActivity(HandOffNonceLoadingActivity::class.java, started).setup().get()
        // A bounded 100 ms advance of the looper clock, rather than idle(), so an endless
        // animation cannot keep the looper running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The unmerged tree keeps the progress node separate even when a parent merges its
        // semantics; the !! fails if no Compose root is attached.
        val nodes = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate })
        // The screen stays open while the job is active.
        assertFalse(activity.isFinishing)
        // Completing the Job, not cancelling it, is the end of loading that this test drives.
        nonceJob.complete()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(activity.isFinishing)
    }

    /**
     * Pre-order list of the node and all of its descendants.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Depth-first search of the view tree for the first view that is a Compose root; it returns
     * null when there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
