package au.com.valdevan.domain.model.feed

import app.feed.ui.IllustrationItem
import app.feed.ui.ImageBottomItem
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.GenericContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Feed content becomes cards by its type; the card keeps its section, order and colours. */
class FeedApiContentTest {

    @Test
    fun contentTypesBecomeTheirCardsAndUnknownTypesAreDropped() {
        val bottom = GenericContent("imageBottom", "b1", "Title").mapToCardOrNull(2, 5, "blue") as ImageBottomItem
        assertEquals(2, bottom.lastPosition)
        assertEquals(5, bottom.firstPosition)
        assertEquals("blue", bottom.card.sectionBackground)
        val art = GenericContent("illustration", "i1", "Art").mapToCardOrNull(sectionBackgroundColour = "green") as IllustrationItem
        assertEquals("green", art.card.cardBackground)
        assertNull(GenericContent("poster", "p1", "Other").mapToCardOrNull())
    }

    @Test
    fun aTileLackingAMandatoryFieldIsDroppedNotFatal() {
        val action = ActionV2(ActionV2.Type.WebLink, "https://example.com/eyes")
        assertEquals("Eye care", GenericContent("tile", "t1", "Eye care", icon = "eye", action = action).mapToTile()?.title)
        // The feed's validation lets a tile without an icon through; the mapper drops it alone.
        assertNull(GenericContent("tile", "t2", "Dental", action = action).mapToTile())
    }
}
