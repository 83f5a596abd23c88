/*
 * Holds a card's optional caption, title and body text, each defaulting to null.
 */
package au.com.valdevan.common.composable

import androidx.annotation.Keep

@Keep
data class CardBodyData(
    val caption: String? = null,
    val title: String? = null,
    val body: String? = null
)
