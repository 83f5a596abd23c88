/*
 * Draws one card's content inside a ConstraintLayout scope supplied by the caller, as a composable
 * function object whose invoke runs on every composition. Each pass resets the scope and creates
 * four references. In the ImageTop style it places the image, icon and info button as separate
 * constrained children beside a padded Column. In the Text style the icon and info button sit in a
 * Box at the top of that Column instead. The Column always shows the body, then the optional
 * button, then the optional footer text under a divider.
 */
package app.ui.cards2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui2.CardBody
import app.ui2.CardButtonLayout
import app.ui2.RemoteImage
import au.com.valdevan.common.composable.CardBodyData
import au.com.valdevan.common.composable.CardButtonData
import au.com.valdevan.common.composable.CardIcon
import au.com.valdevan.common.composable.CardImage
import graphics.IconColors

/**
 * Fields are read afresh on each invoke; a null image, icon, click handler, button or text simply
 * leaves that piece out of the card.
 */
class CardContent(
    val recomposeTrigger: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val onHeaderClick: (() -> Unit)?,
    val layoutStyle: CardContentType,
    val image: CardImage?,
    val icon: CardIcon?,
    val onButtonClick: (() -> Unit)?,
    val body: CardBodyData,
    val button: CardButtonData?,
    val text: String?,
    ) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Writes the caller's trigger state at the start of every composition of this content.
        recomposeTrigger.value = Unit
        // Clears references and helpers left from the previous pass, so the createRefs call below
        // starts fresh instead of adding to old ones.
        layoutScope.reset()
        with(layoutScope) {
            // contentRef is always attached to the Column; imageRef, iconRef and buttonRef are
            // only constrained in the ImageTop style.
            val (imageRef, contentRef, iconRef, buttonRef) = createRefs()
            // Local copies let the null checks smart-cast, and the click lambdas capture these
            // exact values.
            val onButtonClick = onButtonClick
            val icon = icon
            // For any style other than ImageTop no image is drawn, and the icon and info button
            // appear only when the style is Text.
            if (layoutStyle == CardContentType.ImageTop) {
                val image = image
                if (image != null) {
                    // A null URL is passed as an empty string with imageId alongside; remember
                    // keyed on contentRef reuses one RefConstraint until that reference changes.
                    RemoteImage(
                        image.imageUrl ?: "",
                        Modifier.fillMaxSize()
                            .constrainAs(imageRef, remember(contentRef) { RefConstraint(contentRef, 1) }),
                        image.imageId,
                        null,
                        contentScale = ContentScale.Crop,
                    )
                }
                // The icon takes 16dp padding around a 32dp box, so it occupies 64dp before
                // CardConstraints.icon places it.
                if (icon != null) {
                    RemoteImage(
                        icon.imageUrl ?: "",
                        Modifier.padding(16.dp).size(32.dp).constrainAs(iconRef, CardConstraints.icon),
                        icon.imageId,
                        null,
                        icon.tint
                    )
                }
                // Drawn only when a click handler exists and tinted with IconColors.overlay using
                // SrcIn, so the drawable's shape takes that single colour.
                if (onButtonClick != null) {
                    Image(
                        painterResource(R.drawable.ic_info_icon),
                        null,
                        Modifier
                            .padding(20.dp)
                            .size(24.dp)
                            .constrainAs(buttonRef, CardConstraints.button)
                            .clickable { onButtonClick() },
                        colorFilter = ColorFilter.tint(IconColors.overlay, BlendMode.SrcIn)
                    )
                }
            }
            // The qualified reference reads this class's text property rather than any member of
            // the enclosing receivers.
            val text = this@CardContent.text
            Column(Modifier.padding(16.dp).constrainAs(contentRef, CardConstraints.content)) {
                if (layoutStyle == CardContentType.Text) {
                    // The Box lets the info button align to the top end while the icon stays at
                    // the top start; both leave 20dp below them before the body.
                    Box(Modifier.fillMaxWidth()) {
                        if (icon != null) {
                            RemoteImage(
                                icon.imageUrl ?: "",
                                Modifier.padding(bottom = 20.dp).size(32.dp),
                                icon.imageId,
                                null,
                                icon.tint
                            )
                        }
                        if (onButtonClick != null) {
                            // In this style the tint comes from the theme's onSurfaceVariant,
                            // unlike the ImageTop button's fixed overlay colour.
                            Image(
                                painterResource(R.drawable.ic_info_icon),
                                null,
                                Modifier
                                    .padding(top = 4.dp, end = 4.dp, bottom = 20.dp)
                                    .size(24.dp)
                                    .align(Alignment.TopEnd)
                                    .clickable { onButtonClick() },
                                colorFilter = ColorFilter.tint(
                                    MaterialTheme.colorScheme.onSurfaceVariant,
                                    BlendMode.SrcIn
                                )
                            )
                        }
                    }
                }
                CardBody(body)
                // The button row gets 16dp of space above it, below the body.
                button?.let {
                    CardButtonLayout(
                        it,
                        Modifier.padding(top = 16.dp)
                    )

                }
                // The divider's vertical padding puts 16dp above and below it, separating the
                // footer text from the body or button.
                text?.let { text ->
                    HorizontalDivider(
                        Modifier.padding(vertical = 16.dp),
                        color = MaterialTheme.colorScheme.outline
                    )
                    Text(
                        text,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
