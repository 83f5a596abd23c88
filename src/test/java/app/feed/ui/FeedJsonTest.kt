package app.feed.ui

import app.di.AppComponent
import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.GenericSection
import au.com.valdevan.domain.model.feed.FeedApiContent
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The services' Json reads a feed section of a type this version doesn't know as Unknown (the feed leaves it out) and keeps the rest of the feed. */
@RunWith(RobolectricTestRunner::class)
class FeedJsonTest {

    @Test
    fun anUnknownSectionTypeDoesNotFailTheFeed() {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        val json = component.jsonProvider.get() as Json
        val feed = json.decodeFromString(FeedApiContent.serializer(), """{"data":{"backgroundColour":"surface","sections":[
            {"type":"poll","id":"p"},{"type":"cards","id":"s1","title":"For you","content":[{"type":"text","id":"c1","title":"One"}]}]}}""")
        assertEquals(listOf(GenericSection.Unknown::class, GenericSection.CardSection::class), feed.data.sections.map { it::class })
    }
}
