package app.strictmode

import kotlin.collections.H_2
import kotlin.collections.I_2
import kotlin.collections.O_2

/**
 * Only flags is exposed as a property; allowedViolations is a constructor argument only.
 */
class StrictModePolicy(
    @JvmField val flags: I_2,
    allowedViolations: H_2
) {

    /**
     * One shared default built from I_2.a and O_2.d(); every reader of DEFAULT_POLICY gets the
     * same instance.
     */
    companion object {
        @JvmField
        val DEFAULT_POLICY = StrictModePolicy(I_2.a, O_2.d())
    }

}
