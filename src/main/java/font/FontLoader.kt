/*
 * Resolves typefaces through a cache that is checked and updated under a lock. `resolve` adjusts
 * the requested weight and builds a `TypefaceRequest`, then `loadFont` checks the cache taken from
 * `FontCaches.shared`. It returns a cached entry only if that entry is loaded. Otherwise it loads
 * the font outside the lock and caches the result only when it is loaded. Construction stores the
 * font source and weight resolver and creates a fresh `ContactParcel` holder and a `MapBuilder`
 * reporter.
 */
package font

import callbacks.TaggedCallback
import fontsource.FontSource
import app.holder.MultiTypeHolder
import jobs.Scopes
import jobs.SupervisingJob
import lambdas.BoundFunction
import threading.UiDispatchers
import util.MapBuilder
import kotlin.coroutines.EmptyCoroutineContext

class FontLoader(context: FontSource, weightResolver: AdjustingWeightResolver) : FontResolver {
    @JvmField
    val cache: MultiTypeHolder
    @JvmField
    val context: FontSource
    @JvmField
    val holder: ContactParcel
    @JvmField
    val reporter: MapBuilder
    @JvmField
    val weightResolver: WeightResolver

    init {
        this.context = context
        this.weightResolver = weightResolver
        this.cache = FontCaches.shared
        val holder = ContactParcel()
        // Scope made of the holder's error handler, the UI dispatcher and a job of its own
        Scopes.create(ContactParcel.errorHandler + UiDispatchers.main + EmptyCoroutineContext + SupervisingJob(null))
        this.holder = holder
        this.reporter = MapBuilder(18)
        TaggedCallback(9, this)
    }

    fun loadFont(request: TypefaceRequest): Typeface2 {
        val multiTypeHolder = this.cache
        val loader = BoundFunction(this, 18, request)
        // The lock covers only the lookup, so two threads may load the same request at the same
        // time.
        synchronized(multiTypeHolder.kind) {
            val cached = multiTypeHolder.primary.get(request) as Typeface2?
            if (cached != null) {
                if (cached.isLoaded) {
                    return cached
                }
                // A cached entry that is not loaded is dropped so the load below runs again.
                multiTypeHolder.primary.remove(request)
            }
        }
        val typeface2: Typeface2 = try {
            loader.invoke(BoundFunction(multiTypeHolder, 19, request)) as Typeface2
        } catch (e: Exception) {
            // Any exception from loading is rethrown as `IllegalStateException`, with the original
            // exception as the cause.
            throw IllegalStateException("Could not load font", e)
        }
        synchronized(multiTypeHolder.kind) {
            // An entry stored by another thread in the meantime is kept, and a result that is not
            // loaded is returned without being cached.
            if (multiTypeHolder.primary.get(request) == null && typeface2.isLoaded) {
                multiTypeHolder.primary.put(request, typeface2)
            }
        }
        return typeface2
    }

    fun resolve(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): Typeface2 {
        // The adjusted weight goes into the request, so cache keys use it.
        // `resourceLoaderCacheKey` is left null.
        val fontWeight = this.weightResolver.adjustWeight(weight)
        return loadFont(TypefaceRequest(family, fontWeight, style, synthesis, null))
    }
}
