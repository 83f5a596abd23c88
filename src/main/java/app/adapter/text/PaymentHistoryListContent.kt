package app.adapter.text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.payments.history.PaymentHistoryRowType
import app.payments.history.SectionsData
import app.ui2.Section
import claims.selectcategory.PaddedItemContent

/**
 * Builds the rows of the payment history list: for each section a title row and one row per
 * payment, then one row that reserves the bottom padding.
 */
class PaymentHistoryListContent(val sections: SectionsData?, val padding: PaddingValues?) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        sections?.sections?.forEachIndexed { index, section ->
            // Every section but the first is drawn below a divider.
            lazyListScope.item(contentType = PaymentHistoryRowType.Header) {
                Section(section.section, index != 0)
            }
            lazyListScope.items(count = section.items.size, contentType = { PaymentHistoryRowType.Item }) { row ->
                PullRefreshContent.topBar(section.items[row], currentComposer, 0)
            }
        }
        // The padding row is added last, after every section.
        lazyListScope.item {
            PaddedItemContent(padding!!)
        }
    }
}
