package app.products.sync

import android.content.SharedPreferences
import android.os.Looper
import app.config.ProductSwitchReader
import app.di.AppComponent
import app.feed.ui.LocalFeedServer
import app.priterix.AppDataManager
import app.priterix.MemberRepository
import app.refresh.RefreshManager
import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.products.Mode
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductsViewModelTest {

    /**
     * The sign-in's products step (Mode.Login, switching not permitted): the member's products are loaded from the
     * configured endpoint, the first party of the first product is selected and stored, the capabilities of that
     * selection are loaded, and the screen's event is the app launch after the first selection.
     */
    @Test
    fun loginSelectsTheOnlyProductAndLaunchesTheApp() {
        val products = LocalFeedServer("/p", """{"data":{"products":[{"id":"P1","name":"Hospital","requestHeaders":null,
            "parties":[{"id":"C1","name":"A B","relationship":null,"requestHeaders":null}]}]}}""")
        val capabilities = LocalFeedServer("/c/C1/P1", """{"data":{"config":{"claims":null,"cover":null,"rewards":null,
            "studentExtension":null,"payments":null,"healthScreen":null,"homeScreen":null,"priteRix":null,"agr":null,
            "appHops":null,"notifications":null,"legacyAccountAppHops":null,"authenticatedCalls":null,"ralteFen":null,
            "benefits":null,"resources":null,"openingHours":null,"legacyContent":null,"policy":null,"memberDetails":null,
            "gst":null,"orderCard":null,"commsInbox":null,"requestHeaders":null,"preferences":null,"pririmex":null,"analytics":null}}}""")
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        (component.sharedPreferences.get() as SharedPreferences).edit().putString("new-config-data-key", """{"auth":{"domain":"d","clientID":"c",
            "redirectUri":"r","audience":"a","responseType":"code","scope":"s","logoutRedirectUri":"l","maximumAllowedPinRetryAttempts":3,
            "endpoints":{"logout":"/out"},"biometricSessionExpirationTime":5},"featureToggles":{},
            "products":{"switchingPermitted":false,"endpoints":{"get_memberProducts":"${products.baseUrl}p"}},
            "capabilities":{"endpoints":{"get_capabilities":"${capabilities.baseUrl}c/{partyId}/{productId}"}},
            "analytics":{"tealium":{"environmentName":"e","profileName":"p","account":"a","datasource":"d"}},
            "notifications":{},"retry":{"maxRetry":1,"minTimeToError":2,"messaging":[]},"refreshIntervals":{"config":60}}""").commit()
        val authentication = component.authenticationProvider.get() as Authentication
        val refreshManager = component.refreshManagerProvider.get() as RefreshManager
        val capabilityRefresher = refreshManager.capabilityRefreshableService
        val viewModel = ProductsViewModel(Mode.Login, Dispatchers.Main, component.appDataManagerProvider.get() as AppDataManager,
            authentication, component.memberRepositoryProvider.get() as MemberRepository, capabilityRefresher.capabilityRepo,
            capabilityRefresher, refreshManager, component.productSwitchReaderProvider.get() as ProductSwitchReader)

        viewModel.loadProductsIfNeeded(true)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.event == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        products.close()
        capabilities.close()

        assertEquals(viewModel.state.value.toString(), "C1", authentication.selectedPartyId)
        assertEquals("P1", authentication.selectedProductId)
        assertTrue(viewModel.state.value.event.toString(), viewModel.state.value.event is LaunchAppAfterInitProductSelection)
    }
}
