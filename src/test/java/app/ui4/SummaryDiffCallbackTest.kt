/*
 * Calls SummaryDiffCallback's item and content checks directly on ClaimImageItem and TextEvent
 * rows. Image rows are paired by category alone, so a new id is still the same row; contents then
 * compare id and the editable flag, and a row of another type never matches.
 */
package app.ui4

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The claim summary diff: image rows are the same row by category, and rebind when their id or editability changes. */
class SummaryDiffCallbackTest {

    /**
     * Only id, category and editable vary; the other constructor arguments are fixed.
     */
    private fun image(id: String, category: String, editable: Boolean) =
        ClaimImageItem(id, "img", 0, category, "Dental", null, 1, false, editable)

    @Test
    fun imageRowsMatchByCategoryAndRebindOnIdOrEditability() {
        val old = image("1", "DEN", true)
        assertTrue(SummaryDiffCallback.areItemsTheSame(old, image("2", "DEN", false)))
        // A different category makes a different row even when the id is unchanged.
        assertFalse(SummaryDiffCallback.areItemsTheSame(old, image("1", "OPT", true)))
        assertTrue(SummaryDiffCallback.areContentsTheSame(old, image("1", "DEN", true)))
        assertFalse(SummaryDiffCallback.areContentsTheSame(old, image("1", "DEN", false)))
        assertFalse(SummaryDiffCallback.areContentsTheSame(old, TextEvent("disclaimer")))
    }

    @Test
    fun textRowRebindsOnlyWhenItsTextChanges() {
        assertTrue(SummaryDiffCallback.areContentsTheSame(TextEvent("disclaimer"), TextEvent("disclaimer")))
        assertFalse(SummaryDiffCallback.areContentsTheSame(TextEvent("disclaimer"), TextEvent("new disclaimer")))
    }
}
