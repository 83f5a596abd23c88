package app.claims.detail

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.ClaimsApi
import app.config.CapabilityProvider
import app.config.ConfigDataProvider
import app.config.RetryConfigReader
import app.priterix.ClaimsRepository
import app.resource.AndroidResources
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A claim detail that does not load shows the failure, not the claim. */
@RunWith(RobolectricTestRunner::class)
class ClaimViewModelTest {

    @Test
    fun aClaimThatDoesNotLoadShowsTheFailure() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("claim-test", Context.MODE_PRIVATE)
        val api = java.lang.reflect.Proxy.newProxyInstance(ClaimsApi::class.java.classLoader, arrayOf(ClaimsApi::class.java)) { _, _, _ ->
            throw IllegalStateException("down")
        } as ClaimsApi
        val repo = ClaimsRepository(api, prefs, CapabilityProvider(prefs, Json, prefs, prefs, prefs, prefs))
        val viewModel = ClaimViewModel(repo, AndroidResources(app), SavedStateHandle(mapOf("claimUrl" to "/claims/1")),
            RetryConfigReader(ConfigDataProvider(prefs, prefs, Json)))
        viewModel.claimFailed.observeForever {}
        viewModel.claimResult.observeForever {}

        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, viewModel.claimFailed.value)
        assertEquals(false, viewModel.claimResult.value)
    }
}
