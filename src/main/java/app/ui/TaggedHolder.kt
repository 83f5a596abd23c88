/*
 * Bundles several unrelated behaviours in one class: text-layout metrics over a LayoutResult,
 * window-inset handling for a BottomSheetBehavior, toolbar menu callbacks, bidi direction
 * detection, JSON writing into a JsonWriter's char buffer, deferred task dispatch through a
 * Handler, transformer creation and a payment app-switch result callback. Most methods cast
 * payload to the single type they need, so only the methods that match the constructor used are
 * callable, and any other fails at the cast. Depending on the method, flagged acts as a reentrancy
 * guard, a mode switch or a fallback answer.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.adapter.text.TextBuilder
import app.adapter.text.TextMetrics
import app.adapter.text.TextSpec
import app.adapter.text.TextStyle
import app.adapter.text.TextWrapper
import app.core.ToolbarWrapper
import app.internal.CompositeHandler
import bidi.TextDirection
import callbacks.BiometricCallbacks
import app.phone.PhoneCallHelper
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.F_2
import com.braintreepayments.api.M_2
import com.braintreepayments.api.O1_2
import com.braintreepayments.api.Q1_2
import com.braintreepayments.api.r0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import compat.InsetsCompat
import escapes.JsonEscapes
import insets.InsetsListener
import insets.PaddingSnapshot
import insets.WindowMetricsUtil
import io.sentry.android.replay.util.a_2
import layout.LayoutResult
import menus.MenuNode
import menus.MenuPresenterCallback
import registry.MapEntryHolder
import tasks.DeferredTask
import tasks.MessageCallback
import transform.Transformer
import writer.JsonWriter
import kotlin.math.roundToInt

/**
 * Multi-purpose holder whose behaviour depends on [kind]: it wraps a [payload] together with a
 * [flagged] switch and implements several unrelated callbacks on top of them.
 */
