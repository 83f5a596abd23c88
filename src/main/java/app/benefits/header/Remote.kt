/*
 * View state wrapping feed content data that may be null.
 */
package app.benefits.header

import au.com.valdevan.domain.model.feed.FeedApiContent

data class Remote(val data: FeedApiContent.Data?) : ViewState
