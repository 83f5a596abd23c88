package au.com.valdevan.features.mycover.studentextension

import au.com.valdevan.features.common.ResultScreenData

/**
 * Callback that carries the data for a result screen.
 */
data class ShowScreenContent(val screenContent: ResultScreenData) : ExtendCoverCallbacks {
    /** The result screen's data, as the event collector reads it. */
    val resultData: ResultScreenData
        get() = screenContent
}
