/*
 * Carries the result screen data that AgrUpdateSubmitCoroutine navigates with.
 */
package agr.update.result

import app.onboarding.AuthFlowSteps
import au.com.valdevan.common.composable.ResultStateData

data class UpdateRebateTierSuccess(val screenData: ResultStateData) : AuthFlowSteps
