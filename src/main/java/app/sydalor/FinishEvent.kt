package app.sydalor

/** Closes the prompt screen. */
object FinishEvent : MarketingPromptEvent
