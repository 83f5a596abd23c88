/*
 * Tests FeedRepository.loadFeed for the MyHealth feed against a FeedApi built as a reflection
 * proxy, which records each path it is asked for and returns the feed the test last set. The
 * capability JSON stored in shared preferences supplies the endpoint, and the same preferences
 * back the feature flag store and the capability provider.
 */
package feed.content

import android.content.Context
import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider
import app.remote.feed.FeedApi
import au.com.valdevan.domain.model.GenericContent
import au.com.valdevan.domain.model.GenericSection
import au.com.valdevan.domain.model.feed.FeedApiContent
import au.com.valdevan.domain.model.feed.FeedType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The health feed is loaded from the capabilities' endpoint; a tile without an id fails validation, a card does not. */
@RunWith(RobolectricTestRunner::class)
class FeedRepositoryTest {

    private fun feed(tile: Boolean): FeedApiContent {
        val content = listOf(GenericContent("text", null, "T"))
        // Both sections are built from identical arguments, so any difference in outcome comes
        // from the section type alone.
        val section = if (tile) GenericSection.TileSection(null, "s1", null, null, content, null, null)
            else GenericSection.CardSection(null, "s1", null, null, content, null, null)
        return FeedApiContent(FeedApiContent.Data(null, null, "surface", null, listOf(section), null, null))
    }

    @Test
    fun healthFeedComesFromItsEndpointAndATileNeedsItsFields() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("feed", Context.MODE_PRIVATE)
        // The stored endpoint is "/health?v=2", but the path the api receives, asserted below, is
        // "/health".
        prefs.edit().putString("capability_data_key", """{"healthScreen":{"cacheDurationDays":1,"endpoints":{"get_healthScreen":"/health?v=2"}}}""").commit()
        val paths = mutableListOf<String>()
        var answer = feed(tile = false)
        // The proxy reads answer at call time, so reassigning it later changes what the next call
        // returns.
        val api = java.lang.reflect.Proxy.newProxyInstance(FeedApi::class.java.classLoader, arrayOf(FeedApi::class.java)) { _, _, args ->
            paths += args[0] as String
            answer
        } as FeedApi
        val repo = FeedRepository(api, FeatureFlagStore(prefs, false), CapabilityProvider(prefs, Json { explicitNulls = false }, prefs, prefs, prefs, prefs))
        assertSame(answer, runBlocking { repo.loadFeed(FeedType.MyHealth) })
        assertEquals(listOf("/health"), paths)
        answer = feed(tile = true)
        // The exception thrown out of loadFeed is caught, and only its class is compared.
        assertEquals(IllegalArgumentException::class.java,
            runCatching { runBlocking { repo.loadFeed(FeedType.MyHealth) } }.exceptionOrNull()?.javaClass)
    }
}
