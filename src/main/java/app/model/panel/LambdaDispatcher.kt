/*
 * Runs one of many small zero-argument callbacks chosen by the integer `kind`, casting the single
 * `target` to whatever that branch needs. Many branches return `target` as a specific screen type
 * or ask a producer or a nested dispatcher for a ViewModelStoreOwner, so dispatchers can be
 * chained to resolve an owner lazily. Other branches read arguments, release a file path, build a
 * shader or a video MediaFormat with a clamped bit rate, read certificates, resources and system
 * services, and deliver pending change notifications. A target of the wrong type throws
 * ClassCastException only at invoke time.
 */
package app.model.panel

import android.media.MediaCodec
import android.media.MediaFormat
import android.view.ContextThemeWrapper
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import au.com.valdevan.features.authentication.ui.classiclogin.ClassicLoginFragment
import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaFragment
import au.com.valdevan.features.products.ProductsFragment
import au.com.valdevan.features.rewards.ui.RewardsFragment
import app.base3.PriteRixFragment
import connection.SecureConnection
import geometry.PackedSize
import io.sentry.SentryOptions
import io.sentry.SentryLevel
import java.io.File
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import observer.ChangeObserver
import observer.ScopeMap
import owners.ParentOwnerProducer
import app.feed.ui.PhoneNumbersFragment
import phone.PhoneNumbersScreen
import popup.AnchoredPopupView
import rating.ResourceHost
import widget.StarRatingBar
import scopes.ScopeOwnerProducer
import security.settings.SecuritySettingsFragment
import state.PendingValue
import storage.FileRegistry
import text.ShaderSpan

/**
 * A Function0 whose result type depends entirely on kind; callers must cast the returned Any? to
 * what their chosen kind produces.
 */
class LambdaDispatcher : Lambda<Any?>, Function0<Any?> {

