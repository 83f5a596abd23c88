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
{
    /** An image from a drawable resource, under the name the before-you-start card gives. */
    constructor(imageUrl: String?, imageResource: Int) : this(imageUrl, imageId = imageResource)
}
