package au.com.valdevan.common.composable

import androidx.annotation.Keep
import au.com.valdevan.domain.model.ActionV2

/**
 * Equality compares the callback too, so separate lambdas make instances unequal.
 */
@Keep
data class CardButtonData(
    val primaryButton: ActionV2? = null,
    val secondaryButton: ActionV2? = null,
    val onHandleAction: (ActionV2) -> Unit
)
{
    /** A secondary button only, under the names the before-you-start card gives. */
    constructor(secondaryCta: ActionV2?, onButtonClick: (ActionV2) -> Unit) :
        this(secondaryButton = secondaryCta, onHandleAction = onButtonClick)
}
