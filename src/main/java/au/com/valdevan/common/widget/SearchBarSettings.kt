package au.com.valdevan.common.widget

import android.content.Context
import au.com.valdevan.R

/** The scroll distance over which the search bar fades out and may autoscroll. */
val Context.searchBarScrollThreshold: Int
    get() = resources.getDimensionPixelSize(R.dimen.search_bar_scroll_threshold)

/** Whether the search bar may scroll away over its whole height, not only its compose view. */
val Context.overlapEnabled: Boolean
    get() = resources.getBoolean(R.bool.search_bar_overlap_enabled)
