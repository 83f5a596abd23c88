/*
 * Puts three sections straight into ProductInfoViewModel's state and checks how search narrows
 * displaySections and how an empty query brings them back. The proxy MemberApi fails any call with
 * "no call", so both searches work only on the state already held. Unconfined runs the view
 * model's work on the test thread, so the state can be read right after each search.
 */
package app.productinfo

import app.config.CapabilityProvider
import app.priterix.ProductInfoRepository
import au.com.valdevan.features.mycover.productinfo.ProductInfoType
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Searching product info keeps matching items of searchable sections; an empty query shows every section again. */
@RunWith(RobolectricTestRunner::class)
class ProductInfoSearchTest {

    @Test
    fun searchFiltersSearchableSectionsAndEmptyQueryRestores() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pi", 0)
        val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.api.MemberApi::class.java)) { _, _, _ -> error("no call") } as app.api.MemberApi
        val viewModel = ProductInfoViewModel(ProductInfoType.Extra, ProductInfoRepository(api, CapabilityProvider(prefs, Json, prefs, prefs, prefs, prefs)), Dispatchers.Unconfined)
        // Only the summary's disclaimer varies here, and "Optical" carries the only disclaimer,
        // which is where the query matches.
        fun item(heading: String, disclaimer: String?) = ProductInfoItem(heading, "t", heading, null, 0, ProductInfoSummary(null, null, disclaimer))
        val dental = ProductInfoSection("Extras", true, true, listOf(item("Dental", null), item("Optical", "waiting period applies")))
        val physio = ProductInfoSection("Other", true, true, listOf(item("Physio", null)))
        // Unlike the other two sections, Limits is built with its first flag false. None of its
        // items contains the query.
        val hidden = ProductInfoSection("Limits", false, true, listOf(item("Dental limits", null)))
        val sections = arrayListOf(dental, physio, hidden)
        viewModel.setState { copy(data = ProductInfoData("Extras", ProductInfoHeader("h", "s", 0), sections, null, ProductInfoFooter("f", 0))) }

        // The upper-case query matches the lower-case disclaimer "waiting period applies", so
        // matching ignores case. Dental keeps only Optical, and Other and Limits, with no match,
        // drop out.
        viewModel.search("WAITING")
        assertEquals(listOf(dental.copy(items = listOf(dental.items[1]))), viewModel.state.value.displaySections)

        // An empty query gives back all three sections in their original order, Limits included.
        viewModel.search("")
        assertEquals(sections, viewModel.state.value.displaySections)
    }
}
