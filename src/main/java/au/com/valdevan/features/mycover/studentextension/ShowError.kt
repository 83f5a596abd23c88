package au.com.valdevan.features.mycover.studentextension

/**
 * Error callback that records which extend cover step failed.
 */
data class ShowError(val type: ExtendCoverStep) : ExtendCoverCallbacks {
    /** The failed step, as the event collector reads it. */
    val step: ExtendCoverStep
        get() = type
}
