package app.sydalor

/** A one-off event of the marketing prompt screen. */
interface MarketingPromptEvent
