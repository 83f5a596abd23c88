/*
 * Wraps a D_2 held in b and keeps that wrapper through attribute changes: n0_4 and d0 apply the
 * change to b and rewrap the result, and Q0 wraps any given delegate.
 */
package Rd

import qe.D_2
import qe.L_2
import qe.f0_2
import qe.h0_2
import qe.o_2
import qe.r_2
import qe.u_2
import qe.z_2

class f_2(delegate: D_2) : r_2(), o_2 {
    @JvmField
    val b: D_2 = delegate

    override fun I0(): D_2 = b

    override fun Q0(delegate: D_2): r_2 = f_2(delegate)

    override fun d0(newAttributes: L_2): h0_2 =
        f_2(b.n0_4(newAttributes))

    override fun n0_4(newAttributes: L_2): D_2 =
        f_2(b.n0_4(newAttributes))

    /**
     * A nullable request drops the wrapper and returns b's nullable form; a non-nullable request
     * keeps this wrapper unchanged.
     */
    override fun j0_3(newNullability: Boolean): D_2 =
        if (newNullability) b.j0_3(true) else this

    override fun o(): Boolean = true

    override fun y(): Boolean = false

    override fun m(replacement: z_2): h0_2 {
        val replacementType = replacement.D()
        // Types that pass neither f0_2 check come back untouched; the rest go through T0, and a
        // u_2 has both its b and c bounds sent through T0.
        if (!f0_2.f(replacementType) && !f0_2.e(replacementType)) return replacementType

        return when (replacementType) {
            is D_2 -> T0(replacementType)

            is u_2 -> {
                qe.c_2.G(
                    qe.c_2.f(
                        T0(replacementType.b),
                        T0(replacementType.c)
                    ),
                    qe.c_2.g(replacementType)
                )
            }

            else -> throw IllegalStateException("Incorrect type: $replacementType")
        }
    }


    companion object {
        /**
         * Makes original non-nullable first, then wraps it only when f0_2.f accepts the original,
         * so both results carry j0_3(false).
         */
        @JvmStatic
        fun T0(original: D_2): D_2 {
            val notNullableOriginal = original.j0_3(false)
            if (!f0_2.f(original)) return notNullableOriginal
            return f_2(notNullableOriginal)
        }


    }
}
