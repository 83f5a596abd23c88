/*
 * Holds two untyped fields, host and receiver, which the chosen constructor fills, and each method
 * casts them back to the types that its constructor stored. Calling a method on a holder built by
 * another constructor fails with ClassCastException. register and unregister need a ThemeDelegate
 * in host; complete and isSameVisibility need the (l0_2, CancelSignal) pair; build needs a Context
 * and a Class; wrapMenuItem needs a Context; makeRange and clearCounts need the (spanCount, flag)
 * constructor. computeOffset and computeLineCount build on the abstract getSize.
 */
package app.base2

import android.content.Context
import android.content.IntentFilter
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.util.SparseIntArray
import android.view.MenuItem
import androidx.fragment.app.l0_2
import androidx.fragment.app.n0_2
import androidx.fragment.app.p0_2
import app.cache.ItemMap
import app.claim.AppBroadcastReceiver
import app.delegate.ThemeDelegate
import app.flow.FlowCallback
import app.flow.FlowLine
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.media.MediaUriLoader
import app.menu.CompatMenuItem
import app.menuwrap.WrappedMenuItem
import app.util.version.CancelSignal
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics

abstract class BaseHolder : LoaderFactory {
    fun unregister()
    {
        // A stored receiver of any other type throws ClassCastException here, before the null
        // check.
        val broadcastReceiver = receiver as AppBroadcastReceiver?
        if (broadcastReceiver != null) {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, so a second call only clears the field.
            try {
                (host as ThemeDelegate).context.unregisterReceiver(broadcastReceiver)
            } catch (e: IllegalArgumentException) {
                // receiver was not registered
            }
            receiver = null
        }
    }

    fun complete() {
        // Needs the (operation, signal) constructor.
        val operation = receiver as l0_2
        val signal = host as CancelSignal
        val signals = operation.e
        // remove returns false for a signal already gone, so repeated calls do nothing, and b()
        // runs only on the call that empties e.
        if (signals.remove(signal) && signals.isEmpty()) {
            operation.b()
        }
    }

    abstract fun refresh()

    fun register()
    {
        // Unregistering first stops the same receiver from being registered twice; it also leaves
        // the holder unregistered when the new filter has no actions.
        unregister()
        val filter = createIntentFilter()
        if (filter.countActions() == 0) {
            return
        }
        // unregister has just set the field to null, so each registration gets a fresh receiver
        // that points back to this holder.
        if (receiver == null) {
            receiver = AppBroadcastReceiver(3, this)
        }
        (host as ThemeDelegate).context.registerReceiver(receiver as AppBroadcastReceiver, filter)
    }

    abstract fun createIntentFilter(): IntentFilter

    abstract fun begin()
    abstract fun end()
    abstract fun getOffsets(index: Int): IntArray?
    abstract fun getSpanCount(): Int
    abstract fun getSpanBounds(column: Int): IntArray
    abstract fun attachCallback(callback: FlowCallback)
    abstract fun detach()
    abstract fun getSize(dataIndex: Int): Int
    abstract fun prepare()
    abstract fun release()

    /**
     * host becomes a list of one FlowLine per span; a spanCount of 0 gives an empty list.
     */
    constructor(spanCount: Int) {
        val lineIndices = ArrayList<FlowLine>()
        for (i in 0 until spanCount) {
            lineIndices.add(FlowLine())
        }
        host = lineIndices
    }

    /**
     * Returns where the item at dataIndex starts on its line. A sum that lands exactly on width
     * starts a new line at 0, and one that overflows restarts with the item that overflowed.
     * Example: width 4 and sizes [1,1,2] at dataIndex 2 give 2, because 2+2 fits; with sizes
     * [1,2,3], 3+3 overflows, so the result is 0.
     */
    fun computeOffset(dataIndex: Int, width: Int): Int {
        val itemWidth = getSize(dataIndex)
        if (itemWidth == width) {
            return 0
        }
        var width2 = 0
        for (i in 0 until dataIndex) {
            val itemWidth1 = getSize(i)
            width2 += itemWidth1
            if (width2 == width) {
                width2 = 0
            } else if (width2 > width) {
                width2 = itemWidth1
            }
        }
        return if (width2 + itemWidth <= width) {
            width2
        } else {
            0
        }
    }

