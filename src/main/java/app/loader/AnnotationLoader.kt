/*
 * Packs several unrelated roles into one class, chosen by kind and by the constructor used:
 * reading annotation lists and constants from protobuf extensions, issuing cached integer ids,
 * releasing reference-counted lock entries, collecting typed values by key, completing a review
 * request, formatting a solver variable and adjusting card padding. The two untyped fields storage
 * and helper carry each role's state, and most methods cast them to the types their role needs, so
 * calling a method on an instance built for another role throws ClassCastException. The annotation
 * path runs from a load method through the SerializerProtocol extension held in storage into
 * convertToAnnotationList, which hands each proto to the HorizontalAnchor in helper. The map-based
 * roles guard their shared state with locks on the map, on this, or on the entry pool.
 */
package app.loader

import androidx.cardview.widget.CardView
import annotations.AnnotationDescriptor
import app.core.ResourceAdapter
import app.profile.AsyncResultHolder
import app.ui2.ProtoExtensions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import compute.ComputeFunction
import descriptors.ButtonItem
import deserialization.HorizontalAnchor
import feedback.ReviewCompleteListener
import feedback.UsabillaLauncher
import io.sentry.m1_2
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import lookup.TransformationInfo
import message.ClickLambda
import metadata.AlertLevelMapping
import metadata.CardType
import metadata.ClaimCloseEvent
import metadata.ExtrasViewModel
import metadata.GenericErrorToast
import metadata.ProtoAnnotation
import metadata.ProtoClass
import metadata.ProtoConstant
import metadata.StoreOwnerLambda
import registry.TypedValue
import replay.mapping.AnnotatedCallableKind
import replay.mapping.AnnotationAndConstantLoader
import replay.mapping.PriteRixPersistence
import replay.mapping.OrderNewCardViewModel
import resolver.NameResolver
import review.ReviewInfo
import serialization.SerializerProtocol
import solver.SolverVariable
import timber.log.Timber
import types.EmptyParcel
import types.FlagParcel
import util.Preconditions

/**
 * Implements three interfaces so one instance can act as an annotation and constant loader or as a
 * task completion listener, depending on how it was built.
 */
