/*
 * Prompt event carrying a url string, one of two MarketingPromptEvent types here.
 */
package app.sydalor

data class EditCommunicationPreference(val url: String) : MarketingPromptEvent
