package au.com.valdevan.features.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The products screen (ProductsFragment): a back arrow and the vertical's menu items, one row each; a tap on a row
 * hands the item on, selected.
 */
@Composable
fun ProductsSummaryScreen(
    vertical: List<ProductsMenuItem>,
    onBackArrowClick: () -> Unit,
    onMenuItemsClick: (ProductsMenuItem, Boolean) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        TextButton(onClick = onBackArrowClick) { Text("Back") }
        LazyColumn(Modifier.weight(1f)) {
            items(vertical) { item ->
                Text(item.name, Modifier.fillMaxWidth().clickable { onMenuItemsClick(item, true) })
            }
        }
    }
}
