/*
 * Implements many small factory and strategy interfaces in one class, and type changes behavior
 * only in parse and newInstance. It creates message digests, SQLite drivers, typefaces, color
 * schemes, loaders and container values. It also writes GIF data to files and feeds byte buffers
 * to media retrievers and extractors. Apart from type, no method keeps state of its own, while the
 * companion's getUsabillaInstance keeps one shared UsabillaInternal and returns it on later calls.
 */
package app.util2

import android.content.Context
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.databinding.A_2
import androidx.databinding.e_2
import androidx.databinding.x_2
import androidx.databinding.ViewDataBinding
import app.benefits.header.Helpers
import app.componentfactory.ComponentFactory
import app.container.BiometricCallbacks
import app.core.Component
import app.crypto.DigestFactory
import app.di2.ComponentGraph
import app.di2.ComponentLambda
import app.dispatch.DispatcherSet
import app.flags.EnabledFlag
import app.holder.ValueHolder
import app.image.bitmap.ByteBufferDataSource
import app.image.bitmap.MediaInitializer
import app.image.engine.ArrayPool
import app.image.engine.ReferenceHolder
import app.image.gif.GifFrame
import app.image.gif.GifState
import app.image.model.Loader
import app.image.model.LoaderFactory
import app.image.model.LoaderRegistry
import app.image.model.ResourceStreamKey
import app.image.model.StreamLoader
import app.image.options.EncodeStrategy
import app.image.options.FileEncoder
import app.image.options.Options
import app.image.util.BufferWriter
import app.instances.InstanceFactory
import app.interpolation.FloatInterpolator
import app.lifecycle.Shutdownable
import app.parsing.ValueParser
import app.reflect.ObjectConstructor
import app.sqlite.SqliteDriver
import app.sqlite.SqliteDriverFactory
import app.sqlite.callback.ServiceConfig
import app.sqlite.config.SqliteConfiguration
import app.sqlite.framework.SqliteConfig
import app.support.AppLog
import app.support.build
import app.transition.ColorScheme
import app.transition.ColorSchemeFactory
import app.transition.ColorUtils
import com.auth0.android.request.internal.CommonThreadSwitcher
import com.usabilla.sdk.ixrarex.UsabillaInternal
import font.FontFamily
import font.FontFlags
import font.FontLoader
import font.FontWeight
import io.sentry.android.sqlite.f_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.TreeMap
import org.json.JSONArray

