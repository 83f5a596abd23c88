/*
 * Starts the app process: onCreate stamps Sentry's app-start span, calls initDependencies to copy
 * singletons from the Hilt-generated component into lateinit fields, runs the registered startup
 * functions, then sets up logging, AppsFlyer, app configuration and first-run defaults in the
 * commons preferences. Those fields are filled once, guarded by initialized, so nothing may read
 * them before initDependencies runs. logoutOnError is the shared exit after a fatal error: under a
 * lock it starts LogoutActivity on a cleared task, once per process unless forced.
 */
package au.com.valdevan

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.SystemClock
import android.webkit.WebView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.benefits.header.AppConfig
import app.benefits.header.AppsFlyerInitializer
import app.benefits.header.PendingRequests
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import app.core.ResourceAdapter
import app.priterix.AppDataManager
import app.di.AppComponent
import app.di.BaseAppInterface
import app.dispatch.IterationErrors
import app.image.createGeneralNotificationChannel
import app.image.editPreferences
import app.lifecycle.AppLifecycleObserver
import app.logging.ErrorTree
import app.refresh.RefreshManager
import app.support.FileUtils
import app.ui.SortComparator
import app.ui.runStartup
import com.appsflyer.AppsFlyerLib
import com.braintreepayments.api.k
import coroutines.core.CoroutineLauncher
import coroutines.core.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.authentication.ui.logout.LogoutActivity
import io.sentry.android.core.performance.AppStartMetrics
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class BaseApplication : Application(), LifecycleObserver,
        BaseAppInterface, dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Assigned only in initDependencies; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreference: SharedPreferences
    lateinit var appRepo: AppDataManager
    lateinit var authentication: Authentication
    lateinit var backgroundServiceHelper: RefreshManager
    lateinit var applicationScope: CoroutineDispatcher
    lateinit var startupRunner: k
    lateinit var trackingToolsInitializer: AppsFlyerInitializer

    /**
     * Set by logoutOnError and never reset here, so after the first logout later unforced calls do
     * nothing for the rest of the process.
     */
    var logoutStarted = false

    val componentManager: ApplicationComponentManager = ApplicationComponentManager(ResourceAdapter(this))
    /**
     * Stops initDependencies from reading the providers again and re-creating startupRunner if it
     * is called a second time.
     */
    var initialized = false

    val started = AtomicBoolean(false)
    val lifecycleObserver: AppLifecycleObserver = AppLifecycleObserver(5, this)

    @Synchronized
    override fun logoutOnError(e: Exception?, forceLogout: Boolean) {
        // only log out once, unless the logout is forced
        if ((!logoutStarted && authentication.currentToken != null || forceLogout)) {
            Timber.e(e)

            logoutStarted = true

            // An Application context has no task, so NEW_TASK is required to start an activity;
            // CLEAR_TASK first drops every activity already in that task.
            startActivity(Intent(this, LogoutActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    fun initDependencies() {
        // Records the application start for Sentry's app start metrics
        val uptimeMillis = SystemClock.uptimeMillis()
        val appStartMetrics = AppStartMetrics.getInstance()
        val applicationOnCreate = appStartMetrics.applicationOnCreateTimeSpan
        // The stamp is set only if none exists, so when onCreate has already stamped it the
        // earlier time is kept.
        if (applicationOnCreate.startUptimeMs == 0L) {
            applicationOnCreate.setStartedAt(uptimeMillis)
            appStartMetrics.registerLifecycleCallbacks(this)
        }
        if (!initialized) {
            initialized = true
            val applicationComponent = generatedComponent() as AppComponent
            sharedPreference = applicationComponent.sharedPreferencesProvider.get() as SharedPreferences
            appRepo = applicationComponent.appDataManagerProvider.get() as AppDataManager
            authentication = applicationComponent.authenticationProvider.get() as Authentication
            backgroundServiceHelper = applicationComponent.refreshManagerProvider.get() as RefreshManager
            val dispatcher = DispatcherProvider.defaultDispatcher
            // Throws if the default dispatcher is null, so applicationScope never holds null.
            dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher)
            applicationScope = dispatcher
            val topActivityTracker: PendingRequests = applicationComponent.pendingRequestsProvider.get() as PendingRequests
            // Of the three sets, only the second holds a function: the pending-requests tracker's
            // init.
            startupRunner = k(
                setOf(),
                setOf(topActivityTracker::init),
                setOf(),
            )
            trackingToolsInitializer = applicationComponent.trackingToolsInitializerProvider.get() as AppsFlyerInitializer
        }
        // The framework's Application.onCreate is invoked here, after the fields are set, not from
        // the override below.
        super.onCreate()
        AppStartMetrics.onApplicationPostCreate(this)
    }

    override fun onCreate() {
        // Records the application start for Sentry's app start metrics
        val uptimeMillis = SystemClock.uptimeMillis()
        val appStartMetrics = AppStartMetrics.getInstance()
        val applicationOnCreate = appStartMetrics.applicationOnCreateTimeSpan
        if (applicationOnCreate.startUptimeMs == 0L) {
            applicationOnCreate.setStartedAt(uptimeMillis)
            appStartMetrics.registerLifecycleCallbacks(this)
        }
        // Must come before the reads of startupRunner, sharedPreference and
        // trackingToolsInitializer below.
        initDependencies()

        // If the sorted set from startupRunner.d has any element, startup stops with the exception
        // from IterationErrors.unexpectedElement.
        val iterator = (startupRunner.d as Set<Any?>).sortedWith(SortComparator(0)).iterator()
        if (iterator.hasNext()) {
            throw IterationErrors.unexpectedElement(iterator)
        }
        // These run synchronously with this application, in set iteration order, before any
        // coroutine below is launched.
        for (function in startupRunner.c as Set<(Application) -> Unit>) {
            function(this)
        }
        val mainScope = CoroutineLauncher.createScope(Dispatchers.Main)
        for (function in startupRunner.b as Set<Function2<Any?, Any?, Any?>>) {
            CoroutineLauncher.launch(mainScope) { runStartup(function as suspend BaseApplication.() -> Unit) }
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // Debug builds only: Timber gets an ErrorTree, and WebView content becomes remotely
        // debuggable.
        if (BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = true)) {
            Timber.plant(ErrorTree())
            sharedPreference.getBoolean("enable_memory_leak_detection", false)
            WebView.setWebContentsDebuggingEnabled(true)
        }
        AppsFlyerLib.getInstance().setOneLinkCustomDomain("links.app.example")
        FileUtils.baseDir = cacheDir
        trackingToolsInitializer.initAppsFlyer()
        //Loading app configuration -- ApiVersion
        AppConfig.loadConfig(this)
        // AppConfig.loadConfig must run first because apiVersion is read below. Defaults are
        // written only when commons holds no keys; since userForceLockKey is written on every
        // start further down, this block is skipped from the second start on, and app_version
        // keeps its first-run value.
        val sP = getSharedPreferences("commons", MODE_PRIVATE)
        if (sP.all.isEmpty()) {
            sP.edit().run {
                putString("app_version", AppConfig.apiVersion)
                //baseUrl init
                val baseUrl: String = if (BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = true)) {
                    getString(R.string.rewards_base_url_stub)
                } else if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)) {
                    getString(R.string.rewards_base_url_prod)
                } else {
                    throw AssertionError()
                }
                // Debug selects the stub URL and release the production URL; any other build type
                // throws AssertionError and startup fails.
                putString("base_url_selection", baseUrl)
                apply()
                apply()
            }
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        createGeneralNotificationChannel()
        // The step's editor body is not in the first commit.
        editPreferences("commons") { }

        // Forced to true on every start, whatever value was stored before.
        getSharedPreferences("commons", MODE_PRIVATE).edit().putBoolean("userForceLockKey", true).apply()

        AppStartMetrics.onApplicationPostCreate(this)
    }
}
