package app.strictmode


/**
 * Only flags is exposed as a property; allowedViolations is a constructor argument only.
 */
class StrictModePolicy(
    @JvmField val flags: Set<Any?>,
    allowedViolations: Map<Any?, Any?>
) {

    /**
     * One shared default built from emptySet() and emptyMap(); every reader of DEFAULT_POLICY gets the
     * same instance.
     */
    companion object {
        @JvmField
        val DEFAULT_POLICY = StrictModePolicy(emptySet(), emptyMap())
    }

}
