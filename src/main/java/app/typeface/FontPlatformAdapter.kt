/*
 * One class implements many unrelated callback interfaces, and the Int passed to the primary
 * constructor decides how decode parses strings. Font requests are mapped from a numeric weight to
 * an Android family name, with fallbacks when that name gives nothing distinct. Transition fitting
 * scales start and end bounds to a shared interpolated width and can trim the bottom of the bounds
 * by the height difference. The companion createTypeface builds every typeface for createNamed and
 * createDefault.
 */
package app.typeface

import android.graphics.RectF
import android.graphics.Typeface
import convert.DataConverter
import crypto.EngineFactory
import entries.ValueHolder
import errors.ErrorSource
import font.FontStyle
import font.FontWeight
import font.GenericFamily
import font.PlatformFonts
import maps.MapFactory
import menu.MenuCallback
import menu.MenuSource
import org.json.JSONArray
import app.network.http.StreamParser
import pool.ListResetter
import storage.LockingStorageManager
import storage.StorageManager
import support.TypefaceStyles
import support.ValueDecoder
import transition.FitEvaluator
import transition.FitResult
import transition.TransitionMath
import app.data.store.ValueGetter
import java.io.InputStreamReader
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

public open class FontPlatformAdapter(private val buildClientServicesBundle: Int) : FitEvaluator, ListResetter, ValueDecoder, MapFactory, DataConverter, PlatformFonts, StreamParser, ValueGetter, MenuCallback, EngineFactory, ErrorSource {
    /**
     * owner and extra are ignored; only the mode is kept.
     */
    constructor(owner: Any?, buildClientServicesBundle: Int, extra: Any?) : this(buildClientServicesBundle)

    /**
     * The storage manager must be a LockingStorageManager, or the cast throws ClassCastException.
     */
    constructor(storageManager: StorageManager, samWithReceiverResolvers: List<*>) : this(16) {
        storageManager as LockingStorageManager
        // The cache is created but not kept.
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * value must be a MutableList, or the cast throws.
     */
    override fun reset(value: Any?) {
        (value as MutableList<*>).clear()
    }

    override fun parse(reader: InputStreamReader): Any? {
        return null
    }

    override fun onCloseMenu(
        menu: MenuSource,
        allMenusAreClosing: Boolean,
    ) {
    }

    override fun createNamed(
        family: GenericFamily,
        fontWeight: FontWeight,
        style: Int,
    ): Typeface {
        // The weight is bucketed by hundreds, so 350 gives 3 and "sans-serif-light", 500 gives
        // "sans-serif-medium", and 700 gives plain "sans-serif"; 1100 and above fall to the else
        // branch.
        return when (fontWeight.weight / 100) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 6..7 -> "sans-serif"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }.takeIf { it.isNotEmpty() }?.let {
            val candidate = createTypeface(it, fontWeight, style)
            val defaultStyled = Typeface.create(Typeface.DEFAULT, TypefaceStyles.toAndroidStyle(fontWeight, style))
            // The named family is kept only if it differs from both the default styled typeface
            // and the unnamed one; otherwise the code falls back to plain "sans-serif".
            if (candidate != defaultStyled && candidate != createTypeface(null, fontWeight, style)) candidate else null
        } ?: createTypeface("sans-serif", fontWeight, style)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(
        algorithm: String,
        provider: Provider?,
    ): Any {
        // Without a provider, the default provider lookup is used; either path throws
        // NoSuchAlgorithmException when the algorithm is not supported.
        return if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
    }

    override fun getValue(holder: Any?): Any {
        // holder must be a ValueHolder whose value is a String or null; a null value yields "".
        return (holder as ValueHolder).value as String? ?: ""
    }

    override fun evaluate(
        fraction: Float,
        startFraction: Float,
        endFraction: Float,
        startWidth: Float,
        startHeight: Float,
        endWidth: Float,
        endHeight: Float,
    ): FitResult {
        // Both sides are scaled to the same interpolated width. For example, with start width 100,
        // end width 200 and an interpolated width of 150, the scales are 1.5 and 0.75, so a start
        // height of 80 becomes 120 and an end height of 300 becomes 225.
        val width = TransitionMath.lerp(startWidth, endWidth, startFraction, endFraction, fraction, true)
        val startScale = width / startWidth
        val endScale = width / endWidth
        return FitResult(startScale, endScale, width, startHeight * startScale, width, endHeight * endScale)
    }

    override fun decode(value: String): Any {
        // Mode 14 expects a JSON array, and invalid JSON throws JSONException; every other mode
        // parses the whole string as an Int and throws NumberFormatException on non-numeric text.
        return when (buildClientServicesBundle) {
            14 -> {
                val array = JSONArray(value)
                val list = ArrayList<Boolean>()
                val length = array.length()
                for (i in 0 until length) {
                    // Integers and numeric strings map to true when greater than zero, and a
                    // non-numeric string throws; other element types, such as JSON null or
                    // decimals, are skipped, so the result can be shorter than the input.
                    val element = array.get(i)
                    if (element is Boolean) {
                        list.add(array.get(i) as Boolean)
                    } else if (element is Int) {
                        list.add((array.get(i) as Int) > 0)
                    } else if (element is String) {
                        list.add(array.get(i).toString().toInt() > 0)
                    }
                }
                list.toTypedArray()
            }

            else -> value.toInt()
        }
    }

    override fun shouldMaskStartBounds(result: FitResult): Boolean {
        return result.startHeight > result.endHeight
    }

    override fun applyMask(
        bounds: RectF,
        maskMultiplier: Float,
        result: FitResult,
    ) {
        // For example, a height difference of 40 with multiplier 0.5 moves the bottom up by 20.
        bounds.bottom -= abs(result.endHeight - result.startHeight) * maskMultiplier
    }

    override fun createDefault(
        fontWeight: FontWeight,
        style: Int,
    ): Typeface {
        return createTypeface(null, fontWeight, style)
    }

    override fun create(): Any {
        // The returned map keeps insertion order.
        return LinkedHashMap<Any?, Any?>()
    }

    override fun onOpenSubMenu(subMenu: MenuSource): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun createTypeface(
            name: String?,
            fontWeight: FontWeight,
            style: Int,
        ): Typeface {
            // Normal weight, style 0 and no name return the shared default typeface directly.
            if (FontStyle.isSame(style, 0) && fontWeight == FontWeight.Normal && (name == null || name.length == 0)) {
                return Typeface.DEFAULT
            }
            val androidStyle = TypefaceStyles.toAndroidStyle(fontWeight, style)
            // A non-empty name selects that family; otherwise the default family is used in the
            // derived style.
            return if (name != null && name.length != 0) Typeface.create(name, androidStyle) else Typeface.defaultFromStyle(androidStyle)
        }
    }
}
