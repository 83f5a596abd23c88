/*
 * One abstract class that plays several roles, chosen by the variant code that its constructor
 * sets, with payload holding that role's data. Variant 3 keeps a HashMap for getOrCompute, 5 a
 * string list that L0 fills and m hands to handleValues, 8 a queue of at most 20 items for
 * recycle, 6 a raw string for toString, 1 annotations for f and 9 a receiver type for getType.
 * Each method casts payload to the type its own variant stores, so it only works on an instance
 * built for that variant.
 */
package app.ui

// The shrinker merged these roles into GradientOrientation (kotlin-reflect's annotated and receiver
// values, a string collector, a cache map, a pool, Braintree's Authorization); no caller of
// GradientOrientation uses them, so they stand here, out of the build.

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap

abstract class GradientOrientationMerged : Cd.a_2, Sd.o_2, ke.d_2, n7.s_2 {
    /**
     * Fixed at construction; it decides which payload type the methods below expect.
     */
    @JvmField
    val variant: Int

    // What this holds depends on the variant: a cache map, a string list, a pool queue, a raw string, annotations or a type.
    @JvmField
    var payload: Any? = null

    /**
     * Takes the payload as given, for any variant.
     */
    constructor(variant: Int, payload: Any?) {
        this.variant = variant
        this.payload = payload
    }

    /**
     * Only variants 3, 5 and 8 get an empty payload here; any other variant leaves it null.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            3 -> payload = HashMap<Any?, Any?>()
            5 -> payload = ArrayList<String>()
            8 -> {
                // The table is read but not used here.
                val table: CharArray = D7.p_2.a
                // The capacity of 20 matches the limit that recycle keeps.
                payload = ArrayDeque<k7.h_2>(20)
            }
        }
    }

    constructor(rawValue: String) {
        variant = 6
        payload = rawValue
    }

    /**
     * A null argument makes reportNullAnnotations throw an IllegalArgumentException, so the
     * NullPointerException after it is never reached.
     */
    constructor(annotations: Cd.i_2?) {
        variant = 1
        if (annotations == null) {
            reportNullAnnotations(0)
            throw NullPointerException()
        }
        payload = annotations
    }

    /**
     * As above: a null argument throws from reportNullReceiverType before the
     * NullPointerException.
     */
    constructor(receiverType: qe.z_2?) {
        variant = 9
        if (receiverType == null) {
            reportNullReceiverType(0)
            throw NullPointerException()
        }
        payload = receiverType
    }

    override fun I(classId: Zd.b_2?, name: Zd.g_2?) {}

    /**
     * Only strings are collected; any other value is dropped.
     */
    override fun L0(value: Any?) {
        if (value is String) {
            (payload as ArrayList<String>).add(value)
        }
    }

    abstract fun handleMessage(message: com.google.firebase.messaging.r_2?)

    abstract fun compute(key: Any?): Any?

    // Returns the cached value for the key, computing and storing it on first use.
    open fun getOrCompute(key: Any?): Any? {
        // Locking on the map makes concurrent callers compute a missing key once, with compute
        // running under the lock. Since containsKey is checked, a key stored with a null value
        // counts as cached and is not computed again.
        val cached = synchronized(payload as HashMap<Any?, Any?>) {
            if (!(payload as HashMap<Any?, Any?>).containsKey(key)) {
                val computed = compute(key)
                (payload as HashMap<Any?, Any?>).put(key, computed)
                // Returns from the whole method, and the lock is released as the block exits.
                return computed
            }
            (payload as HashMap<Any?, Any?>).get(key)
        }
        return cached
    }

    abstract fun primaryText(): String?

    abstract fun secondaryText(): String?

    abstract fun tertiaryText(): String?

    // Returns the item to the pool unless it already holds 20 items.
    open fun recycle(item: k7.h_2) {
        val queue = payload as ArrayDeque<k7.h_2>
        // A full queue drops the item, e.g. the 21st item recycled while 20 are held is not kept.
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    abstract fun newInstance(): GradientOrientationMerged?

    override fun d0(classId: Zd.b_2?): Sd.n_2? {
        return null
    }

    abstract fun handleValues(values: Array<String>)

    /**
     * Index 1 makes the report an IllegalStateException about a null return value.
     */
    override fun f(): Cd.i_2 {
        val annotations = payload as Cd.i_2?
        if (annotations == null) {
            reportNullAnnotations(1)
            throw NullPointerException()
        }
        return annotations
    }

    /**
     * Index 1 reports getType as the method that returned null.
     */
    override fun getType(): qe.z_2 {
        val type = payload as qe.z_2?
        if (type == null) {
            reportNullReceiverType(1)
            throw NullPointerException()
        }
        return type
    }

    override fun j0(literal: ee.f_2?) {}

    /**
     * Passes a copy of the collected strings; the list keeps them.
     */
    override fun m() {
        handleValues((payload as ArrayList<String>).toTypedArray())
    }

    /**
     * The factory argument is not used; payload is passed on with the value 2.
     */
    override fun n0(factory: n7.x_2?): n7.r_2 {
        return n7.c_2(2, payload as n7.z_2?)
    }

    /**
     * Only variant 6 prints its raw string; all others use the default text.
     */
    override fun toString(): String {
        return when (variant) {
            6 -> payload as String
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun clearBuilder(sb: StringBuilder?) {
            // Empties the builder in place; a null builder is ignored.
            sb?.delete(0, sb.length)
        }

        // Index 1 reports a null return value, any other index a null constructor argument.
        @JvmStatic
        fun reportNullAnnotations(index: Int) {
            val format: String
            // An argument report fills three format values (parameter, class, "<init>"), a return
            // report two (class, method). For example, index 0 gives "Argument for @NotNull
            // parameter 'annotations' of …AnnotatedImpl.<init> must not be null".
            val args: Array<Any?> = arrayOfNulls(if (index != 1) 3 else 2)
            when (index) {
                1 -> {
                    format = "@NotNull method %s.%s must not return null"
                    args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
                    args[1] = "getAnnotations"
                }
                else -> {
                    format = "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                    args[0] = if (index != 1) "annotations" else "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
                    args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
                }
            }
            if (index != 1) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            // The method always throws, so a call to it never returns.
            val exception = if (index != 1) IllegalArgumentException(message) else IllegalStateException(message)
            throw exception
        }

        // Indices 1 and 2 report a null return value, any other index a null constructor argument.
        @JvmStatic
        fun reportNullReceiverType(index: Int) {
            val format: String
            // Index 1 names getType and index 2 names getOriginal; any other index reports the
            // receiverType argument.
            val args: Array<Any?> = arrayOfNulls(if (index != 1 && index != 2) 3 else 2)
            when (index) {
                1, 2 -> {
                    format = "@NotNull method %s.%s must not return null"
                    args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                    args[1] = if (index != 1) "getOriginal" else "getType"
                }
                else -> {
                    format = "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                    args[0] = if (index != 1 && index != 2) "receiverType" else "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                }
            }
            if (index != 1 && index != 2) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            // A null argument gives an IllegalArgumentException, a null return an
            // IllegalStateException.
            val exception = if (index != 1 && index != 2) IllegalArgumentException(message) else IllegalStateException(message)
            throw exception
        }
    }
}
