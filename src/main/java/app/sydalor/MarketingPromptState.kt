/*
 * The whole UI state of the prompt; data and screenType are always set together.
 */
package app.sydalor

data class MarketingPromptState(
	val isLoading: Boolean,
	val isPreferenceRecorded: Boolean,
	val data: Data? = null,
	val event: MarketingPromptEvent? = null,
	val screenType: SydaLorOption? = null
)
