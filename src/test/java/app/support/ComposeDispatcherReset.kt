package app.support

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each Robolectric test (META-INF/services): Compose's main UI dispatcher outlives the tests of a sandbox, while
 * the looper message and choreographer frame it posted are dropped at each test's end; it waits for them and dispatches
 * nothing more, so no LaunchedEffect or recomposition would run. Its callback, called once as a frame, runs what it
 * holds and clears those marks (private members of compose-ui 1.7.6).
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        (dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher) as Choreographer.FrameCallback).doFrame(0)
    }
}
