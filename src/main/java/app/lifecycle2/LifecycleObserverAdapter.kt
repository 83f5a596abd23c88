/*
 * Adapts several kinds of lifecycle reaction to one LifecycleEventObserver. The kind chosen at
 * construction decides how onStateChanged reads the untyped target and extra. The typed
 * constructors fix kind at 0, 2 or 4, while kinds 1 and 3 come only from the general constructor.
 * Kind 4 looks up its extra once, through createExtra, when the adapter is built. Each event runs
 * only the branch for that kind, and branch 3 removes this adapter from its lifecycle before
 * starting the starter.
 */
package app.lifecycle2

import android.os.Handler
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.g_2
import app.callbacks.Callback
import ui.savedstate.Starter

// One observer type for several wrapped behaviours; [kind] selects which one runs.
class LifecycleObserverAdapter : LifecycleEventObserver {

    /**
     * Meaning of target and extra depends on kind: 0 is ViewEntry and AttachListener, 1 is Handler
     * and Callback, 2 is DefaultLifecycleObserver and an optional observer, 3 is Lifecycle and Starter,
     * 4 is LifecycleObserver and its e_2 info.
     */
    val target: Any?
    val kind: Int
    val extra: Any?

    constructor(
        target: Any?,
        kind: Int,
        extra: Any?
    ) {
        this.target = target
        this.kind = kind
        this.extra = extra
    }

    constructor(
        target: DefaultLifecycleObserver,
        observer: LifecycleEventObserver?
    ) {
        this.target = target
        this.kind = 2
        this.extra = observer
    }

    /**
     * The lookup happens once, when the adapter is built, not on each event.
     */
    constructor(target: LifecycleObserver) {
        this.target = target
        this.kind = 4
        this.extra = createExtra(target)
    }

    /**
     * Note the order: the entry becomes target and the listener becomes extra, matching the casts
     * in branch 0.
     */
    constructor(listener: AttachListener, entry: ViewEntry) {
        this.target = entry
        this.kind = 0
        this.extra = listener
    }

    /**
     * Reads target and extra once into locals, then casts them according to kind.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val boundTarget = target
        val boundExtra = extra
        when (kind) {
            0 -> {
                val listener = boundExtra as AttachListener
                // While the listener's controller reports locked, the event is ignored, and
                // nothing else in this branch runs.
                if (listener.controller.isLocked()) return

                source.lifecycle.d(this)

                val entry = boundTarget as ViewEntry
                // The container must be a FrameLayout or the cast throws. The entry is placed only
                // when the container is attached to a window, and otherwise nothing more happens.
                val container = entry.container as FrameLayout
                if (container.isAttachedToWindow) {
                    listener.placeEntry(entry)
                }
            }
            // Only ON_DESTROY acts here: the handler's pending callback is removed, so it cannot
            // run after the owner is destroyed. Every other event is ignored.
            1 -> if (event === Lifecycle.Event.ON_DESTROY) {
                (boundTarget as Handler).removeCallbacks(boundExtra as Callback)
                source.lifecycle.d(this)
            }
            2 -> {
                // ordinal follows the Lifecycle.Event order from ON_CREATE to ON_ANY. Values 0 to
                // 5 map to the matching DefaultLifecycleObserver method, and 6 throws.
                when (event.ordinal) {
                    0 -> (boundTarget as DefaultLifecycleObserver).onCreate(source)
                    1 -> (boundTarget as DefaultLifecycleObserver).onStart(source)
                    2 -> (boundTarget as DefaultLifecycleObserver).onResume(source)
                    3 -> (boundTarget as DefaultLifecycleObserver).onPause(source)
                    4 -> (boundTarget as DefaultLifecycleObserver).onStop(source)
                    5 -> (boundTarget as DefaultLifecycleObserver).onDestroy(source)
                    6 -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                // The optional observer receives every event after the DefaultLifecycleObserver
                // callback has run, and a null observer is skipped.
                val observer = boundExtra as LifecycleEventObserver?
                observer?.onStateChanged(source, event)
            }
            3 -> {
                // removeObserver runs before start, so later ON_START events no longer reach this
                // adapter and the starter runs only once.
                if (event === Lifecycle.Event.ON_START) {
                    (boundTarget as Lifecycle).removeObserver(this)

                    val starter = boundExtra as Starter
                    starter.start()
                }
            }
            else -> {
                // Any kind other than 0 to 3 lands here, not only 4, and extra must then be an e_2
                // or the cast throws. The handlers list for the event itself is passed first, then
                // the ON_ANY list, with the same source, event and observer.
                val info = boundExtra as androidx.lifecycle.e_2
                val handlers = info.a
                val list = handlers[event] as List<*>?
                val observer = boundTarget as LifecycleObserver
                androidx.lifecycle.e_2.a(list, source, event, observer)
                androidx.lifecycle.e_2.a(handlers[Lifecycle.Event.ON_ANY] as List<*>?, source, event, observer)
            }
        }
    }

    companion object {
        // Cached callback info for the observer's class, created on first use.
        private fun createExtra(target: LifecycleObserver): Any {
            val cache = g_2.c
            val type = target.javaClass
            // Uses the cached value for the observer's class and falls back to cache.a(type, null)
            // only when that lookup returns null.
            return cache.a[type] ?: cache.a(type, null)
        }
    }
}
