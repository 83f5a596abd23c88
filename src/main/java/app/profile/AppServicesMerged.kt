/*
 * Holds byte-level helpers and a grab bag of small platform services in one class, whose behaviour
 * for several overrides is picked by the kind fixed at construction. The companion works on raw
 * bytes: it binary-searches a newline-separated rule list for a domain's suffix, decodes Base64
 * and hex into ByteSequence, and wraps UTF-8 text or copied arrays. The instance methods cover
 * install-result logging, choosing between remote and local module versions, creating services
 * from a ServiceContainer, looking up ciphers, mapping recognized text blocks or lines, and making
 * or recycling bitmaps. Only createService, mapToModel and toString read kind; the other overrides
 * behave the same for every instance.
 */
package app.profile

// The shrinker merged these roles into AppServices; no caller in the first commit builds an
// AppServices for them, so they stand here, out of the build.

import app.adapter.text.BlockData
import app.adapter.text.LineData
import app.adapter.text.ResultMapper
import app.callbacks.BlockFunction
import app.data.store.ValueGetter
import app.crypto.CipherProvider
import app.di.ServiceContainer
import app.di.ServiceFactory
import app.di.ServiceKey
import app.errors.ErrorSource
import app.image.BitmapProvider
import androidx.lifecycle.viewmodel.CreationExtras.Key as ExtrasKey
import app.io.ByteSequence
import app.io.HexDigits
import app.module.ModuleComponent
import app.module.ModulePolicy
import app.module.ModuleSelection
import app.module.ModuleVersions
import app.platform.LibraryInfo
import app.platform.LibraryInfoPublisher
import app.reflect.InstanceCreator
import app.shape.OutlineShape
import app.shape.RectOutline
import app.shape.ShapeOutline
import app.support.AppLog
import app.support.IntentUtils
import app.support.Lists
import app.support.Strings
import app.text.ElementMapper
import app.text.Geometry
import app.text.RecognizedText
import app.time.ElapsedClock
import app.ui2.ByteBounds
import app.ui2.Offset
import app.unit.Direction
import app.unit.ScreenDensity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import au.com.valdevan.features.splash.SplashScreen
import io.sentry.g1_2
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.security.Provider
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import javax.crypto.Cipher
import kotlin.text.Charsets

