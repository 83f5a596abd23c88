/*
 * Emits the claim category entries into a lazy list in a fixed top-to-bottom order. Each entry is
 * tagged with a content type so the list can reuse compositions only between entries of the same
 * kind.
 */
package claims.selectcategory

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import au.com.valdevan.domain.model.ClaimCategoryItem

// Builds the claim category list: header, one row per category, an optional card and a trailing spacer.
fun LazyListScope.ClaimsLazyColumnContent(
    items: List<ClaimCategoryItem>,
    showCard: Boolean,
    onItemClick: (ClaimCategoryItem) -> Unit,
    onCardClick: () -> Unit,
    spacerHeight: Float
) {
    item(contentType = ClaimCategoryContentType.Header) {
        ClaimCategoryHeader()
    }
    // With an empty list, only the header, the optional card and the spacer remain.
    for (category in items) {
        item(contentType = ClaimCategoryContentType.ListItem) {
            ClaimCategoryListItem(item = category, onClick = onItemClick)
        }
    }
    if (showCard) {
        item(contentType = ClaimCategoryContentType.Card) {
            ClaimCategoryCard(onClick = onCardClick)
        }
    }
    item(contentType = ClaimCategoryContentType.Spacer) {
        // The float is read as dp, so 16f gives 16.dp of trailing space.
        Spacer(Modifier.height(spacerHeight.dp))
    }
}
