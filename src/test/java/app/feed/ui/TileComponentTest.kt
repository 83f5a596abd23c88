/*
 * Checks TileComponent.canExpand against tile counts and an optional Expand limit.
 */
package app.feed.ui

import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.Expand
import au.com.valdevan.domain.model.feed.Tile
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The tile list offers its expand button only when its tiles fill more rows than maxRows. */
class TileComponentTest {

    private fun tiles(n: Int) = List(n) { TileItem(Tile("t$it", ActionV2(), "Tile", null, null, "icon"), it + 1) }

    @Test
    fun expandsOnlyWhenTheRowsRoundedUpPassMaxRows() {
        val button = OutlinedButtonComponent(background = "surface")
        // The two cases fit only two tiles per row: 5 tiles fill 3 rows, past the limit of 2,
        // while 4 fill exactly 2. With no Expand, even 9 tiles never expand.
        assertTrue(TileComponent(tiles(5), Expand(2, null, null), button, null).canExpand())
        assertFalse(TileComponent(tiles(4), Expand(2, null, null), button, null).canExpand())
        assertFalse(TileComponent(tiles(9), null, button, null).canExpand())
    }
}
