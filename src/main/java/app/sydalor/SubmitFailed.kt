package app.sydalor

/** Set when the preference submit fails; the screen answers with the error dialog. */
object SubmitFailed : MarketingPromptEvent
