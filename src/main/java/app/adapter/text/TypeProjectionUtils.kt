package app.adapter.text

/**
 * Type projection substitution helpers.
 */
object TypeProjectionUtils {
    /** Apply type substitution to a type projection, creating a lazy type if needed */
    @JvmStatic
    fun `substituteProjection`(projection: qe.V, typeParameter: Bd.Y_2?): qe.V = when {
        // Invariant projections, and any projection without a type parameter, are returned
        // unchanged.
        typeParameter != null && projection.a() != qe.i0_2.INVARIANT -> when {
            // When the variances match, the projected type is wrapped, lazily through pe.l.e if
            // projection.c() is true; a different variance builds a de.a_2 type.
            typeParameter.m0() == projection.a() -> if (projection.c()) qe.I_2(qe.B_2(pe.l.e) { projection.b() }) else qe.I_2(projection.b())
            else -> qe.I_2(de.a_2(projection, de.c_2(projection), false, qe.L_2.c))
        }
        else -> projection
    }

    /** Substitute every argument of a parameter/argument substitution, or wrap any other substitution */
    @JvmStatic
    fun `substituteArguments`(substitution: qe.Y_2): qe.Y_2 {
        val result: qe.Y_2
        if (substitution is qe.x_2) {
            val parameters = substitution.b
            // zip stops at the shorter list, so extra projections or parameters are dropped.
            val projections = substitution.c.zip(parameters).map { (projection, parameter) -> substituteProjection(projection, parameter) }.toTypedArray()
            result = qe.x_2(parameters, projections, true)
        } else {
            result = de.d_2(substitution, true)
        }
        return result
    }
}
