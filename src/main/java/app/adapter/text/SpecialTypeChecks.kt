package app.adapter.text

import app.ui2.TypeParameterUtils

/**
 * Classifier checks on types.
 */
object SpecialTypeChecks {
    /** Check the type's classifier; for a type parameter, check its bound type recursively */
    @JvmStatic
    fun `containsSpecialType`(type: qe.z_2): Boolean {
        val classifier = type.v().c()
        if (classifier != null) {
            // A failed check does not return false; the type-parameter check below still runs.
            if (ce.h_2.b(classifier) && ce.h_2.f(classifier) && !ge.d_2.g(classifier as Bd.f_2).equals(yd.o_2.h)) return true
            if (ce.h_2.h(type)) return true
        }
        // For a type-parameter classifier the answer comes from its bound type, checked
        // recursively.
        val typeParameter = type.v().c() as? Bd.Y_2
        return typeParameter != null && containsSpecialType(TypeParameterUtils.boundType(typeParameter))
    }
}
