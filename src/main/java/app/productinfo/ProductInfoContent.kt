package app.productinfo

import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Builds the rows of the product info list.
 */
@Suppress("LongParameterList")
internal class ProductInfoContent(
    val items: List<ProductInfoSection>?,
    val showHeader: Boolean,
    val panel: ProductInfoPanel?,
    val showFooter: Boolean,
    val header: ProductInfoHeader,
    val sectionContent: (ProductInfoItem, View) -> Unit,
    val panelAction: (String?) -> Unit,
    val footer: ProductInfoFooter,
    val footerAction: (String?) -> Unit,
    val spacerHeight: Float,
) : (LazyListScope) -> Unit {

    /**
     * Invokes `this` with given [LazyListScope] and this defines the rows for the lazy list
     *
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // When there are no sections, one empty row is added and the header is skipped.
        when {
            items.isNullOrEmpty() -> {
                lazyListScope.item(contentType = ProductInfoRowType.Empty) {}
            }

            showHeader -> lazyListScope.item(contentType = ProductInfoRowType.Header) {
                Header(
                    header.icon,
                    header.title,
                    header.subtitle,
                )
            }
        }

        // Each section adds a title row followed by one row per item.
        items?.forEachIndexed { index, section ->
            lazyListScope.item(contentType = ProductInfoRowType.Section) {
                Section(
                    section = section,
                    index = index,
                )
            }
            // Rows are keyed by section index and item id, so ids must be unique within a section.
            // The content type is the item's class.
            lazyListScope.items(
                section.items.size,
                { item -> "$index:${section.items[item].id}" },
                { item -> section.items[item]::class.java },
            ) { ind ->
                Item(section.items[ind], sectionContent)
            }
        }
        // The panel and footer do not depend on sections and are added even when the list is
        // empty.
        if (panel != null) {
            lazyListScope.item(contentType = ProductInfoRowType.Panel) {
                Panel(panel, panelAction)
            }
        }

        if (showFooter) {
            lazyListScope.item(contentType = ProductInfoRowType.Footer) {
                Footer(footer, footerAction)
            }
        }

        // Passed positionally, this value is the row key. The spacer is always the last row.
        lazyListScope.item(ProductInfoRowType.Spacer) {
            Spacer(Modifier.height(spacerHeight.dp))
        }
    }
}
