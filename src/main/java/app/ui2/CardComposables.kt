/*
 * Picks layout and content modifiers for a card from its content type and draws the card content
 * inside a container. It also holds a helper that always throws an IllegalArgumentException naming
 * a null @NotNull parameter. The two functions do not call each other.
 */
package app.ui2

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.cards2.CardContent
import app.ui.cards2.CardContentType
import app.ui.compose.CardContainer
import au.com.valdevan.common.composable.CardBodyData
import au.com.valdevan.common.composable.CardButtonData
import au.com.valdevan.common.composable.CardIcon
import au.com.valdevan.common.composable.CardImage

/**
 * Throws the error for a null argument passed to a @NotNull parameter; [index] selects
 * which parameter and method the message names.
 */
fun reportNullParameter(index: Int) {
    // The three slots fill the three %s placeholders in order: parameter name, class path, then
    // method name.
    val args = arrayOfNulls<Any>(3)
    // Indexes 1 and 2 share a parameter name, and any index other than 1 to 3 falls to the else
    // names, so an unknown index still yields a message.
    args[0] = when (index) {
        1, 2 -> "companionObject"
        3 -> "memberDescriptor"
        else -> "propertyDescriptor"
    }
    args[1] = "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil"
    args[2] = when (index) {
        1 -> "isClassCompanionObjectWithBackingFieldsInOuter"
        2 -> "isMappedIntrinsicCompanionObject"
        3 -> "hasJvmFieldAnnotation"
        else -> "isPropertyWithBackingFieldInOuterClass"
    }
    throw IllegalArgumentException(
        String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
    )
}

@Composable
fun CardByType(
    cardType: CardContentType,
    body: CardBodyData?,
    modifier: Modifier = Modifier,
    icon: CardIcon? = null,
    title: String? = null,
    image: CardImage? = null,
    buttonData: CardButtonData?,
    onClick: (() -> Unit)? = null) {

    // For Text the caller's modifier passes through unchanged, while ImageTop passes it through
    // c_2.c with 500.
    val layoutModifier = when(cardType) {
        CardContentType.Text -> modifier
        CardContentType.ImageTop -> c_2.c(modifier, 500)
    }

    // Text content gets a fresh Modifier, so the caller's modifier reaches only the container and
    // never the content.
    val contentModifier = when(cardType) {
        CardContentType.Text -> Modifier
        CardContentType.ImageTop -> c_2.c
    }

    // All card data goes to CardContent in the trailing lambda, and the container receives only
    // the layout modifier plus three nulls.
    CardContainer(layoutModifier, null, null, null) {
        CardContent(
            cardType = cardType,
            body = body,
            modifier = contentModifier,
            icon = icon,
            title = title,
            image = image,
            onClick = onClick,
            buttonData = buttonData
        )
    }
}
