/*
 * Text and icon data for one timeline entry, where only the subtitle may be null.
 */
package au.com.valdevan.common.composable

import androidx.annotation.Keep

@Keep
data class TimelineItem(
    val title: String,
    val body: String,
    val subtitle: String?,
    val icon: String
)
