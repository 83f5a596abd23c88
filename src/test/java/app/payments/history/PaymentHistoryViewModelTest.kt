/*
 * Feeds PaymentHistoryViewModel a PaymentRepository backed by a proxied ContentApi that returns a
 * fixed answer, then compares the whole resulting state. Capability JSON in shared preferences
 * supplies a legacyContent endpoint template.
 */
package app.payments.history

import android.content.Context
import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider
import app.remote.content.ContentApi
import app.remote.content.PaymentRepository
import au.com.valdevan.domain.model.Field
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.model.PaymentHistory
import payments.model.PaymentHistoryData
import payments.model.PaymentHistoryResponse
import payments.model.Section

/** A history whose server answer holds a "No payments" section shows the no-payments notice, not the list. */
@RunWith(RobolectricTestRunner::class)
class PaymentHistoryViewModelTest {

    @Test
    fun noPaymentsSectionShowsTheEmptyNotice() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        prefs.edit().putString("capability_data_key",
            """{"legacyContent":{"endpoints":{"get_contentElement":"https://host/content/{slug}"}}}""").commit()
        val answer = PaymentHistoryResponse(PaymentHistoryData(PaymentHistory(listOf(
            Section(Field(rawValue = "Paid"), emptyList()), Section(Field(rawValue = "No payments"), emptyList())))))
        // The proxy answers only getPageInfo; check throws IllegalStateException for any other
        // method, so an unexpected call fails the test.
        val api = java.lang.reflect.Proxy.newProxyInstance(ContentApi::class.java.classLoader, arrayOf(ContentApi::class.java)) { _, method, _ ->
            check(method.name == "getPageInfo")
            answer
        } as ContentApi
        // ignoreUnknownKeys tolerates keys the models lack, and explicitNulls = false lets absent
        // nullable keys decode as null.
        val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
        val repo = PaymentRepository(api, prefs, FeatureFlagStore(prefs, false), CapabilityProvider(prefs, json, prefs, prefs, prefs, prefs))
        // Dispatchers.Unconfined starts the load in the calling thread, so the state is read right
        // after loadPayments without idling a looper.
        val viewModel = PaymentHistoryViewModel(repo, Dispatchers.Unconfined)

        viewModel.loadPayments(false)

        // A Paid section is present too, yet the No payments section makes the state an error with
        // no data.
        assertEquals(PaymentHistoryState(isLoading = false, isRefreshing = false, data = null, error = NoPayments), viewModel.state.value)
    }
}
