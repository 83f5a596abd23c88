/*
 * Runs ProductInfoLoader against a ProductInfoViewModel whose repository calls a proxy MemberApi,
 * so the test can see which URL was requested and what state comes out. The capability JSON stored
 * in shared preferences supplies the extras endpoint, which the repository reaches through
 * CapabilityProvider. The proxy records the URL and returns a fixed InclusionsExclusions DTO.
 * Dispatchers.Unconfined lets the assertions read the state as soon as load() returns.
 */
package app.productinfo

import app.config.CapabilityProvider
import app.priterix.ProductInfoRepository
import au.com.valdevan.domain.model.InclusionsExclusions
import au.com.valdevan.domain.model.InclusionsExclusions.Data
import au.com.valdevan.features.mycover.productinfo.ProductInfoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Loading product info puts each item into every section whose types list it, from the type's endpoint. */
@RunWith(RobolectricTestRunner::class)
class ProductInfoLoaderTest {

    @Test
    fun loadSortsItemsIntoSectionsByType() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pil", 0)
        // Seeds the capability store with get_extrasProductInfo as its only endpoint, and the urls
        // assertion expects that endpoint for ProductInfoType.Extra.
        prefs.edit().putString("capability_data_key", """{"policy":{"endpoints":{"get_extrasProductInfo":"https://host/extras"}}}""").commit()
        // Items differ only in id and type, and the type string decides which sections an item
        // lands in.
        fun item(id: Int, type: String) = Data.Item(id, "T$id", null, type, null, Data.Item.Summary(null, null, null))
        // Dental lists type d only and All lists d and o. So item 1 (type d) goes into both
        // sections and item 2 (type o) only into All, which gives the expected [[1], [1, 2]].
        val dto = InclusionsExclusions(Data(Data.Properties(Data.Properties.Title("Sub", 0, "Extras", "none"), "f", "screen", true,
            listOf(Data.Properties.Section("Dental", listOf("d"), true, true), Data.Properties.Section("All", listOf("d", "o"), true, false)), null),
            listOf(item(1, "d"), item(2, "o"))))
        val urls = mutableListOf<Any?>()
        // Every MemberApi call, whatever its method, records args[0] and returns dto. The first
        // argument is compared with the endpoint, so it is treated as the URL.
        val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.api.MemberApi::class.java)) { _, _, args -> urls += args[0]; dto } as app.api.MemberApi
        val viewModel = ProductInfoViewModel(ProductInfoType.Extra, ProductInfoRepository(api, CapabilityProvider(prefs, Json { explicitNulls = false }, prefs, prefs, prefs, prefs)), Dispatchers.Unconfined)

        ProductInfoLoader(viewModel).load()

        val state = viewModel.state.value
        assertEquals(listOf<Any?>("https://host/extras"), urls)
        // The DTO's Int ids come back as strings, so 1 is expected as "1".
        assertEquals(listOf(listOf("1"), listOf("1", "2")), state.data!!.sections.map { s -> s.items.map { it.id } })
        assertEquals(listOf(false, false), listOf(state.isLoading, state.hasError))
        assertEquals("Sub", state.data!!.header.subtitle)
    }
}
