/*
 * Supplies one shared two-argument function that takes a ContactParcel and a Boolean and does
 * nothing.
 */
package app.ui3

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class NoOpBooleanFunction(arity: Int) : Lambda<Unit>(arity), Function2<ContactParcel, Boolean, Unit> {
    override fun invoke(p1: ContactParcel, p2: Boolean) {  }
    companion object {
        val instance = NoOpBooleanFunction(2)
    }
}
