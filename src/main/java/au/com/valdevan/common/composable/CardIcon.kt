/*
 * Describes a card icon by image URL or integer id, with an optional Color tint.
 */
package au.com.valdevan.common.composable

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

@Keep
data class CardIcon(
    val imageUrl: String?,
    val imageId: Int? = null,
    val tint: Color? = null
)
