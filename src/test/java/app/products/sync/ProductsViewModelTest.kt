package app.products.sync

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import app.di.AppComponent
import app.feed.ui.LocalFeedServer
import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity
import au.com.valdevan.features.products.Mode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductsViewModelTest {

    /**
     * The sign-in's products step as AuthActivity opens it (Mode.Login, switching not permitted): the products
     * destination loads the member's products from the configured endpoint, selects and stores the first party of the
     * first product, loads that selection's capabilities and hands on to the next screen.
     */
    @Test
    fun loginSelectsTheOnlyProductAndGoesOn() {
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
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        // As a sign-in ends (the spinner of the products screen would keep setup()'s idle from returning).
        controller.get().authFlowScreenNavigator.postMode(Mode.Login)
        val deadline = System.currentTimeMillis() + 10_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(1)
            shadowOf(Looper.getMainLooper()).runOneTask()
            started = shadowOf(controller.get()).nextStartedActivity
        }
        products.close()
        capabilities.close()
        controller.destroy()

        assertEquals("C1", authentication.selectedPartyId)
        assertEquals("P1", authentication.selectedProductId)
        // The first selection asks for the fast login setup (AuthStateEffect: updateAskFastLogin(true, true)).
        assertEquals(DradaRiaActivity::class.java.name, started?.component?.className)
    }
}
