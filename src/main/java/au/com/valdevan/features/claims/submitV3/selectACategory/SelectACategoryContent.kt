package au.com.valdevan.features.claims.submitV3.selectACategory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import au.com.valdevan.domain.model.ClaimCategoryItem
import claims.selectcategory.ClaimsLazyColumnContent

/**
 * The claim submission's category list: the categories as ClaimsLazyColumnContent lists them (no
 * card), a click handing the item to [onCategorySelected]; a spinner below them while [isLoading],
 * and, while [canLoadMore], reaching the end of the list asks for more through [onLoadMore].
 */
@Composable
fun SelectACategoryContent(
    categories: List<ClaimCategoryItem>?,
    canLoadMore: Boolean,
    isLoading: Boolean,
    onCategorySelected: (ClaimCategoryItem) -> Unit,
    onLoadMore: () -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize()) {
        ClaimsLazyColumnContent(
            items = categories.orEmpty(),
            showCard = false,
            onItemClick = onCategorySelected,
            onCardClick = {},
            spacerHeight = 0f,
        )
        if (isLoading) {
            item {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        } else if (canLoadMore) {
            item {
                // Composed when the end of the list comes into view.
                LaunchedEffect(categories) { onLoadMore() }
            }
        }
    }
}
