/*
 * Bundles many unrelated callback, loader and encoder roles into one class around a single target
 * object. Each override casts that target to the type its role needs, so an instance serves only
 * the roles matching what it wraps, and any other call fails with a ClassCastException. The
 * secondary constructors choose the target: a queue or Throttle by kind, a Handler, or a density
 * configuration. The roles are a binder transaction, toasts, drawable transcoding, stream-to-file
 * encoding, asset fetching, typeface state, logout results and EnumMap creation.
 */
package app.core

// The shrinker merged these roles into ResourceAdapter; nothing in the first commit builds an
// adapter around their targets, so they stand here, out of the build.

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Parcel
import app.campaign2.ProtocolAndUiHelper
import app.di.AppComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import app.feedback.CompletionListener
import app.image.options.FileEncoder
import app.image.options.Options
import app.navigation.AppNavigator
import app.parcel3.ThemeStyles
import app.support.StreamFactory
import app.typeface.FontPlatformAdapter
import au.com.valdevan.BaseApplication
import au.com.valdevan.features.authentication.ui.logout.LogoutActivity
import binder.BinderStub
import binder.Connection
import binder.ConnectionParams
import binder.Descriptor
import binder.ServiceProxy
import callback.Callback
import completion.TaskCompletionSource
import config.DensityConfig
import drawable.DrawableResource
import engine.Resource
import errors.WrappedException
import exceptions.AuthException
import factories.ErrorSource
import fonts.TypefaceHolder
import handlers.Handler
import imaging.ImageRequester
import interpolation.FloatInterpolator
import io.sentry.instrumentation.file.d_2
import loaders.AssetLoader
import loaders.DataRewinder
import loaders.ModelLoader
import loaders.ModelRequest
import loaders.ResourceDecoder
import loaders.Throttle
import loading.LoadStatus
import network.NetworkModule
import physics.Dimens
import physics.Scales
import pool.BytePool
import service.ServiceModule
import state.StateObserver
import tasks.TaskListener
import timber.log.Timber
import units.UnitsProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.EnumMap

public open class ResourceAdapterMerged(val target: Any?) : ImageRequester, LoadStatus, ResourceDecoder, DataRewinder, FileEncoder, CompletionListener, ThemeStyles, TaskListener, StateObserver, Callback, ErrorSource {
    // ResourceAdapter(kind) wrapped a loaders.Throttle that no file holds for kind 5; no caller passes 5.
    public constructor(kind: Int) : this(if (kind == 5) loaders.Throttle(500L) else java.util.ArrayDeque<Any>())

    /**
     * The connection params are not kept; only the handler becomes the target, which transact
     * later casts to Handler.
     */
    public constructor(params: ConnectionParams, handler: Handler) : this(handler) {
    }

    public constructor(unitsProvider: UnitsProvider) : this(run {
        val baseValue = Dimens.baseValue
        val config = DensityConfig(0)
        config.baseValue = baseValue
        val density = unitsProvider.density
        val factor = Scales.factor
        // The scaled density is the units provider's density times 386.0878, 160 and 0.84; a
        // density of 2.0 gives about 103780.4.
        config.scaledDensity = density * 386.0878f * 160.0f * 0.84f
        config
    })

    /**
     * Needs a Connection client and a TaskCompletionSource completion. The parcel takes the
     * proxy's interface token first, so the receiving side can check it, then the stub wrapping
     * the completion, then the target handler; it goes out with code 2.
     */
    public override fun transact(client: Any?, completion: Any?) {
        val connection = client as Connection
        val listener = completion as TaskCompletionSource
        val binderStub = BinderStub(listener, 0)
        val proxy = connection.q() as ServiceProxy
        val handler = this.target as Handler
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(proxy.descriptor)
        val token = Descriptor.initState
        obtain.writeStrongBinder(binderStub)
        Descriptor.writeTyped(obtain, handler)
        proxy.sendParcel(obtain, 2)
    }

