package signin

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.authentication.ui.classiclogin.ClassicLoginFragment
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity
import au.com.valdevan.features.main.MainActivity
import app.products.sync.ProductsFragment
import server.CapabilitiesPart
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ConfigPart
import server.FundServer
import server.FundServerRule

/**
 * How a test signs in, as a member would: the program started from its launcher activity (MainActivity)
 * with the fund's server replacement running ([FundServerRule]), the sign-in screen's "Got it", the
 * browser's part against the sign-in stand-in ([SignInServer]), until the member's tokens are stored.
 */
object SignIn {

    /** Starts the sign-in stand-in for the member of the fund server's data file (once a test; [fund] stops it), readies the phone for it, and names its domain to [fund]. */
    @JvmStatic
    fun start(fund: FundServerRule): SignInServer = fund.standIn
        ?: SignInServer(SignInServer.Member.fromDataFile(FundServer.DATA_FILE)).start().also {
            Phone.prepare(it.rootCertificate)
            fund.authDomain = it.domain
            fund.standIn = it
        }

    @JvmStatic
    val authentication: Authentication
        get() = ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent)
            .authenticationProvider.get() as Authentication

    /** The signed-out program from its launcher activity, up to the sign-in screen that it opens (for its result). */
    class Start(val main: ActivityController<MainActivity>, val authIntent: Intent, val auth: ActivityController<AuthActivity>, val fund: FundServerRule)

    @JvmStatic
    fun launch(fund: FundServerRule): Start {
        start(fund)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        fund.await("the config load") { fund.server.calls(ConfigPart.PATH).isNotEmpty() }
        val start = Phone.nextStarted("the sign-in screen") { it.component?.className == AuthActivity::class.java.name }
        // The sign-in screen comes on top: the main screen pauses, and stops once it is hidden.
        main.pause()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, start).setup()
        main.stop()
        shadowOf(Looper.getMainLooper()).idle()
        return Start(main, start, auth, fund)
    }

    @JvmStatic
    fun loginScreen(auth: AuthActivity): ClassicLoginFragment {
        val host = auth.supportFragmentManager.fragments.first { it is NavHostFragment }
        return host.childFragmentManager.fragments.first { it is ClassicLoginFragment } as ClassicLoginFragment
    }

    /** "Got it" on the sign-in notice, then the browser's part ([approve]d or cancelled). */
    @JvmStatic
    @JvmOverloads
    fun gotIt(auth: AuthActivity, approve: Boolean = true) {
        loginScreen(auth).view!!.findViewById<TextView>(R.id.filledButton)!!.performClick()
        Phone.browse(approve)
    }

    /** Signs in from the launcher activity ([launch], then [complete]). */
    @JvmStatic
    fun signIn(fund: FundServerRule): Start = launch(fund).also { complete(it) }

    /**
     * Signs in from the sign-in screen: "Got it", the browser's part, until the member's tokens are stored,
     * then the sign-in screen's hold before it hands on to the auth screen's next step.
     */
    @JvmStatic
    fun complete(start: Start) {
        gotIt(start.auth.get())
        Phone.idleUntil("the member's tokens") { authentication.hasAccessToken }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /**
     * Signs in from the launcher activity as a member does on a first sign-in, and returns the signed-in
     * main screen: the products step (the member's first party, then Next), the sign-in screen's result
     * handed back to MainActivity, and the fast-login setup that it opens for its result ("Maybe later").
     */
    @JvmStatic
    fun home(fund: FundServerRule): ActivityController<MainActivity> = handBack(signIn(fund))

    /** From the signed-in sign-in screen to the main screen ([home]'s steps after [signIn]). */
    @JvmStatic
    fun handBack(start: Start): ActivityController<MainActivity> {
        val auth = start.auth.get()
        val host = auth.supportFragmentManager.fragments.first { it is NavHostFragment }
        Phone.idleUntil("the products step") { host.childFragmentManager.fragments.any { it is ProductsFragment } }
        val products = (host.childFragmentManager.fragments.first { it is ProductsFragment } as ProductsFragment).productsViewModel
        // The login's products step wipes the app's preferences (AppDataManager.resetAll), the base URL setting with
        // them; the test phone's setting points at the server again.
        start.fund.pointApp()
        Phone.idleUntil("the member's products") { products.state.value.data != null }
        val first = products.state.value.data!!.sections.first().items.first()
        products.onProductSelectionConfirmed(first.sectionId, first.id)
        Phone.idleUntil("the sign-in screen's hand-back") { auth.isFinishing }
        shadowOf(start.main.get()).receiveResult(start.authIntent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        start.auth.pause().stop().destroy()
        val setupIntent = Phone.nextStarted("the fast-login setup") { it.component?.className == DradaRiaActivity::class.java.name }
        val setup = Robolectric.buildActivity(DradaRiaActivity::class.java, setupIntent).setup()
        val later = setup.get().getString(R.string.dradaria_start_maybe_later)
        Phone.idleUntil("the setup's $later") { Phone.texts(setup.get()).any { it.text.toString() == later } }
        Phone.texts(setup.get()).first { it.text.toString() == later }.performClick()
        val home = Phone.nextStarted("the main screen") { it.component?.className == MainActivity::class.java.name }
        setup.pause().stop().destroy()
        return Robolectric.buildActivity(MainActivity::class.java, home).setup()
    }
}