class AnnotationLoader : OrderNewCardViewModel, AnnotationAndConstantLoader,
    OnCompleteListener<Any> {
    // Selects which of the roles below this instance plays; storage and helper depend on it.
    @JvmField
    val kind: Int

    /**
     * Role state: a SerializerProtocol for kind 1, a ConcurrentHashMap for kind 4, a key-to-bucket
     * HashMap for kind 7, a LockEntry map for other kinds built by the kind-only constructor, or
     * whatever the caller passes; it stays null after the two-argument constructor unless set
     * later.
     */
    @JvmField
    var storage: Any? = null

    /**
     * Role helper, fixed at construction: a HorizontalAnchor for kind 1, an ordered key list for
     * kind 7, a ResourceAdapter holding the lock pool, or a caller-supplied object such as a
     * UsabillaLauncher or CardView.
     */
    @JvmField
    val helper: Any?

    constructor(kind: Int, helper: Any?) {
        this.kind = kind
        this.helper = helper
    }

    constructor(storage: Any?, kind: Int, helper: Any?) {
        this.kind = kind
        this.storage = storage
        this.helper = helper
    }

    /**
     * Builds empty containers for the map-based roles; any kind other than 4 or 7, including 1 and
     * 3, gets the lock-entry setup.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                this.storage = ConcurrentHashMap<String, Int>()
                this.helper = AtomicInteger(0)
            }

            7 -> {
                this.helper = ArrayList<String>()
                this.storage = HashMap<String, MutableList<TypedValue>>()
            }

            else -> {
                this.storage = HashMap<String, LockEntry>()
                this.helper = ResourceAdapter(2)
            }
        }
    }

    /**
     * Only constructor that sets up the annotation role: storage holds the protocol whose
     * extension fields say where annotations live, and helper wraps module and notFoundClasses for
     * deserializing them.
     */
    constructor(module: ButtonItem, notFoundClasses: TransformationInfo, protocol: SerializerProtocol) {
        this.kind = 1
        this.storage = protocol
        this.helper = HorizontalAnchor(module, notFoundClasses)
    }

    override fun loadClassAnnotations(
        proto: ProtoClass,
        nameResolver: NameResolver,
    ): ArrayList<AnnotationDescriptor> {
        // Casts storage, so this throws ClassCastException unless the instance came from the
        // ButtonItem constructor; a null result becomes an empty list in convertToAnnotationList.
        val annotations = proto.getExtension((storage as SerializerProtocol).classAnnotation)
        return convertToAnnotationList(annotations, nameResolver)
    }

    override fun loadTypeParameterAnnotations(
        container: AsyncResultHolder,
        proto: ExtrasViewModel,
    ): List<AnnotationDescriptor> {
        val annotations =
            proto.getExtension((storage as SerializerProtocol).typeParameterAnnotation)
        // Names are resolved through the container's owner rather than a separate resolver.
        return convertToAnnotationList(annotations, container.owner)
    }

    override fun loadPackageAnnotations(
        container: PriteRixPersistence,
    ): ArrayList<AnnotationDescriptor> {
        val annotations =
            container.packageProto.getExtension((storage as SerializerProtocol).packageAnnotation)
        return convertToAnnotationList(annotations, container.nameResolver)
    }

    override fun loadCallableAnnotations(
        container: AsyncResultHolder,
        proto: ClickLambda,
        kind: AnnotatedCallableKind,
    ): List<AnnotationDescriptor> {
        // Filled by dispatching on the proto's runtime class: StoreOwnerLambda reads constructor
        // annotations, AlertLevelMapping function annotations, and CardType one of three property
        // extensions picked by kind.
        val annotations: List<ProtoAnnotation>?
        if (proto is StoreOwnerLambda) {
            annotations = proto.getExtension((storage as SerializerProtocol).constructorAnnotation)
        } else if (proto is AlertLevelMapping) {
            annotations = proto.getExtension((storage as SerializerProtocol).functionAnnotation)
        } else if (proto is CardType) {
            // For a CardType, any kind other than PROPERTY, PROPERTY_GETTER or PROPERTY_SETTER
            // throws IllegalStateException through error.
            when (kind) {
                AnnotatedCallableKind.PROPERTY ->
                    annotations =
                        proto.getExtension((storage as SerializerProtocol).propertyAnnotation)

                AnnotatedCallableKind.PROPERTY_GETTER ->
                    annotations =
                        proto.getExtension((storage as SerializerProtocol).propertyGetterAnnotation)

                AnnotatedCallableKind.PROPERTY_SETTER ->
                    annotations =
                        proto.getExtension((storage as SerializerProtocol).propertySetterAnnotation)

                else -> error("Unsupported callable kind with property proto")
            }
        } else {
            // Any other proto type is rejected with IllegalStateException carrying the proto's
            // text.
            error("Unknown message: " + proto)
        }

        return convertToAnnotationList(annotations, container.owner)
    }

    override fun loadExtensionReceiverAnnotations(
        container: AsyncResultHolder,
        proto: ClickLambda,
        kind: AnnotatedCallableKind,
    ): List<AnnotationDescriptor> {
        // An AlertLevelMapping passes with no kind check; a CardType must come with one of the
        // three property kinds; anything else throws.
        if (proto !is AlertLevelMapping) {
            if (proto !is CardType) {
                error("Unknown message: " + proto)
            }
            when (kind) {
                AnnotatedCallableKind.PROPERTY,
                AnnotatedCallableKind.PROPERTY_GETTER,
                AnnotatedCallableKind.PROPERTY_SETTER -> Unit

                else -> error("Unsupported callable kind with property proto for receiver annotations: $kind")
            }
        }

        // Only the kind is validated; no receiver annotations are read.
        return convertToAnnotationList(emptyList(), container.owner)
    }

    override fun loadEnumEntryAnnotations(
        container: AsyncResultHolder,
        proto: CardType,
    ): List<AnnotationDescriptor> {
        // Returns a fresh empty ArrayList; no extension is read for enum entries.
        return convertToAnnotationList(emptyList(), container.owner)
    }

    override fun loadTypeAnnotations(
        proto: GenericErrorToast,
        nameResolver: NameResolver,
    ): ArrayList<AnnotationDescriptor> {
        val annotations = proto.getExtension((storage as SerializerProtocol).typeAnnotation)
        return convertToAnnotationList(annotations, nameResolver)
    }

    override fun loadValueParameterAnnotations(
        container: AsyncResultHolder,
        callableProto: ClickLambda,
        kind: AnnotatedCallableKind,
        parameterIndex: Int,
        proto: ClaimCloseEvent,
    ): List<AnnotationDescriptor> {
        // Reads the parameter annotation extension from the parameter proto itself.
        val annotations =
            proto.getExtension((storage as SerializerProtocol).parameterAnnotation)
        return convertToAnnotationList(annotations, container.owner)
    }

    override fun loadPropertyDelegateAnnotations(
        container: AsyncResultHolder,
        proto: CardType,
    ): List<AnnotationDescriptor> {
        return convertToAnnotationList(emptyList(), container.owner)
    }

    override fun loadPropertyConstant(
        container: AsyncResultHolder,
        proto: CardType,
        expectedType: FlagParcel,
    ): Any? {
        // getExtensionOrNull lets an absent compile-time value end the method with null instead of
        // reaching the deserializer.
        val value =
            ProtoExtensions.getExtensionOrNull(
                proto,
                (storage as SerializerProtocol).compileTimeValue
            ) as ProtoConstant? ?: return null

        // Passes expectedType, the stored constant and the owner resolver to the HorizontalAnchor
        // in helper, which builds the returned value.
        return (helper as HorizontalAnchor).deserializeConstant(
            expectedType,
            value,
            container.owner
        )
    }

    override fun loadConstantDefault(
        container: AsyncResultHolder,
        proto: CardType,
        expectedType: FlagParcel,
    ): Any? {
        // Always null for this loader, whatever the proto or expected type.
        return null
    }

    private fun convertToAnnotationList(
        annotations: List<ProtoAnnotation>?,
        nameResolver: NameResolver,
    ): ArrayList<AnnotationDescriptor> {
        // Null input becomes an empty list; the output is presized and keeps proto order, one
        // descriptor per proto.
        val list: List<ProtoAnnotation> = annotations.orEmpty()
        val outputList = ArrayList<AnnotationDescriptor>(list.size)
        for (item in list) {
            outputList.add(deserializeAnnotation(item, nameResolver))
        }
        return outputList
    }

    fun deserializeAnnotation(
        proto: ProtoAnnotation,
        nameResolver: NameResolver,
    ): AnnotationDescriptor {
        // Public, and also used by convertToAnnotationList; casting helper means it needs the kind
        // 1 setup.
        return (helper as HorizontalAnchor).deserialize(proto, nameResolver)
    }

    override fun toString(): String {
        val result =
            when (kind) {
                // For kind 3, storage is read as a SolverVariable whose values must hold at least
                // nine entries; values 1 through 9 give "[ 1 2 3 4 5 6 7 8 9 ] " followed by
                // storage's own text, and a null storage gives "[ ] null".
                3 -> {
                    val arr = storage as SolverVariable?
                    var str = "[ "
                    if (arr != null) {
                        var i = 0
                        while (i < 9) {
                            str = StringBuilder(
                                str
                            ).append(
                                arr.values[i]
                            ).append(
                                " "
                            ).toString()
                            i += 1
                        }
                    }
                    str + "] " + storage
                }

                else -> super.toString()
            }
        return result
    }

    override fun onComplete(requestTask: Task<Any>) {
        // When requestTask.m() is true, the result is taken as ReviewInfo and passed with the
        // launcher's activity to storage's A, and ReviewCompleteListener is attached to the
        // returned task; otherwise the task's exception is logged.
        if (requestTask.m()) {
            val reviewInfo = requestTask.result as ReviewInfo
            val activity = (helper as UsabillaLauncher).activity
            val request = (storage as m1_2).A(activity, reviewInfo)
            request.addOnCompleteListener(ReviewCompleteListener)
        } else {
            Timber.e(requestTask.exception)
        }
    }

    /**
     * Returns the id cached for the name or computes one with ComputeFunction; the unlocked read
     * serves hits, and the recheck under the map's lock means two threads missing on the same name
     * call the function once and get the same id.
     */
    fun getOrCreateId(keyQualifiedName: String): Int {
        val map = storage as ConcurrentHashMap<String, Int>
        val computeFunc = ComputeFunction(1, this)
        val cachedVal = map[keyQualifiedName]
        if (cachedVal != null) {
            return cachedVal
        }
        synchronized(map) {
            val doubleCheckVal = map[keyQualifiedName]
            return if (doubleCheckVal != null) {
                doubleCheckVal
            } else {
                val newVal = (computeFunc.invoke(keyQualifiedName) as Number).toInt()
                // putIfAbsent under the lock keeps any existing mapping instead of overwriting it.
                map.putIfAbsent(keyQualifiedName, newVal)
                newVal
            }
        }
    }

    /**
     * Drops one interested thread from the key's LockEntry and unlocks its lock; the entry must
     * exist with a count of at least one, or this throws. Example: a count of 2 becomes 1 and the
     * entry stays; a count of 1 becomes 0, and the entry leaves the map and goes back to the pool.
     */
    fun releaseKey(key: String) {
        val holder: LockEntry
        synchronized(this) {
            val map = storage as MutableMap<String, LockEntry>
            val entry = map[key]
            Preconditions.checkNotNull(entry, "Argument must not be null")
            holder = entry as LockEntry
            val capTemp = holder.interestedThreads
            if (capTemp < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $key, interestedThreads: ${holder.interestedThreads}")
            }
            val newCapacity = capTemp - 1
            holder.interestedThreads = newCapacity
            if (holder.interestedThreads == 0) {
                val removed = map.remove(key)!!
                if (removed != holder) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: $holder, but actually removed: $removed, safeKey: $key")
                }
                val adapter = helper as ResourceAdapter
                val pool = adapter.target as ArrayDeque<LockEntry>
                synchronized(pool) {
                    // The pool is capped: an entry is offered only while fewer than 10 are pooled,
                    // otherwise it is dropped.
                    if (pool.size < 10) {
                        pool.offer(removed)
                    }
                }
            }
        }
        // Unlocking comes after leaving the monitor on this, so the map bookkeeping is finished
        // before another waiter can take the lock.
        holder.lock.unlock()
    }

    /**
     * Registers the key once in helper's ordered key list and returns its bucket, creating an
     * empty one on first use; later calls return the same list, so callers add to it directly.
     * Shares the monitor on this with findAssignableValues.
     */
    @Synchronized
    fun getOrCreateBucket(arg: String): MutableList<TypedValue> {
        val storageMap = helper as MutableList<String> // keys
        if (!storageMap.contains(arg)) {
            storageMap.add(arg)
        }
        val cacheMap = storage as MutableMap<String, MutableList<TypedValue>>
        val existing = cacheMap[arg]
        if (existing == null) {
            val newList = ArrayList<TypedValue>()
            cacheMap[arg] = newList
            return newList
        }
        return existing
    }

    /**
     * Walks keys in first-registered order and collects each value class whose entry type accepts
     * keyType and which valueType accepts, skipping duplicates. Example: an entry with type
     * CharSequence and value String, queried with keyType String and valueType Object, adds String
     * once.
     */
    @Synchronized
    fun findAssignableValues(keyType: Class<*>, valueType: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        val storeKeys = helper as MutableList<String> // keys
        for (key in storeKeys) {
            val values = (storage as MutableMap<String, MutableList<TypedValue>>)[key] ?: continue
            for (typeVal in values) {
                if (typeVal.type.isAssignableFrom(keyType)) {
                    if (valueType.isAssignableFrom(typeVal.value)) {
                        if (!result.contains(typeVal.value)) {
                            result.add(typeVal.value)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Stores the raw padding in helper's d, then calls CardView.a with each side increased by the
     * matching side of cv.c; left 8 with c.left 4 passes 12.
     */
    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val mPadding = (helper as CardView).d
        mPadding.set(left, top, right, bottom)

        val cv = helper as CardView
        val contentPadding = cv.c
        CardView.a(
            cv,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    companion object {
        /**
         * An empty list maps to the shared EMPTY instance; any other list is wrapped in a new
         * EmptyParcel.
         */
        @JvmStatic
        fun createAttributes(attributes: List<Any>): EmptyParcel {
            if (attributes.isEmpty()) {
                return EmptyParcel.EMPTY
            }
            return EmptyParcel(attributes)
        }
    }
}
