/*
 * Builds a claim view model on a claims repository whose API is a dynamic proxy answering every
 * call with the given lambda. It observes the view model's LiveData and idles the main looper, so
 * the load started for claimUrl has finished before the tests read it. A returned response leaves
 * claimResult true with the detail in claimUrlState. A thrown exception sets claimFailed true and
 * claimResult false.
 */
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
import au.com.valdevan.domain.model.BaseResponse
import au.com.valdevan.domain.model.ClaimDetailResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A loaded claim detail shows the claim; one that does not load shows the failure. */
@RunWith(RobolectricTestRunner::class)
class ClaimViewModelTest {

    private fun load(answer: () -> Any): ClaimViewModel {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("claim-test", Context.MODE_PRIVATE)
        // Every method of the proxy returns or throws whatever answer gives, whichever method the
        // repository calls.
        val api = java.lang.reflect.Proxy.newProxyInstance(ClaimsApi::class.java.classLoader, arrayOf(ClaimsApi::class.java)) { _, _, _ ->
            answer()
        } as ClaimsApi
        // The auth service proxy fails with the called method's name, so any use of it shows up in
        // the test's failure.
        val repo = ClaimsRepository(api, prefs, CapabilityProvider(prefs, Json, prefs, prefs, prefs, prefs), java.lang.reflect.Proxy.newProxyInstance(au.com.valdevan.domain.services.AuthService::class.java.classLoader,
            arrayOf(au.com.valdevan.domain.services.AuthService::class.java)) { _, method, _ -> error("unused: ${method.name}") } as au.com.valdevan.domain.services.AuthService)
        val viewModel = ClaimViewModel(repo, AndroidResources(app), SavedStateHandle(mapOf("claimUrl" to "/claims/1")),
            RetryConfigReader(ConfigDataProvider(prefs, prefs, Json)))
        // Observing forever keeps both LiveData active without a lifecycle owner, so values that
        // are only computed while observed get set.
        viewModel.claimFailed.observeForever {}
        viewModel.claimResult.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun aLoadedClaimShowsTheClaim() {
        val detail = ClaimDetailResponse(null, ClaimDetailResponse.Heading(null, null, null, null, null), null,
            listOf(ClaimDetailResponse.Sections(null, null)), null)
        val viewModel = load { BaseResponse(detail) }

        assertEquals(true, viewModel.claimResult.value)
        assertEquals(detail, viewModel.claimUrlState.value)
    }

    @Test
    fun aLoadedClaimsSummaryDoesNotShowTheResponse() {
        val detail = ClaimDetailResponse(null, ClaimDetailResponse.Heading(null, null, null, null, null), null,
            listOf(ClaimDetailResponse.Sections(null, null)), null)
        val viewModel = load { BaseResponse(detail) }
        // claimSummary gets its own observer, registered after the load, before its value is read.
        viewModel.claimSummary.observeForever {}

        assertEquals("Claim Summary: Details for claim", viewModel.claimSummary.value)
    }

    @Test
    fun aClaimThatDoesNotLoadShowsTheFailure() {
        val viewModel = load { throw IllegalStateException("down") }

        assertEquals(true, viewModel.claimFailed.value)
        assertEquals(false, viewModel.claimResult.value)
    }
}