open class AppServicesMerged : ServiceFactory, BitmapProvider, ResultMapper, ElapsedClock, InstanceCreator, CipherProvider, ExtrasKey<Any?>, io.sentry.clientreport.g_2, ModuleComponent, ModulePolicy, OutlineShape, ErrorSource {
    /**
     * Set exactly once by whichever constructor runs. createService tests for 3, mapToModel for 6
     * and toString for 23; any other value falls into their else branches.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    companion object {
        private const val TAG = "ProfileInstaller"

        @JvmField
        @Volatile
        var cachedInstance: AppServicesMerged? = null

        @JvmField
        var defaultInstance: AppServicesMerged? = null

        /**
         * Binary search over publicSuffixListBytes. It relies on the lines being sorted by
         * unsigned byte value and on every line, the last included, ending in byte 10, because the
         * forward scan below has no upper bound. Domain labels are compared starting from
         * splitDomain[initialRuleType]. It returns the matching line as text, or null once low and
         * high meet.
         */
        @JvmStatic
        fun findSuffixMatch(publicSuffixListBytes: ByteArray, splitDomain: Array<ByteArray>, initialRuleType: Int): String? {
            var low = 0
            var high = publicSuffixListBytes.size
            while (low < high) {
                // Step back to the start of the line holding the midpoint.
                var mid = (low + high) / 2
                // If no newline comes before mid, it stops at -1, so candidateFrom becomes 0 and
                // the first line is used.
                while (mid > -1 && publicSuffixListBytes[mid] != 10.toByte()) {
                    mid--
                }
                val candidateFrom = mid + 1

                // Find the end of that line.
                var segmentLength = 1
                while (publicSuffixListBytes[candidateFrom + segmentLength] != 10.toByte()) {
                    segmentLength++
                }
                val lineEnd = candidateFrom + segmentLength
                val labelLength = lineEnd - candidateFrom

                // Compare the domain labels, joined by dots, with the rule on this line.
                var lastSegmentOffset = initialRuleType
                var expectDot = false
                var labelIndex = 0
                var ruleIndex = 0
                var result: Int
                while (true) {
                    val domainByte: Int
                    if (expectDot) {
                        domainByte = 46
                        expectDot = false
                    } else {
                        // Masking with 0xff compares bytes as unsigned values, matching the sort
                        // order the search relies on.
                        domainByte = splitDomain[lastSegmentOffset][labelIndex].toInt() and 0xff
                    }
                    // A negative result means the domain sorts before this rule, and a positive
                    // one means it sorts after.
                    result = domainByte - (publicSuffixListBytes[candidateFrom + ruleIndex].toInt() and 0xff)
                    if (result != 0) {
                        break
                    }
                    ruleIndex++
                    labelIndex++
                    if (ruleIndex == labelLength) {
                        break
                    }
                    // Bytes remain in the current label, so comparison continues within it.
                    if (splitDomain[lastSegmentOffset].size != labelIndex) {
                        continue
                    }
                    if (lastSegmentOffset == splitDomain.size - 1) {
                        break
                    }
                    lastSegmentOffset++
                    expectDot = true
                    // Set to -1 so that the increment after the dot comparison lands on byte 0 of
                    // the next label.
                    labelIndex = -1
                }
                // With domain labels ["b","c"] and rule "b.c", the loop matches b, then the dot,
                // then c, and ends with result 0. ruleRemaining is 3-3=0 and domainRemaining is
                // 1-1=0, so the lengths are equal and "b.c" is returned. If the domain has bytes
                // left over, the search moves to later lines; if it runs out first, it moves to
                // earlier ones.
                if (result >= 0) {
                    if (result > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    val ruleRemaining = labelLength - ruleIndex
                    var domainRemaining = splitDomain[lastSegmentOffset].size - labelIndex
                    for (i in lastSegmentOffset + 1 until splitDomain.size) {
                        domainRemaining += splitDomain[i].size
                    }
                    if (domainRemaining >= ruleRemaining) {
                        if (domainRemaining <= ruleRemaining) {
                            // The candidate rule matches this domain.
                            return String(publicSuffixListBytes, candidateFrom, labelLength, StandardCharsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                // mid is the newline just before the candidate line, or -1, so the next range
                // excludes that line.
                high = mid
            }
            return null
        }

        /**
         * Accepts both the '+','/' and '-','_' alphabets and skips line breaks, spaces and tabs.
         * It returns null for any other character, or when a single character is left over at the
         * end.
         */
        @JvmStatic
        fun decodeBase64(str: String): ByteSequence? {
            // Ignore trailing padding and whitespace characters.
            var limit = str.length
            while (limit > 0) {
                val c = str[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // An upper bound on the output size, computed in Long so a large length cannot
            // overflow. Whitespace inside the text is also counted, which is why the array may be
            // trimmed at the end.
            val outSize = (limit * 6L / 8L).toInt()
            var out = ByteArray(outSize)
            var pos = 0
            var inCount = 0
            var word = 0
            var outCount = 0
            while (pos < limit) {
                val c = str[pos].code
                val bits = when {
                    c in 65..90 -> c - 65
                    c in 97..122 -> c - 71
                    c in 48..57 -> c + 4
                    c == 43 || c == 45 -> 62
                    c == 47 || c == 95 -> 63
                    c == 10 || c == 13 || c == 32 || c == 9 -> {
                        pos++
                        continue
                    }
                    else -> return null
                }
                // Each character adds 6 bits to word. After every fourth character, the low 24
                // bits give three bytes.
                word = bits or (word shl 6)
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            // Two leftover characters hold 12 bits, enough for one byte. Three hold 18 bits,
            // enough for two. For example, "TWE=" leaves 19, 22 and 4, so word is 79236; shifted
            // left by 6 it yields the bytes 77 and 97, which spell "Ma".
            when (inCount % 4) {
                1 -> return null
                2 -> out[outCount++] = (word shl 12 shr 16).toByte()
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            if (outCount != outSize) {
                out = out.copyOf(outCount)
            }
            return ByteSequence(out)
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteSequence {
            // Odd-length input throws. Otherwise each pair of digits becomes one byte, high digit
            // first, so "0aff" gives 0x0a and 0xff.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $hex")
            }
            val result = ByteArray(hex.length / 2)
            var index = 0

            while (index < result.size) {
                val pos = index * 2
                val d1 = HexDigits.decodeHexDigit(hex[pos])
                val d2 = HexDigits.decodeHexDigit(hex[pos + 1])
                result[index] = ((d1 shl 4) + d2).toByte()
                index++
            }
            return ByteSequence(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): ByteSequence {
            // Keeps the source string in utf8Cache next to its encoded bytes.
            val byteString = ByteSequence(s.toByteArray(Charsets.UTF_8))
            byteString.utf8Cache = s
            return byteString
        }

        @JvmStatic
        fun wrapBytes(bytes: ByteArray): ByteSequence {
            // The bytes are copied with copyOfRange, so later writes to the caller's array do not
            // change the returned sequence.
            val length = bytes.size
            ByteBounds.checkOffsetAndCount(bytes.size, 0, length)
            return ByteSequence(bytes.copyOfRange(0, length))
        }
    }

    /**
     * The block parameter is not used; this constructor only fixes kind at 11.
     */
    constructor(block: BlockFunction) {
        this.kind = 11
    }

    constructor() {
        this.kind = 13
        Collections.emptyList<Any>()
        Collections.emptyList<Any>()
    }

    override fun F(reason: io.sentry.clientreport.e_2, category: io.sentry.i_2, quantity: Long) {
    }

    override fun Q(reason: io.sentry.clientreport.e_2, item: g1_2) {
    }

    /**
     * The remote version is queried first; a nonzero value gives selection 1. Only when it is 0 is
     * the local version read, and a nonzero local value gives -1. If both are 0, selection keeps
     * the default ModuleSelection gives it.
     */
    override fun resolveInstallState(context: Context, packageName: String, installerPackageStateProvider: ModuleVersions): ModuleSelection {
        val result = ModuleSelection()
        // Prefer the remote version, fall back to the local one.
        result.remoteVersion = installerPackageStateProvider.remoteVersion(context, packageName, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
        } else {
            result.localVersion = installerPackageStateProvider.localVersion(context, packageName)
            if (result.localVersion != 0) {
                result.selection = -1
            }
        }
        return result
    }

    /**
     * Kind 3 builds a LibraryInfoPublisher from every LibraryInfo registered in the container.
     * Every other kind wraps the container's Context, and the cast throws if the container returns
     * something else.
     */
    override fun createService(container: ServiceContainer): Any {
        return when (kind) {
            3 -> {
                val plugins = container.setOf(ServiceKey.of(LibraryInfo::class.java))
                LibraryInfoPublisher(plugins)
            }
            else -> ContextService(container.get(Context::class.java) as Context)
        }
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with obj cast to Throwable, so obj must then be a
     * Throwable or null. Other codes are logged at debug level, and any code not listed here, 9
     * among them, gets an empty message.
     */
    override fun logInstallResult(result: Int, obj: Serializable?) {
        val str: String
        str = when (result) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if ((result == 6 || result == 7) || result == 8) {
            AppLog.logErrorWithThrowable(TAG, str, obj as Throwable?)
        } else {
            Log.d(TAG, str)
        }
    }

    /**
     * A null provider falls back to the default provider lookup. Cipher.getInstance throws if the
     * transformation is unsupported.
     */
    override fun getCipher(transformation: String, provider: Provider?): Any {
        return if ((provider == null)) {
            Cipher.getInstance(transformation)
        } else {
            Cipher.getInstance(transformation, provider)
        }
    }

    /**
     * The argument must be a LineData for kind 6 and a BlockData for every other kind, or the cast
     * throws. For lines, null elements map to an empty list. For blocks, an empty text becomes ""
     * and an empty language becomes "und".
     */
    override fun mapToModel(obj: Any): Any {
        when (kind) {
            6 -> {
                (obj as LineData).let {
                    val eventId = it.text
                    val eventName = it.language
                    val list = it.boundingBox
                    val s = it.cornerPoints
                    val elements = it.elements
                    val eventModel = RecognizedText(eventId, list, s, eventName, Lists.transform(elements ?: ArrayList<Any>(), ElementMapper(6)))
                    return eventModel
                }
            }
            else -> {
                val mappedAgencyResponse = (obj as BlockData).let { product ->
                    val list = Geometry.cornerPoints(product.geometry)
                    val name = product.text
                    val displayName = if (Strings.isNullOrEmpty(name)) "" else name
                    val location = Geometry.boundingBox(list)
                    var productType = product.language
                    if (Strings.isNullOrEmpty(productType)) {
                        productType = "und"
                    }
                    RecognizedText(displayName, location, list, productType)
                }
                return mappedAgencyResponse
            }
        }
    }

    override fun createBitmap(width: Int, height: Int, bitmapConfig: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, bitmapConfig)
    }

    /**
     * Direction and density are ignored; the outline depends only on size.
     */
    override fun createDelayedRequest(size: Long, direction: Direction, density: ScreenDensity): ShapeOutline {
        return RectOutline(Offset.rect(0L, size))
    }

    override fun createScratchBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Once recycled, the bitmap must not be drawn or read again.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Counts from device boot, including time spent asleep, so it is not affected by changes to
     * the wall clock.
     */
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun onFlushed() {
    }

    override fun o(reason: io.sentry.clientreport.e_2, envelope: io.sentry.internal.debugmeta.c_2) {
    }

    override fun logCompressedProfile() {
        Log.d(TAG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun q(reason: io.sentry.clientreport.e_2, category: io.sentry.i_2) {
    }

    /**
     * LinkedHashSet keeps elements in insertion order.
     */
    override fun createSet(): Any {
        return LinkedHashSet<Any>()
    }

    override fun t0(envelope: io.sentry.internal.debugmeta.c_2): io.sentry.internal.debugmeta.c_2 {
        return envelope
    }

    /**
     * Only kind 23 gets a fixed name; every other kind uses the default Object form.
     */
    override fun toString(): String {
        return when (kind) {
            23 -> "RectangleShape"
            else -> super.toString()
        }
    }
}
