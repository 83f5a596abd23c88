package agrupdate

import app.onboarding.AuthFlowSteps

/** An event of the AGR update state, set by UiActionFunction and written from that caller. */
object ButtonData : AuthFlowSteps
