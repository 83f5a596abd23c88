package app.onboarding

/** The onboarding's finish event: handleOnboardingEvent pops the step and goes on to the address step or closes. */
object ComponentProvider : AuthFlowSteps