    val kind: Int
    /**
     * Sole input to every branch; its required type is fixed by kind.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) : super(0) {
        this.kind = kind
        this.target = target
    }

    /**
     * Wraps a list-producing function as kind 12, which turns an SSLPeerUnverifiedException from
     * it into an empty list.
     */
    constructor(block: Function0<*>) : this(12, block)

    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 17 and 21 ask a producer object for the owner, while 4, 6, 9, 11, 14, 25
            // and the else branch run a nested LambdaDispatcher; all of them throw if the result
            // is not a ViewModelStoreOwner.
            0 -> (target as OwnerProducer).invoke() as ViewModelStoreOwner
            1 -> {
                val fragment: Fragment = target as ProductsFragment
                // Null arguments fail immediately with IllegalStateException naming the fragment
                // instead of returning null.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            2 -> {
                // The path is removed while holding FileRegistry.lock, and the branch returns Unit
                // whether or not the path was present.
                val lock = FileRegistry.lock
                val file = target as File
                synchronized(lock) {
                    FileRegistry.activePaths.remove(file.absolutePath)
                }
                Unit
            }
            // Kinds 3, 5, 8, 10, 13, 24 and 28 just return target cast to a screen type, which
            // throws if the wrong object was supplied.
            3 -> target as ClassicLoginFragment
            4 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            5 -> target as PriteRixFragment
            6 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            7 -> {
                val span = target as ShaderSpan
                // Stays null when the size is unspecified or empty, so no shader is created until
                // a real size is known.
                var result: Any? = null
                // 9205357640488583168 marks an unspecified size
                if ((span.sizeState.value as PackedSize).packedValue != 9205357640488583168L) {
                    val sizeState = span.sizeState
                    if (!PackedSize.isEmpty((sizeState.value as PackedSize).packedValue)) {
                        val size = (sizeState.value as PackedSize).packedValue
                        result = span.brush.createShader(size)
                    }
                }
                result
            }
            8 -> target as PhoneNumbersFragment
            9 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            10 -> target as PhoneNumbersScreen
            11 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            12 -> {
                // Only SSLPeerUnverifiedException is caught; any other exception from the wrapped
                // function propagates to the caller.
                val list: List<*> = try {
                    (target as Function0<*>).invoke() as List<*>
                } catch (sslE: SSLPeerUnverifiedException) {
                    emptyList<Any>()
                }
                list
            }
            13 -> target as DradaRiaFragment
            14 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            15 -> {
                val encoder = target as io.sentry.android.replay.video.d_2
                val config = encoder.b as io.sentry.android.replay.video.a_2
                val options = encoder.a as SentryOptions
                // Starts from the configured rate and changes only if the codec capabilities can
                // be read and the rate lies outside their range.
                var bitRate = config.e
                try {
                    val videoCapabilities = (encoder.f as MediaCodec).codecInfo
                        .getCapabilitiesForType(config.f).videoCapabilities
                    if (!videoCapabilities.bitrateRange.contains(bitRate)) {
                        options.logger.log(
                            SentryLevel.DEBUG,
                            "Encoder doesn't support the provided bitRate: $bitRate, the value will be clamped to the closest one"
                        )
                        // clamp moves an out-of-range rate to the nearest bound, e.g. with a range
                        // of 64000 to 20000000 a rate of 30000000 becomes 20000000.
                        bitRate = videoCapabilities.bitrateRange.clamp(bitRate)
                    }
                } catch (t: Throwable) {
                    // Any failure while reading the capabilities is logged at debug level and the
                    // unclamped rate is kept, so a format is still produced.
                    options.logger.log(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", t)
                }
                // createVideoFormat takes mime type, width and height in that order, so config.f,
                // used for the capability lookup, is the mime type here too.
                val format = MediaFormat.createVideoFormat(config.f, config.b, config.c)
                format.setInteger("color-format", 2130708361)
                format.setInteger("bitrate", bitRate)
                format.setFloat("frame-rate", config.d)
                format.setInteger("i-frame-interval", 6)
                format
            }
            16 -> (target as io.sentry.android.sqlite.c_2).a.count
            17 -> (target as ParentOwnerProducer).invoke() as ViewModelStoreOwner
            18 -> (target as ContextThemeWrapper).getSystemService("accessibility") as AccessibilityManager
            19 -> (target as ResourceHost).resources.getDimensionPixelSize(2131166179)
            20 -> (target as StarRatingBar).resources.getStringArray(2130903053)
            21 -> (target as ScopeOwnerProducer).invoke() as ViewModelStoreOwner
            22 -> {
                // !! throws NullPointerException when there is no session info, and each peer
                // certificate must be an X509Certificate or the cast inside map throws.
                val sessionInfo = (target as SecureConnection).sessionInfo!!
                (sessionInfo.peerCertificates() as Iterable<*>).map { it as X509Certificate }
            }
            23 -> {
                val pending = target as PendingValue
                val producer = pending.producer
                // A null value throws IllegalArgumentException before the producer runs, so
                // produce never receives null.
                val value = pending.value ?: throw IllegalArgumentException("Value should be initialized")
                producer.produce(pending, value)
            }
            24 -> target as RewardsFragment
            25 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            26 -> {
                // Repeats the full pass while drainChanges reports more work, so changes recorded
                // during the callbacks are delivered in a further round.
                do {
                    val observer = target as ChangeObserver
                    synchronized(observer.scopeMaps) {
                        // The flag is read and set under the scopeMaps lock, so a nested or
                        // concurrent call skips the pass instead of notifying twice; the finally
                        // block resets it even when a callback throws.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val size = scopeMaps.size
                                if (size > 0) {
                                    val content = scopeMaps.content
                                    var index = 0
                                    do {
                                        val scopeMap = content[index] as ScopeMap
                                        val invalidated = scopeMap.invalidated
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        // Each metadata Long holds eight one-byte slot markers;
                                        // with size minus 2 the final entry is not scanned, e.g. 4
                                        // entries give groups 0 to 2, and fewer than 2 entries
                                        // skip the scan.
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var slots = metadata[group]
                                                // the group holds at least one occupied slot
                                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                    // Gives 8 for every group before lastGroup and 7 for
                                                    // lastGroup: equal groups give a difference of 0,
                                                    // whose inv is -1 and ushr 31 yields 1, while an
                                                    // earlier group gives a negative difference whose
                                                    // inv is non-negative, so ushr 31 yields 0.
                                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                    for (slot in 0 until slotCount) {
                                                        // A slot byte below 128, high bit clear, marks an
                                                        // occupied slot whose element sits at group * 8 +
                                                        // slot, e.g. group 2 slot 3 reads elements[19].
                                                        if ((slots and 0xffL) < 128L) {
                                                            val element = elements[(group shl 3) + slot]
                                                            scopeMap.onChanged.invoke(element)
                                                        }
                                                        // Moves the next slot's marker byte into the low
                                                        // eight bits.
                                                        slots = slots shr 8
                                                    }
                                                    // Only lastGroup has fewer than 8 slots, so this
                                                    // ends the scan once it has been read.
                                                    if (slotCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Clearing after the callbacks means each invalidated
                                        // element is reported once per pass and not again unless
                                        // it is invalidated anew.
                                        invalidated.clear()
                                    } while (++index < size)
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }
            27 -> {
                val popup = target as AnchoredPopupView
                // True only when parent coordinates exist and are attached and the popup content
                // size is known; otherwise false.
                val coordinates = popup.parentCoordinates
                (if (coordinates != null && coordinates.isAttached) coordinates else null) != null &&
                    popup.popupContentSize != null
            }
            28 -> target as SecuritySettingsFragment
            else -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
        }
    }
}
