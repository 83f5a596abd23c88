/*
 * Shows each string as one row in a LazyColumn, driven by the caller's list state.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A scrolling list of text rows; a click on a row calls onItemClick. */
@Composable
fun ContentList(listState: LazyListState, items: List<String>, modifier: Modifier, onItemClick: () -> Unit) {
    LazyColumn(modifier = modifier, state = listState) {
        // Every row shares one onItemClick, which receives no index or text.
        items(items) { ListItem(headlineContent = { Text(it) }, modifier = Modifier.clickable(onClick = onItemClick)) }
    }
}