open class CompatAdapter(@JvmField val type: Int) :
    ColorSchemeFactory,
    InstanceFactory,
    EnabledFlag,
    DigestFactory,
    SqliteDriverFactory,
    ObjectConstructor,
    ValueParser,
    e_2,
    FontLoader,
    ComponentFactory,
    LoaderFactory,
    MediaInitializer,
    FileEncoder,
    Shutdownable,
    Component {
    /**
     * Reports SOURCE whatever the options contain.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun create(store: BiometricCallbacks): Any {
        // Wraps whatever the store returns for the FloatInterpolator class in a new ValueHolder.
        return ValueHolder(store.get(FloatInterpolator::class.java))
    }

    // Fades the start out before the 0.35 threshold and the end in after it
    override fun createColorScheme(primary: Float, surface: Float, background: Float): ColorScheme {
        val accent = Helpers.scaleOffset(background, surface, 0.35f, surface)
        return ColorScheme(
            ColorUtils.mix(surface, accent, primary, 255, 0),
            ColorUtils.mix(accent, background, primary, 0, 255),
            false
        )
    }

    /**
     * Unpacks the configuration by casting name to String, context to Context and config to
     * ServiceConfig, and passes them together with sendDefaultPii into a SqliteConfig. A value of
     * another type throws ClassCastException.
     */
    override fun create(adapter: SqliteConfiguration): SqliteDriver {
        val path = adapter.sendDefaultPii
        val store = adapter.name as String
        val parser = adapter.context as Context
        val filter = adapter.config as ServiceConfig
        return f_2.a(
            SqliteConfig(parser, store, filter, path)
        )
    }

    /**
     * Rejects every input whatever its content.
     */
    fun accepts(data: CharSequence): Boolean {
        return false
    }

    /**
     * The requested family is ignored, so every named font resolves to sans-serif with the given
     * weight and style.
     */
    override fun createNamed(font: FontFamily, weight: FontWeight, style: Int): Typeface {
        return createAndroidTypeface("sans-serif", weight, style)
    }

    override fun createDefault(weight: FontWeight, style: Int): Typeface {
        // A null family makes createAndroidTypeface start from Typeface.DEFAULT.
        return createAndroidTypeface(null as String?, weight, style)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // Without a provider the digest comes from the standard provider lookup. Both paths throw
        // NoSuchAlgorithmException for an unknown algorithm.
        if (provider == null) {
            val getInstance = MessageDigest.getInstance(
                algorithm
            )
            return getInstance
        }
        val getInstance2 = MessageDigest.getInstance(
            algorithm,
            provider
        )
        return getInstance2
    }

    override fun encode(src: Any, out: File, data: Options): Boolean {
        var z = false
        // src must hold a GifState whose frame loader is a GifFrame, or these casts throw. The
        // read-only view has its own position, so writing does not move the decoder buffer's
        // position.
        val drawable: GifState = (src as ReferenceHolder).get() as GifState
        z = try {
            BufferWriter.write((drawable.state.frameLoader as GifFrame).decoder.data.asReadOnlyBuffer(), out)
            true
        } catch (e: IOException) {
            // An IOException becomes a false result. The warning is logged only when the
            // GifEncoder tag is loggable at level 5, which is Log.WARN.
            if (Log.isLoggable("GifEncoder", 5)) {
                AppLog.logWarningWithThrowable(
                    "GifEncoder",
                    "Failed to encode GIF drawable data",
                    e
                )
            }
            false
        }
        return z
    }

    override fun isEnabled(): Boolean {
        return true
    }

    // Type 14 holds a Long, the others a JSON array of ints
    override fun parse(o: String): Any {
        return when (type) {
            // A string that is not a whole number throws NumberFormatException here.
            14 -> o.toLong()
            else -> {
                // Elements that are neither Int nor String are skipped, and a non-numeric string
                // element throws. For example, [1,"2",true] gives [1, 2].
                val jsonArray = JSONArray(o)
                val arrayList = ArrayList<Int>()
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val `object` = jsonArray.get(i)
                    if (`object` is Int) {
                        arrayList.add(jsonArray.get(i) as Int)
                    } else if (`object` is String) {
                        arrayList.add(jsonArray.get(i).toString().toInt())
                    }
                }
                arrayList.toTypedArray<Int>()
            }
        }
    }

    override fun j(o: ViewDataBinding, i: Int, referenceQueue: ReferenceQueue<ViewDataBinding>): A_2 {
        return x_2(o, i, referenceQueue).a
    }

    override fun newInstance(): Any {
        return when (type) {
            // Type 2 yields a new empty ArrayList, and every other type yields a new ArrayPool.
            2 -> ArrayList<Any>()
            else -> ArrayPool()
        }
    }

    override fun initializeRetriever(retriever: MediaMetadataRetriever, data: Any) {
        // data must be a ByteBuffer, which is wrapped so the retriever reads from it;
        // initializeExtractor below does the same for extractors.
        val buffer = data as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, data: Any) {
        val buffer = data as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun build(y: LoaderRegistry): Loader {
        return StreamLoader(
            y.build(
                ResourceStreamKey::class.java,
                InputStream::class.java
            ), 1
        )
    }

    // Shared client, created once under a lock
    val authClient: CommonThreadSwitcher
        get() = CommonThreadSwitcher.getInstance()

    override fun construct(): Any {
        // Each call returns a new empty TreeMap, so its keys must be mutually comparable.
        return TreeMap<Any, Any>()
    }

    override fun shutdown() {
    }

    companion object {
        @JvmStatic
        fun createAndroidTypeface(
            familyName: String?,
            weight: FontWeight,
            style: Int
        ): Typeface {
            // When hasFlag(style, 0) holds, the weight is Normal and the family is null or empty,
            // the shared default typeface is returned unchanged.
            if (FontFlags.hasFlag(style, 0) && weight == FontWeight.Normal && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            // An empty but non-null family still reaches Typeface.create by name. Bold comes from
            // hasFlag(style, 1) and is passed together with the numeric weight.
            val family = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0)
            val resolvedBold = FontFlags.hasFlag(style, 1)
            return Typeface.create(family, weight.weight, resolvedBold)
        }

        @JvmStatic
        fun getUsabillaInstance(d: CompatAdapter): UsabillaInternal {
            // A new DispatcherSet with 20 is built on every call, but only the set from the call
            // that creates the shared instance is kept in it.
            val dispatchers = DispatcherSet(20)
            if (UsabillaInternal.w == null) {
                val modules = listOf(build(ComponentLambda(dispatchers, 1)))
                UsabillaInternal.w = UsabillaInternal(ComponentGraph(modules, null), dispatchers)
            }
            return UsabillaInternal.w!!
        }
    }
}
