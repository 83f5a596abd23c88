/*
 * Plain, non-serializable pair of an initial-prompt flag and a nullable remote marketing
 * preference.
 */
package au.com.valdevan.domain.model.preference

data class MarketingPromptData(val isInitialPrompt: Boolean, val remoteMarketingPref: Boolean?)
