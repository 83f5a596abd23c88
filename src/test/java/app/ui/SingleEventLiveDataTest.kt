/*
 * Drives SingleEventLiveData from a hand-made LifecycleOwner set to RESUMED, so its observers are
 * active and receive a value as soon as it is set. Three observers are registered, two before the
 * first value and one after, and each records what it receives in one shared list.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An event is delivered once: to one observer only, and not again to one that observes later. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleEventLiveDataTest {

    @Test
    fun eventDeliveredOnce() {
        // The owner is created with its own LifecycleRegistry, so the test can set its state
        // directly.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        // Without an active state, setting a value would reach no observer.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        val events = SingleEventLiveData<String>()
        val seen = mutableListOf<String>()
        events.observe(owner) { seen += "a:$it" }
        events.observe(owner) { seen += "b:$it" }
        events.value = "go"
        events.observe(owner) { seen += "c:$it" }
        // Only a, the first observer registered, received go; b got nothing, and c, registered
        // afterwards, was not replayed the value.
        assertEquals(listOf("a:go"), seen)
        events.value = "again"
        // A second value adds exactly one entry, so again only one observer receives it.
        assertEquals(2, seen.size)
    }
}
