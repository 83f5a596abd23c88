/*
 * Checks how RalteFenSelectYearViewModel.initialize turns a selected id and a list of tax
 * statements into items. The first item is a header, followed by one year item per statement, each
 * with a card position and a selection flag.
 */
package au.com.valdevan.features.raltefen

import au.com.valdevan.domain.model.TaxStatement
import au.com.valdevan.features.raltefen.RalteFenSelectYearViewModel.Item
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RalteFenSelectYearViewModelTest {
    private fun statement(id: String) = TaxStatement(id, "FY$id", "", "", "", "", "c")

    @Test
    fun yearsFollowTheHeaderWithCardPositionsAndTheSelectionMatchedIgnoringCase() {
        val viewModel = RalteFenSelectYearViewModel()
        // The selection "b" is checked against the ids a, B and c, and only the second is expected
        // to be selected, so the match ignores case.
        viewModel.initialize("b", listOf(statement("a"), statement("B"), statement("c")))
        val items = viewModel.items.value!!
        assertEquals(Item.Header, items[0])
        val years = items.drop(1).map { it as Item.Year }
        assertEquals(listOf(Item.CardPosition.FIRST, Item.CardPosition.MIDDLE, Item.CardPosition.LAST), years.map { it.cardPosition })
        assertEquals(listOf(false, true, false), years.map { it.selected })

        // A lone statement takes the SINGLE position rather than FIRST or LAST.
        viewModel.initialize("a", listOf(statement("a")))
        assertEquals(Item.CardPosition.SINGLE, (viewModel.items.value!![1] as Item.Year).cardPosition)
    }
}
