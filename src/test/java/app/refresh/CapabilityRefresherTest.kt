/*
 * Builds a real CapabilityRefresher over a CapabilityLoader whose API and authentication are
 * stubs, all backed by one shared-preferences file. It checks which errors put CapabilityUpdate on
 * the refresher's events channel. The Authentication subclass fills in its abstract members with
 * nulls, no-ops or throws, since the error path needs no token. With an Unconfined scope, anything
 * that handleError or fetchRemote sends is already in the channel when tryReceive polls it.
 */
package app.refresh

import android.app.Application
import android.content.Context
import app.api.CapabilityApi
import app.auth.flow.FeatureFlagStore
import app.config.AuthConfigReader
import app.config.CapabilityProvider
import app.config.ConfigDataProvider
import app.config.EndpointConfigProvider
import app.config.RefreshIntervalConfigProvider
import app.priterix.CapabilityLoader
import app.ui.BaseState
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.domain.model.JWTIdentityUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/** A failed capability fetch asks for new capabilities only when the server answered 403. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CapabilityRefresherTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE)

    /**
     * Each call wires fresh objects. ConfigDataProvider, EndpointConfigProvider and
     * RefreshIntervalConfigProvider all read the same prefs file as the capability store.
     */
    private fun refresher(): CapabilityRefresher {
        val configs = ConfigDataProvider(prefs, prefs, Json)
        val auth = object : Authentication(JWTIdentityUtil(), prefs, FeatureFlagStore(prefs, false), AuthConfigReader(configs)) {
            override fun clearData() {}
            override val currentToken: String? = null
            override val identityToken: String? = null
            override fun logoutSuccess() {}
            override fun updateAuthenticationResponse(response: Any) {}
            override suspend fun getSSOToken(scope: String): BaseState = throw UnsupportedOperationException()
            override suspend fun getRefreshTokenAsync(): BaseState = throw UnsupportedOperationException()
            override fun shouldLogout(exception: Exception) = false
        }
        val api = object : CapabilityApi {
            // Throws if reached. The assertions do not depend on whether the loader gets this far.
            override suspend fun getCapability(url: String, cacheMode: String) = throw UnsupportedOperationException()
        }
        val loader = CapabilityLoader(api, auth, CapabilityProvider(prefs, Json, prefs, prefs, prefs, prefs), EndpointConfigProvider(configs))
        return CapabilityRefresher(loader, RefreshIntervalConfigProvider(configs), prefs, CoroutineScope(Dispatchers.Unconfined), auth)
    }

    /**
     * A Retrofit HttpException with the given status and an empty body. The status code is the
     * only thing that differs between the errors used below.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun onlyA403SendsACapabilityUpdate() {
        val refresher = refresher()
        // A 500 must leave the channel empty.
        refresher.handleError(httpError(500))
        refresher.fetchRemote() // no capability endpoint configured: the fetch fails without a 403
        // tryReceive does not suspend, and getOrNull gives null on an empty channel. This checks
        // that neither the 500 nor the failed fetch sent anything.
        assertNull(refresher.events.tryReceive().getOrNull())
        refresher.handleError(httpError(403))
        // assertSame works because CapabilityUpdate is an object, a single instance.
        assertSame(CapabilityUpdate, refresher.events.tryReceive().getOrNull())
    }
}
