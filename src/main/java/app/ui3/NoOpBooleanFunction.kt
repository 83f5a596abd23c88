package app.ui3

import kotlin.jvm.functions.Function2
import ld.s_2

/**
 * Arity 2 matches invoke's two parameters. Calls ignore both arguments and do nothing.
 */
class NoOpBooleanFunction(arity: Int) : s_2(arity), Function2<ContactParcel, Boolean, Unit> {
    override fun invoke(p1: ContactParcel, p2: Boolean) {  }
    companion object {
        val instance = NoOpBooleanFunction(2)
    }
}
