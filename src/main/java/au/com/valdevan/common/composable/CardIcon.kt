package au.com.valdevan.common.composable

import androidx.annotation.Keep
import w0.u_2

/**
 * imageUrl has no default and must be passed, even as null.
 */
@Keep
data class CardIcon(
    val imageUrl: String?,
    val imageId: Int? = null,
    val tint: u_2? = null
)
