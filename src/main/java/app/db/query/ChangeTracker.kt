/*
 * Turns a shared array of counts into per-entry set/reset codes and also holds stateless
 * type-analysis helpers. Each constructor fills the loosely typed fields with different objects.
 * The size constructor stores the arrays that takeChanges casts and compares. The five-argument
 * one stores the context that findApplicableTypes casts back, so each method needs its matching
 * constructor. takeChanges reports only while dirty is set and computed is clear.
 */
package app.db.query

import A.U
import Bd.Y_2
import C8.L4_2
import Kd.v_2
import Od.H_2
import ld.I_2
import qe.D_2
import qe.f0_2
import qe.z_2
import java.io.Serializable

class ChangeTracker {
    /**
     * LongArray of counts from the size constructor, or the given Bd.m_2.
     */
    @JvmField
    val values: Any?

    @JvmField
    val lastValues: Any

    /**
     * Change codes returned by takeChanges, or the given Kd.b_2.
     */
    @JvmField
    val changes: Serializable

    @JvmField
    var dirty: Boolean

    /**
     * Once takeChanges sets this, later calls return null even if dirty is set again.
     */
    @JvmField
    var computed: Boolean

    constructor(
        values: Bd.m_2?,
        dirty: Boolean,
        containerContext: bf.d_2,
        containerApplicabilityType: Kd.b_2,
        computed: Boolean
    ) {
        this.values = values
        this.dirty = dirty
        lastValues = containerContext
        changes = containerApplicabilityType
        this.computed = computed
    }

    constructor(size: Int) {
        values = LongArray(size).also { it.fill(0L) }
        lastValues = BooleanArray(size).also { it.fill(false) }
        changes = IntArray(size)
        dirty = false
        computed = false
    }

    /**
     * @return the change state of every entry (0 unchanged, 1 now set, 2 now reset),
     * or null when there is nothing new to report
     */
    @Synchronized
    fun takeChanges(): IntArray? {
        // Example: counts [0, 3] over snapshot [false, false] give codes [0, 1]; a later pass over
        // counts [0, 0] gives [0, 2].
        if (dirty && !computed) {
            (values as LongArray)
            (changes as IntArray)
            (lastValues as BooleanArray).let {
                values.forEachIndexed { index, localValue ->
                    val newValue = localValue > 0
                    if (newValue != it[index]) {
                        changes[index] = if (newValue) MASK_SET else MASK_RESET
                    } else {
                        changes[index] = MASK_NO_CHANGE
                    }
                    it[index] = newValue
                }
            }
            computed = true
            dirty = false
            // This is the shared field itself, so the next computing call overwrites it.
            return changes
        }
        // Do not compute over and over again
        return null
    }

    /**
     * Returns the root built from the type's annotations and default qualifiers, followed by every
     * descendant the expander yields.
     */
    fun findApplicableTypes(type: ue.d_2): ArrayList<Any?> {
        val context = lastValues as bf.d_2
        val defaultQualifiers = (context.e as kotlin.Lazy<*>).value as v_2
        val components = context.b as Nd.a_2
        val annotations = (type as z_2).f()
        val qualifiers = components.q.b(defaultQualifiers, annotations)
        val root = Rd.a_2(type, qualifiers, null)
        val expander = Ed.a_2(15, this)

        // flatten the root and everything the expander yields below it into the list
        val result = ArrayList<Any?>(1)
        collectRecursively(root, result, expander)
        return result
    }

    companion object {
        private const val MASK_NO_CHANGE = 0

        private const val MASK_SET = 1

        private const val MASK_RESET = 2

        /**
         * An item is added before its children, even when it is null; root A with children B
         * (holding C) and D yields [A, B, C, D].
         */
        @JvmStatic
        fun collectRecursively(
            item: Any?,
            collection: ArrayList<Any?>,
            expander: Ed.a_2,
        ) {
            collection.add(item)
            val childrenIterable = expander.invoke(item) as Iterable<*>?
            childrenIterable?.forEach { child ->
                collectRecursively(child, collection, expander)
            }
        }

        /**
         * Throws for an H_2 that is not an Ed.i_2.
         */
        @JvmStatic
        fun extractNullability(arg: Y_2): Rd.h_2? {
            if (arg !is H_2) return null
            if (arg !is Ed.i_2) {
                val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(arg).append(", ")
                throw IllegalArgumentException(U.o(I_2.a, arg.javaClass, builder).toString())
            }

            val upperBounds = arg.upperBounds

            // all is true on an empty list, so a parameter without bounds returns null here.
            if (upperBounds.all {
                    L4_2.A(it)
                }) return null

            val upperBoundsToCheck = if (upperBounds.any { getNullability(it) != null }) {
                upperBounds
            } else {
                if (upperBounds.isEmpty())
                    return null

                upperBounds.mapNotNull { qe.c_2.g(it as z_2) }
                    .takeIf { it.isNotEmpty() }
                    ?: return null
            }

            // A single bound failing L4_2.G makes the result NOT_NULL.
            val nullability = if (upperBoundsToCheck.all { L4_2.G(it) }) {
                Rd.NullabilityQualifier.NULLABLE
            } else {
                Rd.NullabilityQualifier.NOT_NULL
            }

            // the flag is set when the bounds had to be derived instead of used directly
            return Rd.h_2(nullability, upperBoundsToCheck !== upperBounds)
        }

        @JvmStatic
        fun getClassDescriptor(arg: D_2): Zd.e_2? {
            f0_2.a
            val classifier = arg.v().c()
            return (classifier as? Bd.f_2)?.let { ce.d_2.g(it) }
        }

        /**
         * The C check runs first, so NULLABLE wins when both checks would answer.
         */
        @JvmStatic
        fun getNullability(arg: ue.d_2): Rd.NullabilityQualifier? {
            val what = re.m_2.a
            return if (L4_2.E(what.C(arg))) Rd.NullabilityQualifier.NULLABLE
            else if (!L4_2.E(what.D0(arg))) Rd.NullabilityQualifier.NOT_NULL
            else null
        }
    }
}
