/*
 * Two checks of the AGR details screen. One runs the view model's load against a service proxy
 * that throws on every call; the other applies ContentDetailMapper directly to a page. The load
 * test idles the main looper so the failure has reached the state before it is read.
 */
package app.features.agrdetails

import android.content.Context
import app.agr.AgrRepository
import app.agr.AgrService
import app.config.CapabilityProvider
import app.directdebit2.ContentDetailMapper
import au.com.valdevan.common.composable.GenericDetailData
import au.com.valdevan.domain.model.GenericSection
import au.com.valdevan.domain.model.SectionContentData
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.lang.reflect.Proxy

/** AGR details: a failed load ends loading and shows the error; a loaded page keeps only sections with content. */
@RunWith(RobolectricTestRunner::class)
class AgrDetailsViewModelTest {

    @Test
    fun failedLoadShowsError() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("agr", Context.MODE_PRIVATE)
        // Any call on this proxy throws, so the load can only fail.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AgrService::class.java)) { _, _, _ -> error("no call") } as AgrService
        val viewModel = AgrDetailsViewModel(AgrRepository(service, CapabilityProvider(prefs, Json, prefs, prefs, prefs, prefs)))

        viewModel.loadDetails()
        shadowOf(Looper.getMainLooper()).idle()

        // The whole state is compared, so the data is also null and no event is set.
        assertEquals(AgrDetailsState(isLoading = false, data = null, showError = true, event = null), viewModel.state.value)
    }

    @Test
    fun loadedPageDropsEmptySections() {
        // The page's one section is a list with no items, and that is the section that gets
        // dropped.
        val page = SectionContentData("Rebate", null, null, listOf(GenericSection.ListSection("1", "Empty", emptyList())))

        // The mapper is called with null as the previous state and yields the whole state: loaded,
        // no error, and an empty detail list titled Rebate.
        assertEquals(
            AgrDetailsState(false, Data(GenericDetailData("Rebate", arrayListOf<Any>()), ""), false, TrackAnalytics("")),
            ContentDetailMapper(page, 1).invoke(null),
        )
    }
}
