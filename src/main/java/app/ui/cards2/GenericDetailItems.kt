package app.ui.cards2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.ui2.SectionHeader
import au.com.valdevan.common.composable.GenericDetailData

/**
 * A detail's list sections as list items: a header for a titled section and for each one after the
 * first (under a divider), its rows (a button row goes to onItemClick), then the bottom inset.
 */
fun LazyListScope.genericDetailItems(data: GenericDetailData, onItemClick: (RowItem) -> Unit, padding: PaddingValues) {
    data.sections?.filterIsInstance<ListSection>()?.forEachIndexed { index, section ->
        if (!section.sectionTitle.isNullOrEmpty() || index > 0) {
            item { SectionHeader(section.sectionTitle, index > 0) }
        }
        items(section.items.filterIsInstance<RowItem>()) { row ->
            when (row) {
                is ButtonItem -> ListItem(
                    headlineContent = { Text(row.title) },
                    modifier = Modifier.clickable { onItemClick(row) },
                )
                is SubtitleItem -> ListItem(
                    headlineContent = { Text(row.title) },
                    supportingContent = row.subtitle?.let { { Text(it) } },
                )
            }
        }
        section.footnote?.let { item { ListItem(headlineContent = { Text(it) }) } }
    }
    item { Spacer(Modifier.height(padding.calculateBottomPadding())) }
}
