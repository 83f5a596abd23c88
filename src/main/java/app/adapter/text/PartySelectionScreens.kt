/*
 * Renders product sections as titled lists of radio rows. ProductSection marks a row as selected
 * only when both its sectionId and its title equal the caller's selection, and reports a tap as
 * that same pair. PartyItem draws a single row and keeps no selection of its own. The highlight
 * therefore moves only after the caller updates the values it passes back in.
 */
package app.adapter.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.products.sync.ProductItem
import app.products.sync.ProductSection

object PartySelectionScreens {
    @Composable
    fun PartyItem(
        selected: Boolean,
        enabled: Boolean,
        item: ProductItem,
        onPartySelected: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Tapping the whole row and tapping the trailing RadioButton fire the same callback, and
        // enabled governs both. The supporting line is always present and is empty when the
        // subtitle is null.
        ListItem(
            headlineContent = { Text(item.title) },
            modifier = modifier
                .selectable(
                    selected = selected,
                    enabled = enabled,
                    onClick = onPartySelected
                )
                .padding(horizontal = dimensionResource(R.dimen.section_vertical_padding)),
            supportingContent = { Text(item.subtitle.orEmpty()) },
            trailingContent = {
                RadioButton(
                    selected = selected,
                    onClick = onPartySelected,
                    enabled = enabled
                )
            }
        )
    }

    @Composable
    fun ProductSection(
        section: ProductSection,
        selectedSectionId: String?,
        selectedItemWithTitleSelection: String?,
        enabled: Boolean,
        onProductSelected: (String, String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                section.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.retry_error_spacing),
                        top = dimensionResource(R.dimen.section_vertical_padding),
                        end = dimensionResource(R.dimen.retry_error_spacing),
                        bottom = dimensionResource(R.dimen.feed_buttons_side_margin)
                    ),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )

            // With a selection of ("s1", "Home"), only the item whose sectionId is "s1" and whose
            // title is "Home" is selected. When both selection values are null, no row matches and
            // none is marked.
            section.items.forEach { item ->
                val selected = item.sectionId == selectedSectionId &&
                        item.title == selectedItemWithTitleSelection

                // The reported pair is the item's sectionId and title, the same two fields that
                // the selected check above compares.
                PartyItem(
                    selected = selected,
                    enabled = enabled,
                    item = item,
                    onPartySelected = { onProductSelected(item.sectionId, item.title) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
