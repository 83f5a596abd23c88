package app.products.sync

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.ProductsDirections
import app.di.AppComponent
import app.feed.ui.LocalFeedServer
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity
import au.com.valdevan.features.authentication.ui.logout.LogoutActivity
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.products.Mode
import au.com.valdevan.features.splash.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        val capabilities = capabilitiesServer("/c/C1/P1")
        val authentication = configure(products, capabilities, switchingPermitted = false)
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        // As a sign-in ends (the spinner of the products screen would keep setup()'s idle from returning).
        controller.get().authFlowScreenNavigator.postMode(Mode.Login)
        val started = stepUntil { shadowOf(controller.get()).nextStartedActivity }
        products.close()
        capabilities.close()
        controller.destroy()

        assertEquals("C1", authentication.selectedPartyId)
        assertEquals("P1", authentication.selectedProductId)
        // The first selection asks for the fast login setup (AuthStateEffect: updateAskFastLogin(true, true)).
        assertEquals(DradaRiaActivity::class.java.name, started?.component?.className)
    }

    /**
     * The product switch as the account menu's switcher row opens it in the main activity (ProductsDirections in
     * Mode.Switch on its navigation), switching permitted: the screen lists the two parties, the member picks the
     * second and Next stores it, loads its capabilities and relaunches the app through the splash screen. Switching
     * offers no Log out (only the sign-in's products step does).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun switchStoresThePickedPartyAndRelaunches() {
        val products = LocalFeedServer("/p", """{"data":{"products":[{"id":"P1","name":"Hospital","requestHeaders":null,
            "parties":[{"id":"C1","name":"A B","relationship":null,"requestHeaders":null},
            {"id":"C2","name":"C D","relationship":null,"requestHeaders":null}]}]}}""")
        val capabilities = capabilitiesServer("/c/C2/P1")
        val authentication = configure(products, capabilities, switchingPermitted = true)
        authentication.updateSelectedProductAndParty("C1", "P1")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // With no signed-in session the main activity opens the sign-in; that start is not the switch's.
        shadowOf(activity).nextStartedActivity
        activity.accountNavigationHandler.service.navigate(ProductsDirections(Mode.Switch))
        var step = 0
        var offeredLogOut = false
        val started = stepUntil {
            val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
                .childFragmentManager.fragments.filterIsInstance<ProductsFragment>().firstOrNull()
            ((screen?.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest)?.let { root ->
                root.measureAndLayoutForTest()
                offeredLogOut = offeredLogOut || shows(root.semanticsOwner.rootSemanticsNode, "Log out")
                // The second party, then Next, each once.
                if (step < 2 && click(root.semanticsOwner.rootSemanticsNode, listOf("C D", "Next")[step])) step++
            }
            shadowOf(activity).nextStartedActivity
        }
        products.close()
        capabilities.close()
        controller.destroy()

        assertEquals("C2", authentication.selectedPartyId)
        assertEquals("P1", authentication.selectedProductId)
        // AuthStateEffect's LaunchAppAfterProductSwitching: the splash screen, resuming the main screen.
        assertEquals(SplashScreen::class.java.name, started?.component?.className)
        assertEquals(true, started?.getBooleanExtra("resume_main_screen_from_product_switch", false))
        assertEquals(false, offeredLogOut)
    }

    /**
     * The sign-in's products step whose products load fails (Mode.Login, switching not permitted): its error dialog's
     * Log out (the second button) logs the member out, as the screen's own logout action labelled the same.
     */
    @Test
    fun productsErrorLogOutLogsOut() {
        val started = onFailedProductsLoad {
            stepUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also {
                (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { d -> d.isShowing }?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick() } }
        }

        // AuthStateEffect's LogoutEvent: BaseApplication.logoutOnError(null, true).
        assertEquals(LogoutActivity::class.java.name, started?.component?.className)
    }

    /**
     * The same failed products load: its dialog's Try again that fails again shows the error dialog again (the effect
     * clears each event it handled, so the same error is a new event).
     */
    @Test
    fun productsErrorRetryThatFailsShowsTheErrorAgain() {
        val second = onFailedProductsLoad {
            val first = stepUntil { ShadowDialog.getLatestDialog() as AlertDialog? }!!
            first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            stepUntil { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it !== first } }
        }

        assertEquals(true, second?.isShowing)
    }

    /** The sign-in's products step (Mode.Login, switching not permitted) with its products load failing, running [body]. */
    private fun <T> onFailedProductsLoad(body: () -> T?): T? {
        val products = LocalFeedServer("/p", "{}", "500 Internal Server Error")
        val capabilities = capabilitiesServer("/c/C1/P1")
        configure(products, capabilities, switchingPermitted = false)
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        controller.get().authFlowScreenNavigator.postMode(Mode.Login)
        try {
            return body()
        } finally {
            products.close()
            capabilities.close()
            controller.destroy()
        }
    }

    /** Steps the main looper (bounded, 10 s) until [found] gives a value. */
    private fun <T> stepUntil(found: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        var value: T? = null
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(1)
            shadowOf(Looper.getMainLooper()).runOneTask()
            value = found()
        }
        return value
    }

    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any { shows(it, text) }

    private fun click(node: SemanticsNode, text: String): Boolean {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null) {
            node.config[SemanticsActions.OnClick].action?.invoke()
            return true
        }
        return node.children.any { click(it, text) }
    }

    private fun capabilitiesServer(path: String) = LocalFeedServer(path, """{"data":{"config":{"claims":null,"cover":null,"rewards":null,
            "studentExtension":null,"payments":null,"healthScreen":null,"homeScreen":null,"priteRix":null,"agr":null,
            "appHops":null,"notifications":null,"legacyAccountAppHops":null,"authenticatedCalls":null,"ralteFen":null,
            "benefits":null,"resources":null,"openingHours":null,"legacyContent":null,"policy":null,"memberDetails":null,
            "gst":null,"orderCard":null,"commsInbox":null,"requestHeaders":null,"preferences":null,"pririmex":null,"analytics":null}}}""")

    /** The app's config with the two endpoints served, as the config refresh stores it; returns the session's authentication. */
    private fun configure(products: LocalFeedServer, capabilities: LocalFeedServer, switchingPermitted: Boolean): Authentication {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        (component.sharedPreferences.get() as SharedPreferences).edit().putString("new-config-data-key", """{"auth":{"domain":"d","clientID":"c",
            "redirectUri":"r","audience":"a","responseType":"code","scope":"s","logoutRedirectUri":"l","maximumAllowedPinRetryAttempts":3,
            "endpoints":{"logout":"/out"},"biometricSessionExpirationTime":5},"featureToggles":{},
            "products":{"switchingPermitted":$switchingPermitted,"endpoints":{"get_memberProducts":"${products.baseUrl}p"}},
            "capabilities":{"endpoints":{"get_capabilities":"${capabilities.baseUrl}c/{partyId}/{productId}"}},
            "analytics":{"tealium":{"environmentName":"e","profileName":"p","account":"a","datasource":"d"}},
            "notifications":{},"retry":{"maxRetry":1,"minTimeToError":2,"messaging":[]},"refreshIntervals":{"config":60}}""").commit()
        return component.authenticationProvider.get() as Authentication
    }
}