internal open class TaggedHolder : TextMetrics, InsetsListener, Q1_2, a_2, MenuPresenterCallback {
    /**
     * Only toString reads kind, where 12 selects the FALL_THROUGH form.
     */
    var kind: Int
    var payload: Any? = null
    var flagged: Boolean = false

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.payload = value
    }

    constructor(value: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.payload = value
        this.flagged = flag
    }

    /**
     * Kind 2 holds the TextSpec and flag that createTransformer reads.
     */
    constructor(flag: Boolean, value: TextSpec?) {
        this.kind = 2
        this.flagged = flag
        this.payload = value
    }

    constructor(radiusSide: InvalidFileError, flag: Boolean) {
        this.kind = 0
        this.payload = radiusSide
        this.flagged = flag
    }

    /**
     * Kind 5 serves the JSON write methods; flagged starts true, but none of those methods reads
     * it.
     */
    constructor(writer: JsonWriter) {
        this.kind = 5
        this.payload = writer
        this.flagged = true
    }

    /**
     * Kind 9 serves the metrics methods a, b, f, g, h, j and l.
     */
    constructor(layout: LayoutResult, flag: Boolean) {
        this.kind = 9
        this.payload = layout
        this.flagged = flag
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 8 leaves payload null, kind 11 gets a main-looper Handler for runOrPost, and any
        // other kind gets an empty HashMap for putIfAbsentEntry.
        when (kind) {
            8 -> {}
            11 -> payload = Handler(
                Looper.getMainLooper(),
                MessageCallback(0)
            )
            else -> payload = HashMap<Any?, Any?>(2)
        }
    }

    /**
     * Kind 4 serves isDirectionalRun, and flag is its fallback answer.
     */
    constructor(value: TextDirection?, flag: Boolean) : this(4, value) {
        this.flagged = flag
    }

    constructor(descriptors: List<*>, flag: Boolean) {
        this.kind = 3
        this.payload = descriptors
        this.flagged = flag
    }

    fun onStart() {}

    fun onStop() {}

    override fun a(line: Int): Int = (payload as LayoutResult).getLineStart(line)

    override fun b(): Int = (payload as LayoutResult).multiParagraph.lineCount

    /**
     * flagged marks a close in progress, so any nested call made during this close returns at
     * once.
     */
    override fun onCloseMenu(menu: MenuNode, allMenusAreClosing: Boolean) {
        if (flagged) return
        flagged = true
        val wrapper = payload as ToolbarWrapper
        // menuView or its t may be null; then only the panel-closed callback runs.
        wrapper.toolbarWidget.toolbar.menuView?.run {
            t?.run {
                hideOverflowMenu()
                val popup = actionButtonPopup
                if (popup != null && popup.isShowing()) {
                    popup.popup.dismiss()
                }
            }
        }

        wrapper.windowCallback.onPanelClosed(108, menu)
        flagged = false
    }

    override fun d(): Int? = null

    /**
     * Padding is rebuilt from initialPadding every time, so repeated inset passes do not stack: an
     * initial bottom of 16 with a system-window bottom inset of 48 gives 64 on every pass. Sides
     * whose switch is off keep the view's current padding, and the insets are returned unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: InsetsCompat, initialPadding: PaddingSnapshot): InsetsCompat {
        // 7 = system bars, 32 = mandatory system gestures
        val systemBars = insets.impl.getInsets(7)
        val gestureInsets = insets.impl.getInsets(32)
        val topInset = systemBars.top
        val bottomSheetBehavior = payload as BottomSheetBehavior<*>

        bottomSheetBehavior.w = topInset

        val isRtl = WindowMetricsUtil.isLayoutRtl(v)
        // horizontalPadding starts as the current bottom padding and is passed as setPadding's
        // bottom argument.
        var horizontalPadding = v.paddingBottom
        var horizontalPaddingStart = v.paddingLeft
        var paddingEnd = v.paddingRight

        if (bottomSheetBehavior.o) {
            bottomSheetBehavior.v = insets.getSystemWindowInsetBottom()
            horizontalPadding = initialPadding.bottom + bottomSheetBehavior.v
        }

        if (bottomSheetBehavior.p) {
            // In RTL the left side is the end side, so left padding starts from
            // initialPadding.end; the right side mirrors this below.
            horizontalPaddingStart = if (isRtl) initialPadding.end else initialPadding.start
            horizontalPaddingStart += systemBars.left
        }
        if (bottomSheetBehavior.q) {
            paddingEnd = if (isRtl) initialPadding.start else initialPadding.end
            paddingEnd += systemBars.right
        }

        // The view's layout params must be MarginLayoutParams, or this cast fails.
        val lp = v.layoutParams as ViewGroup.MarginLayoutParams

        var layoutUpdated = false

        // A margin is written only when its switch is on and its value differs, which keeps
        // layoutUpdated false when nothing changed.
        if (bottomSheetBehavior.s && lp.leftMargin != systemBars.left) {
            lp.leftMargin = systemBars.left
            layoutUpdated = true
        }

        if (bottomSheetBehavior.t && lp.rightMargin != systemBars.right) {
            lp.rightMargin = systemBars.right
            layoutUpdated = true
        }

        val paddingTopWithoutDynamicIslandHeight = if (bottomSheetBehavior.u && lp.topMargin != systemBars.top) {
            lp.topMargin = systemBars.top
            true
        } else layoutUpdated

        // Layout params are reassigned only after a real change, because setLayoutParams requests
        // a new layout.
        if(paddingTopWithoutDynamicIslandHeight) v.layoutParams = lp

        v.setPadding(horizontalPaddingStart, v.paddingTop, paddingEnd, horizontalPadding)

        if (flagged)
            bottomSheetBehavior.m = gestureInsets.bottom

        // Q runs only when o or flagged is set, that is, right after v or m has been written.
        if(bottomSheetBehavior.o || flagged) {
            bottomSheetBehavior.Q()
        }
        return insets
    }

    override fun f(line: Int): Int = (payload as LayoutResult).getLineEnd(line, true)

    override fun g(line: Int): Int = (payload as LayoutResult).multiParagraph.getLineTop(line).roundToInt()

    /**
     * Only when flagged is false and the layout has exactly one line is the position made relative
     * to the line's left edge: position 120 with line left 20 gives 100.
     */
    override fun h(line: Int, offset: Int): Float {
        val container = payload as LayoutResult
        val value = container.getHorizontalPosition(offset, true)
        return when {
            flagged -> value
            b() == 1 -> value - container.getLineLeft(
                line
            )
            else -> value
        }

    }

    override fun j(line: Int): Int = if ((payload as LayoutResult).isLineEllipsized(line)) 1 else 0

    override fun l(line: Int): Int = (payload as LayoutResult).multiParagraph.getLineBottom(line).roundToInt()

    /**
     * The first entry registered for a key keeps it, and later duplicates are ignored key by key.
     * This needs the HashMap payload from the kind-only constructor.
     */
    fun putIfAbsentEntry(entry: MapEntryHolder) {
        val keys = entry.keys() as Collection<*>
        keys.forEach {
            @Suppress("UNCHECKED_CAST")
            val map = payload as HashMap<Any?, Any?>
            // return@forEach skips only this key and continues with the next.
            if (map.containsKey(it)) return@forEach
            map[it] = entry
        }
    }

    fun isFlagged(): Boolean = flagged

    fun setFlagged() {
        flagged = true
    }

    /**
     * Scans from index 0 up to, but not including, startIndex. Example: for buffer "abc" with
     * startIndex 2, 'a' is left-to-right, so the result is false. When startIndex is 0 or the
     * range has no strong character, the result is flagged.
     */
    fun isDirectionalRun(startIndex: Int, buffer: CharSequence?): Boolean {
        // A null buffer, a negative startIndex or a startIndex past the end throws
        // IllegalArgumentException.
        if (buffer == null || startIndex < 0 || buffer.length - startIndex < 0) {
            throw java.lang.IllegalArgumentException()
        }
        if ((payload as TextDirection?) == null) {
            return isFlagged()
        }
        // The first strong character decides: 0 = right-to-left, 1 = left-to-right, 2 = undecided
        var state = 2
        var index = 0
        while (index < startIndex && state == 2) {
            state = when (Character.getDirectionality(buffer[index])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> 0
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            index++
        }
        return when (state) {
            0 -> true
            1 -> false
            else -> isFlagged()
        }
    }

    fun clearFlagged() {
        flagged = false
    }

    fun resetFlagged() {
        flagged = false
    }

    /**
     * Widening to Long first makes byte, short and int output the same decimal text as writeLong;
     * -5 appends "-5".
     */
    fun writeByte(value: Byte) {
        (payload as JsonWriter).append(value.toLong().toString())
    }

    /**
     * Writes the character raw at pos, with no quoting or escaping.
     */
    fun writeChar(value: Char) {
        with (payload as JsonWriter) {
            reserve(pos, 1)
            (buffer as CharArray)[pos++] = value
        }
    }

    fun writeInt(value: Int) {
        (payload as JsonWriter).append(value.toLong().toString())
    }

    override fun toString(): String {
        return when (kind) {
            // A null payload prints as "null" here; any other kind uses the default Object text.
            12 -> if (flagged) "FALL_THROUGH" else {
                payload.toString()
            }
            else -> super.toString()
        }
    }

    fun writeLong(value: Long) {
        (payload as JsonWriter).append(value.toString())
    }

    /**
     * Forwards with the same id, 108, that onCloseMenu uses, and always returns true.
     */
    override fun onOpenSubMenu(menu: MenuNode): Boolean {
        (payload as ToolbarWrapper).windowCallback.onMenuOpened(108, menu)
        return true
    }

    /**
     * Appends the text as it is, without quotes or escaping.
     */
    fun writeString(v: String) {
        (payload as JsonWriter).append(v)
    }

    fun writeShort(value: Short) {
        (payload as JsonWriter).append(value.toLong().toString())
    }

    /**
     * The fast path copies every character after the opening quote and closes the string if none
     * is marked in JsonEscapes.markers. Example: a 3-character unmarked value at pos 10 gets
     * quotes at 10 and 14 and leaves pos at 15.
     */
    fun writeJsonString(value: String) {
        with (payload as JsonWriter) {
            reserve(pos, value.length + 2)
            val dst = buffer as CharArray
            val start = pos
            val first = start + 1
            dst[start] = '"'
            val length = value.length
            value.toCharArray(dst, first, 0, length)
            val end = first + length
            var cursor = first
            while (cursor < end) {
                val cur = dst[cursor]
                val markers = JsonEscapes.markers
                // Characters whose code is beyond the table's size are never escaped.
                if (cur.code >= markers.size || markers[cur.code] == 0.toByte()) {
                    cursor++
                    continue
                }
                // From the first character that needs escaping on, the rest is copied one by one
                for (j in cursor - first until value.length) {
                    reserve(cursor, 2)
                    val char = value[j]
                    val escapeMarkers = JsonEscapes.markers
                    if (char.code < escapeMarkers.size) {
                        val escapeCode = escapeMarkers[char.code]
                        if (escapeCode != 0.toByte()) {
                            // Marker 1 writes the full replacement from JsonEscapes.strings; any
                            // other non-zero marker writes a backslash followed by the marker's
                            // own character value.
                            if (escapeCode == 1.toByte()) {
                                val escapeValue = JsonEscapes.strings[char.code]!!
                                reserve(cursor, escapeValue.length)
                                escapeValue.toCharArray(buffer as CharArray, cursor, 0, escapeValue.length)
                                cursor += escapeValue.length
                                pos = cursor
                                continue
                            }
                            val out = buffer as CharArray
                            out[cursor] = '\\'
                            out[cursor + 1] = escapeCode.toInt().toChar()
                            cursor += 2
                            pos = cursor
                            continue
                        }
                    }
                    (buffer as CharArray)[cursor++] = char
                }
                // The closing quote goes at cursor, and pos moves past it.
                reserve(cursor, 1)
                (buffer as CharArray)[cursor] = '"'
                pos = cursor + 1
                return
            }
            dst[end] = '"'
            pos = end + 1
        }
    }

    /**
     * A task that calls runOrPost on this holder re-enters the lock, finds flagged set and is
     * posted to the Handler as message 1, with itself as obj, instead of being nested. The lock is
     * held while the task executes.
     */
    @Synchronized fun runOrPost(index: DeferredTask, force:Boolean) {
        val recursionOccurredOrFullyPoppedBackToTheRoot = flagged || force

        when(recursionOccurredOrFullyPoppedBackToTheRoot) {
            true -> {
                (payload as Handler).obtainMessage(1, index).sendToTarget()
            }
            false -> {
                flagged = true
                // If execute throws, flagged stays true and every later call is posted.
                index.execute()
                flagged = false
            }
        }
    }

    /**
     * The style is TYPE_THICK when flagged and TYPE_THIN otherwise, and the possibly null TextSpec
     * payload is wrapped inside the CompositeHandler.
     */
    override fun createTransformer(): Transformer {
        val options = TextBuilder()
        options.style =
            if (flagged) TextStyle.TYPE_THICK else TextStyle.TYPE_THIN
        val info = CompositeHandler(4, false)
        info.spec =
            payload as TextSpec?
        options.wrapper = TextWrapper(
            info
        )
        return Transformer(
            options,
            0
        )
    }

    /**
     * A nonce goes to handleAppSwitchSuccess only when M_2.i returns true for the helper's
     * activity and flagged is set. In every other case the failure event is sent with the owner's
     * session id, and the listener's i receives either the nonce with null or null with the
     * exception.
     */
    override fun i(paymentNonce: O1_2?, exception: Exception?) {

        val callback = payload as PhoneCallHelper
        when (paymentNonce != null) {
            true -> {
                val appSwitchAvailable = M_2.i(callback.activity as DropInActivity)
                if (appSwitchAvailable && flagged) {
                    BiometricCallbacks.handleAppSwitchSuccess(
                        callback.owner as BiometricCallbacks,
                        paymentNonce.a,
                        callback.listener as r0_2
                    )
                } else {
                    val owner = callback.owner as BiometricCallbacks
                    (owner.analytics as F_2).d(
                        "pay-with-venmo.app-switch.failure",
                        owner.sessionId as String
                    )
                    (callback.listener as r0_2).i(paymentNonce, null)
                }
            }
            false -> {
                val owner = callback.owner as BiometricCallbacks
                (owner.analytics as F_2).d(
                    "pay-with-venmo.app-switch.failure",
                    owner.sessionId as String
                )
                (callback.listener as r0_2).i(null, exception)
            }
        }
    }
}
