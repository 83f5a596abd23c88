/*
 * Collects into result those classes declared in llType whose M().d() entries pass ce.d_2.p
 * against targetType.a(). When deep is true, it also searches descriptor.t0() recursively. The
 * LinkedHashSet drops duplicates and keeps the order in which classes were found.
 */
package app.adapter.text

import Bd.X
import Bd.f_2
import java.util.LinkedHashSet
import je.o_2

object NestedClassCollector {

    fun collectMatchingInnerClasses(targetType: f_2?, result: LinkedHashSet<f_2>, llType: o_2, deep: Boolean) {
        val declarations = C8.K2_2.a(llType, je.f_2.o, 2) as Collection<*>
        for (c in declarations) {
            if (c !is f_2) continue

            // When k0() is true, the declaration is looked up again by name in llType. An X result
            // is converted through h1(), and any other kind is skipped.
            val descriptor: f_2? = if (c.k0()) {
                val classifier = llType.a(c.getName(), Jd.d_2.WHEN_GET_ALL_DESCRIPTORS)
                when (classifier) {
                    is f_2 -> classifier
                    is X -> (classifier as oe.s_2).h1()
                    else -> null
                }
            } else c

            if (descriptor == null) continue

            // The null check on targetType only runs once a descriptor is found. If llType yields
            // none, a null targetType returns without throwing.
            if (targetType == null) {
                ce.d_2.a(27)
                throw NullPointerException()
            }

            // The search stops at the first entry that passes, so one match is enough.
            var match = false
            for (entryD in descriptor.M().d()) {
                val d = ce.d_2.p(entryD, targetType.a())
                if (d) {
                    match = true
                    break
                }
            }

            if (match) {
                result.add(descriptor)
            }

            // The recursion runs whether or not this class matched, so non-matching classes are
            // still searched.
            if (deep) {
                collectMatchingInnerClasses(targetType, result, descriptor.t0(), deep)
            }
        }
    }
}
