/*
 * Bundles several unrelated roles in one class whose two untyped fields, callback and cache, are
 * read according to which constructor filled them. As an image encoder it expects a bitmap pool
 * and a bitmap encoder, and as an auth callback it expects success and failure functions. Built
 * from an index and a layout object, it holds a target object and an anchor name that
 * applyAnchorStyle writes into. Built from an EditText, it attaches a watcher and installs a
 * shared editable factory. Each method casts the fields when called, so calling it on an instance
 * from a non-matching constructor fails with a ClassCastException.
 */
package app.auth2

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import app.auth0.ErrorInfo
import app.auth0.callback.AuthCallback
import app.image.bitmap.BitmapEncoder
import app.image.bitmap.BitmapResource
import app.image.bitmap.DrawableResource
import app.image.decode.ResourceDecodeListener
import app.image.engine.ResourceHolder
import app.image.options.EncodeStrategy
import app.image.options.Options
import app.image.options.ResourceEncoder
import app.image.pool.BitmapPool
import app.layout.anchor.VerticalAnchorRef
import app.layout.parser.CLArray
import app.layout.parser.CLNumber
import app.layout.parser.CLObject
import app.layout.parser.CLString
import app.support.AppLog
import com.auth0.android.result.Credentials
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * Holds two values whose meaning depends on the constructor that created it.
 */
class AuthResultHandler : ResourceEncoder<BitmapDrawable>, AuthCallback<Credentials, ErrorInfo> {
    /**
     * Holds a bitmap pool, a success function, a CLObject or an EditText, depending on the
     * constructor.
     */
    val callback: Any?
    val cache: Any?

    constructor(callback: Any?, cache: Any?) {
        this.callback = callback
        this.cache = cache
    }

    /**
     * Keeps the function in callback and starts cache as an empty concurrent map.
     */
    constructor(compute: (Any?) -> Any?) {
        this.callback = compute
        this.cache = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Stores the target object and the anchor name for the index, e.g. id 1 stores "right".
     */
    constructor(id: Int, lcc: CLObject) {
        this.callback = lcc
        this.cache = verticalAnchorName(id)
    }

    constructor(editText: EditText) {
        this.callback = editText
        val watcher = EditTextWatcher(editText)
        this.cache = watcher
        editText.addTextChangedListener(watcher)
        // The null check is repeated inside the lock so that only one factory is created when
        // threads race here.
        if (ApiRepository.instance == null) {
            synchronized(ApiRepository.LOCK) {
                if (ApiRepository.instance == null) {
                    val factory = ApiRepository()
                    try {
                        // Loaded without initializing the class; if the lookup fails, the factory
                        // is still published.
                        ApiRepository.changeWatcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false,
                                ApiRepository::class.java.classLoader)
                    } catch (e: Throwable) {
                        // the change watcher class is optional
                    }
                    // Published only after the class lookup, so another thread never sees a
                    // factory that is not yet set up.
                    ApiRepository.instance = factory
                }
            }
        }
        editText.setEditableFactory(ApiRepository.instance)
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.TRANSFORMED

    /**
     * Needs the first constructor with a BitmapPool as callback and a BitmapEncoder as cache; the
     * drawable's bitmap is rewrapped and encoding is delegated.
     */
    override fun encode(data: ResourceHolder<BitmapDrawable>, file: File, options: Options): Boolean {
        val bitmapResource = BitmapResource(data.get().bitmap, callback as BitmapPool)
        return (cache as BitmapEncoder).encode(bitmapResource, file, options)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Credentials) {
        // The tag applies only to the next Timber call.
        Timber.tag("debug_auth")
        Timber.d("Successful login.")
        (callback as (Credentials) -> Unit).invoke(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(error: ErrorInfo) {
        Timber.tag("debug_auth")
        Timber.e(error)
        // A null code counts as an unknown error, so every failure except a user cancel reaches
        // the cache function.
        if ((error.code ?: "a0.sdk.internal_error.unknown") != "a0.authentication_canceled") {
            (cache as (ErrorInfo) -> Unit).invoke(error)
        }
    }

    companion object {

        /**
         * Indices outside -2..1 log an error and fall back to "start".
         */
        private fun verticalAnchorName(index: Int): String =
                when (index) {
                    -2 -> "start"
                    -1 -> "end"
                    0 -> "left"
                    1 -> "right"
                    else -> {
                        AppLog.logError("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                        "start"
                    }
                }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
                source: ImageDecoder.Source, index: Int, length: Int, options: Options
        ): DrawableResource {
            val decodedDrawable = ImageDecoder.decodeDrawable(source, ResourceDecodeListener(index, length, options))

            // Any non-animated result, such as a static bitmap drawable, is rejected rather than
            // returned.
            if (decodedDrawable !is AnimatedImageDrawable) {
                throw IOException(
                        "Received unexpected drawable type for animated image, failing: $decodedDrawable")
            }
            return DrawableResource(2, decodedDrawable)
        }

        @JvmStatic
        fun applyAnchorStyle(callback: AuthResultHandler, index: VerticalAnchorRef) {
            // Both paddings are fixed at zero.
            val xPadding = 0f
            val yPadding = 0f

            // Any index other than -2, -1, 0 or 1 logs and falls back to start.
            val horizontalAnchorName = when (index.index) {
                -2 -> "start"
                0 -> "left"
                1 -> "right"
                -1 -> "end"
                else -> {
                    AppLog.logError("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                    "start"
                }
            }

            // For ref R and index 0 this builds [R, "left", 0, 0], which is stored in the held
            // object under the held anchor name.
            val style = CLArray(CharArray(0))
            style.add(CLString.from(index.ref.toString()))
            style.add(CLString.from(horizontalAnchorName))
            style.add(CLNumber(xPadding))
            style.add(CLNumber(yPadding))
            (callback.callback as CLObject).put(callback.cache as String, style)
        }
    }
}
