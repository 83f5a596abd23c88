/*
 * An event that carries the result-screen data from a successful submission.
 */
package app.selmezo

import au.com.valdevan.common.composable.ResultStateData

data class SubmitSuccess(val screenData: ResultStateData) : SelmeZoEvent