    public override fun onStateChanged(newState: Int) {
        return
    }

    public override fun onFinished() {
        val current = this.target
        // The target must be a Context; a duration of 1 is Toast.LENGTH_LONG.
        android.widget.Toast.makeText(current as Context, "Usabilla reset done", 1).show()
    }

    public override fun onLoadFailed(error: Int) {
        return
    }

    public override fun transcode(resource: Resource?, options: Options): Resource? {
        // A null resource passes through as null; anything else is wrapped using the target
        // Resources.
        return if (resource == null) null else DrawableResource(target as Resources, resource)
    }

    /**
     * Copies the stream to the file in 65536-byte chunks from the target pool, returning true
     * after a full copy. An IOException logs at debug level (3) and returns false, while any other
     * Throwable is rethrown. Both failure paths close the stream first.
     */
    public override fun encode(o: Any?, file: File, options: Options): Boolean {
        val inputStream = o as InputStream
        val bytePool = this.target as BytePool
        val bArr = bytePool.obtain(65536, ByteArray::class.java) as ByteArray
        var fileOutputStream: d_2? = null
        try {
            fileOutputStream = StreamFactory.createStream(FileOutputStream(file), file)
            while (true) {
                val read = inputStream.read(bArr)
                // A read of -1 marks the end of the stream; a short read writes only the bytes it
                // got.
                if (read == -1) {
                    break
                }
                fileOutputStream.write(bArr, 0, read)
            }
            fileOutputStream.close()
        } catch (e: IOException) {
            if (android.util.Log.isLoggable("StreamEncoder", 3)) {
                android.util.Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (unused: IOException) {
                }
            }
            // Every exit path returns the buffer to the pool, so the pool does not lose it.
            bytePool.release(bArr)
            return false
        } catch (e: Throwable) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (unused: IOException) {
                }
            }
            bytePool.release(bArr)
            throw e
        }
        try {
            fileOutputStream!!.close()
        } catch (unused: IOException) {
        }
        bytePool.release(bArr)
        return true
    }

    public override fun createAssetFetcher(manager: AssetManager, path: String?): com.bumptech.glide.load.data.DataFetcher<*> {
        return com.bumptech.glide.load.data.k(manager, path, 0)
    }

    public override fun onFloatChanged(channel: Int, value: Float) {
        return
    }

    public override fun applyTypeface(typeface: Typeface) {
        // The dirty flag is cleared only when the holder matches this typeface; otherwise it stays
        // as it was.
        if ((this.target as TypefaceHolder).matches(typeface)) {
            (this.target as TypefaceHolder).setDirty(false)
        }
    }

    public override fun createFetcher(originalModel: ModelRequest): ModelLoader {
        return AssetLoader(target as AssetManager, 0, this)
    }

    public override fun onFailure(exception: WrappedException) {
        val initState = LogoutActivity.initState
        (this.target as LogoutActivity).handleLogoutResult(true)
    }

    public override fun onSuccess(`object`: Any?) {
        val logger = Timber.a
        logger.tag("debug_auth")
        logger.debug("Log out success.")
        val initState = LogoutActivity.initState
        (this.target as LogoutActivity).handleLogoutResult(false)
    }

    /**
     * Only a ParameterizedType whose first type argument is a Class gives a map: for
     * EnumMap<LoginMode, String> this builds EnumMap(LoginMode::class.java). A raw Class or a
     * type-variable argument throws AuthException.
     */
    public override fun createEnumMap(): Any {
        val type = this.target as Type
        return if (type is ParameterizedType) {
            val typeArgument = type.getActualTypeArguments()[0]
            val cls = if (typeArgument is Class<*>) typeArgument as Class<out Enum<*>> else null
            if (cls != null) {
                EnumMap(cls)
            } else {
                throw AuthException("Invalid EnumMap type: $type")
            }
        } else {
            throw AuthException("Invalid EnumMap type: $type")
        }
    }
}
