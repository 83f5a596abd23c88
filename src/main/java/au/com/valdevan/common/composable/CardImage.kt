package au.com.valdevan.common.composable

import androidx.annotation.Keep

/**
 * imageUrl has no default and must be passed, even as null.
 */
@Keep
data class CardImage(
    val imageUrl: String?,
    val imageId: Int? = null
)
