/*
 * Upload rows count as the same row when their first constructor value, 3 here, matches, whatever
 * their other fields; their contents are never reported equal, even for the same instance, so a
 * matched row is always rebound.
 */
package app.claims

import app.claims.upload.UploadCategory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ClaimSectionDiffCallbackTest {

    @Test
    fun uploadRowsAreTheSameRowByDocumentGroupAndAlwaysRebound() {
        val callback = ClaimSectionDiffCallback(0)
        val row = UploadCategory(3, 2, "Receipt", null)
        assertTrue(callback.areItemsTheSame(row, UploadCategory(3, 5, "Invoice", null)))
        assertFalse(callback.areItemsTheSame(row, UploadCategory(4, 2, "Receipt", null)))
        assertFalse(callback.areContentsTheSame(row, row))
    }
}
