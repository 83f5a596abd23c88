/*
 * ExecutorFactory looks up an Executor from callbacks using a key built from a qualifier class and
 * the Executor type, then passes it to a0_2. Kinds 1, 2 and 3 pick a_2, c_2 and b_2. Any other
 * kind, including 0 and 4, picks Z9.d_2, so variantZero and variantFour produce the same result.
 */
package app.executor

import Fe.a0_2
import Z9.a_2
import Z9.b_2
import Z9.c_2
import aa.e_2
import aa.s_2
import bf.d_2
import java.util.concurrent.Executor

// Wraps the executor registered under the qualifier selected by kind.
class ExecutorFactory(val kind: Int): e_2 {

    override fun b(callbacks: d_2): Any {
        return when (kind) {
            1 -> a0_2(callbacks.i(s_2(a_2::class.java, Executor::class.java)) as Executor)
            2 -> a0_2(callbacks.i(s_2(c_2::class.java, Executor::class.java)) as Executor)
            3 -> a0_2(callbacks.i(s_2(b_2::class.java, Executor::class.java)) as Executor)
            else -> a0_2(callbacks.i(s_2(Z9.d_2::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField val variantZero = ExecutorFactory(0)
        @JvmField val variantOne = ExecutorFactory(1)
        @JvmField val variantTwo = ExecutorFactory(2)
        @JvmField val variantThree = ExecutorFactory(3)
        @JvmField val variantFour = ExecutorFactory(4)
    }
}
