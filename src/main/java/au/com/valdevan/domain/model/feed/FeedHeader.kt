/*
 * Feed header state: a loading flag plus an optional illustration URL and background colour.
 */
package au.com.valdevan.domain.model.feed

data class FeedHeader(val isLoading: Boolean, val illustrationUrl: String? = null, val backgroundColor: String? = null)
