/*
 * Lays out remote images as a horizontally scrolling strip of slightly tilted, overlapping cards.
 * The row fixes the height and applies negative spacing. Each card then derives its own offset,
 * rotation and stacking order from its index, so a card's look depends only on its position.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.images.ImagePlaceholder
import app.images.RemoteImage

@Composable
fun ImageCarousel(items: List<String>,
                  modifier: Modifier,
                  placeholder: ImagePlaceholder) {
    // The -5dp spacing makes neighbouring slots overlap by 5dp before any card offset is applied.
    LazyRow(
        modifier = modifier.height(152.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy((-5).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        itemsIndexed(items) { index, url ->
            CarouselImage(index = index, url = url, placeholder = placeholder)
        }
    }
}

@Composable
fun CarouselImage(index: Int,
                  url: String,
                  modifier: Modifier = Modifier,
                  placeholder: ImagePlaceholder) {
    // The first card is shifted right, the others overlap the previous one; tilt alternates per card
    val offsetX = if (index == 0) 24.dp else (-12).dp
    // Even indices tilt by -1 degree and odd ones by +1; for example, index 3 gives 1.0f.
    val rotation = if (index % 2 == 0) -1.0f else 1.0f
    // The string resource is suffixed with the one-based position, so the card at index 0 ends in
    // "1".
    val contentDescription = stringResource(2132017629) + (index + 1)

    // With the offsets and spacing combined, card 1 overlaps card 0 by 41dp (5 + 24 + 12), while
    // later pairs overlap by 5dp. The negative zIndex puts lower indices above higher ones, for
    // example 0 above -2.
    Card(
        modifier = modifier
            .rotate(rotation)
            .offset(x = offsetX)
            .zIndex(-index.toFloat()),
        shape = RoundedCornerShape(4.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f))
    ) {
        RemoteImage(url = url, contentDescription = contentDescription, placeholder = placeholder)
    }
}