    /**
     * Counts the lines before dataCount, then adds one if the item at dataCount no longer fits.
     * getSize(dataCount) must therefore be valid. Example: width 4 and sizes [3,2,3] overflow at
     * index 1 (lines=1, width2=2), then 2+3>4 gives 2.
     */
    fun computeLineCount(dataCount: Int, width: Int): Int {
        val itemWidth2 = getSize(dataCount)
        var width2 = 0
        var lines = 0
        for (i in 0 until dataCount) {
            val itemWidth1 = getSize(i)
            width2 += itemWidth1
            if (width2 == width) {
                lines++
                width2 = 0
            } else if (width2 > width) {
                lines++
                width2 = itemWidth1
            }
        }
        return if (width2 + itemWidth2 > width) {
            lines + 1
        } else {
            lines
        }
    }

    companion object {
        @JvmStatic
        fun fraction(value: Int, offset: Int, range: Int): Float {
            return (value - offset) / range.toFloat()
        }
    }

    @JvmField var host: Any? = null
    @JvmField var receiver: Any? = null

    constructor(
        text: String?,
        rect: Rect,
        points: List<Point>,
        label: String?
    ) {
        this.receiver = text
        Rect(rect)

        val array = arrayOfNulls<Point>(points.size)
        for (i in points.indices) {
            array[i] = Point(points.get(i))
        }
        this.host = label
    }

    constructor(con: Context?) {
        this.receiver = con
    }

    constructor(spanCount: Int, flag: Boolean) {
        when (spanCount) {
            // Only this branch sets the two-element array that makeRange reuses; any other count
            // gets two SparseIntArrays, the one in receiver being the array that clearCounts
            // empties.
            2 -> {
                host = IntArray(2)
            }
            else -> {
                this.receiver = SparseIntArray()
                host = SparseIntArray()
            }
        }
    }

    constructor(con: Context?, dataClass: Class<*>?) {
        this.receiver = con
        this.host = dataClass
    }

    constructor(operation: l0_2, signal: CancelSignal) {
        this.receiver = operation
        this.host = signal
    }

    constructor(delegate: ThemeDelegate) {
        this.host = delegate
    }

    fun clearCounts() {
        (this.receiver as SparseIntArray).clear()
    }

    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is CompatMenuItem) {
            // The ItemMap is created lazily, so one CompatMenuItem always maps to the same
            // wrapper; other items pass through unwrapped.
            if (host == null) {
                host = ItemMap(0)
            }
            var wrapped = (host as ItemMap).get(item) as MenuItem?
            if (wrapped == null) {
                wrapped = WrappedMenuItem(receiver as Context?, item)
                (host as ItemMap).put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    override fun build(registry: LoaderRegistry): Loader {
        // Asks the registry for a File loader and a Uri loader for the same data class and joins
        // them in one MediaUriLoader.
        val dataClass = host as Class<*>?
        val fileLoader = registry.loaderFor(File::class.java, dataClass)
        val uriLoader = registry.loaderFor(Uri::class.java, dataClass)
        val context = receiver as Context?
        return MediaUriLoader(context, fileLoader, uriLoader, dataClass)
    }

    fun getText(): String {
        val text = receiver as String?
        if (text == null) {
            // Throws when receiver holds no String, so the !! below is never reached with null.
            Intrinsics.throwUninitializedPropertyAccessException("text")
        }
        return text!!
    }

    fun makeRange(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            // The same array is overwritten on every call, so a caller must copy a result it
            // keeps. start greater than end is accepted; negative or equal bounds give null.
            val range = host as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    fun isSameVisibility(): Boolean {
        val operation = receiver as l0_2
        val view = operation.c.G
        val currentState = n0_2.a(view)
        val finalState = operation.a

        // Returns false only when the states differ and one of them is VISIBLE; two different
        // non-visible states count as the same.
        if (currentState != finalState) {
            val visible = p0_2.VISIBLE
            if (currentState == visible || finalState == visible) {
                return false
            }
        }
        return true
    }

}
