/*
 * Renders one card from body, image and button data. It shows an optional image on top, then a
 * padded column of text, then up to two full-width buttons. Each part appears only when its data
 * is present, so a card with only a body is one text inside the padding. Both buttons pass their
 * own action to the same onHandleAction, so the receiver tells them apart by the action it is
 * given.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.cards2.CardContentType
import au.com.valdevan.common.composable.CardBodyData
import au.com.valdevan.common.composable.CardButtonData
import au.com.valdevan.common.composable.CardImage

/**
 * A Material card: for ImageTop the image's resource above the body (an image URL is not loaded
 * here), then the caption, title and body that are given, then the primary and secondary buttons,
 * each handing its action to cardButtonData.onHandleAction.
 */
@Composable
fun AppCard(
    cardContentType: CardContentType,
    cardBodyData: CardBodyData,
    cardImage: CardImage? = null,
    cardButtonData: CardButtonData? = null,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier.fillMaxWidth()) {
        // The id is read into a local so the null check below smart-casts it to the non-null value
        // painterResource needs.
        val imageId = cardImage?.imageId
        // Any other content type, or an ImageTop card with no imageId, shows no image at all.
        if (cardContentType == CardContentType.ImageTop && imageId != null) {
            // FillWidth scales the image to the card's width and keeps its aspect ratio, so its
            // height follows the resource.
            Image(
                painter = painterResource(imageId),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
        // Only the text and the buttons get the 16 dp padding; the image above stays edge to edge.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            cardBodyData.caption?.let {
                Text(text = it, style = MaterialTheme.typography.labelMedium)
            }
            cardBodyData.title?.let {
                Text(text = it, style = MaterialTheme.typography.titleMedium)
            }
            // Only the body gets a top gap; caption and title sit directly on each other.
            cardBodyData.body?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            if (cardButtonData != null) {
                // A null label still shows the button, with empty text, rather than hiding it.
                cardButtonData.primaryButton?.let { action ->
                    Button(
                        onClick = { cardButtonData.onHandleAction(action) },
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    ) { Text(text = action.label ?: "") }
                }
                cardButtonData.secondaryButton?.let { action ->
                    OutlinedButton(
                        onClick = { cardButtonData.onHandleAction(action) },
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    ) { Text(text = action.label ?: "") }
                }
            }
        }
    }
}
