/*
 * Converts a ResultResponseData into the ResultStateData used by the result composable,
 * translating each severity one-to-one into a ResultState.
 */
package au.com.valdevan.domain.model

import au.com.valdevan.common.composable.ResultStateData
import app.ui.cards2.ResultState

fun ResultResponseData.toResultStateData(): ResultStateData {
    // No anchored button is attached, and a null severity falls back to ResultState.INFO.
    return ResultStateData(
        title = title,
        type = severity?.toResultStateType() ?: ResultState.INFO,
        anchoredButtonData = null,
        resultComponents = content
    )
}

private fun ResultSeverity.toResultStateType(): ResultState {
    return when (this) {
        ResultSeverity.SUCCESS -> ResultState.SUCCESS
        ResultSeverity.INFO -> ResultState.INFO
        ResultSeverity.ERROR -> ResultState.ERROR
        ResultSeverity.WARNING -> ResultState.WARNING
    }
}
