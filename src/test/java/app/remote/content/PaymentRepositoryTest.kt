/*
 * Calls PaymentRepository.postPayment twice with a proxy ContentApi that records each URL and
 * body, then checks the endpoint chosen and the amount sent. Both endpoints come from the payments
 * capability JSON stored in shared preferences. Their {deviceLang} placeholder is filled from the
 * default locale.
 */
package app.remote.content

import android.content.Context
import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.model.MakePaymentApiBody

/** A one-off payment goes to the arrears endpoint only for a member in arrears, in whole cents. */
@RunWith(RobolectricTestRunner::class)
class PaymentRepositoryTest {

    @Test
    fun paymentPostsCentsToTheEndpointOfItsKind() = runBlocking {
        // Fixes the default locale so {deviceLang} becomes en_GB in both expected URLs.
        Locale.setDefault(Locale.UK)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        // The arrears endpoint sits directly under payments and the one-off endpoint under
        // oneOffPayment, each with the {deviceLang} placeholder.
        prefs.edit().putString("capability_data_key", """{"payments":{"endpoints":{"post_studentInArrearsPayments":
            "https://host/arrears/{deviceLang}"},"oneOffPayment":{"minimumPaymentAmount":1,"maximumPaymentAmount":9,
            "endpoints":{"post_oneOffPayment":"https://host/oneoff/{deviceLang}"}}}}""").commit()
        val posts = mutableListOf<Pair<String, MakePaymentApiBody>>()
        // Only postDocumentUpload may be called, and any other method fails the check. Each call
        // is recorded as (URL, body) and returns null.
        val api = java.lang.reflect.Proxy.newProxyInstance(ContentApi::class.java.classLoader, arrayOf(ContentApi::class.java)) { _, method, args ->
            check(method.name == "postDocumentUpload")
            posts += args[0] as String to args[1] as MakePaymentApiBody
            null
        } as ContentApi
        val json = Json { explicitNulls = false }
        val repo = PaymentRepository(api, prefs, FeatureFlagStore(prefs, false), CapabilityProvider(prefs, json, prefs, prefs, prefs, prefs))

        // 12.345 is expected as 1234 cents, so the fraction below a cent does not appear in the
        // body.
        repo.postPayment("n1", 12.345f, isStudentInArrears = false, effectiveDate = "2026-01-02")
        // With isStudentInArrears true, 50 goes to the arrears URL as 5000 cents.
        repo.postPayment("n2", 50f, isStudentInArrears = true, effectiveDate = "2026-01-03")

        assertEquals(listOf("https://host/oneoff/en_GB" to MakePaymentApiBody("n1", 1234, "2026-01-02"),
            "https://host/arrears/en_GB" to MakePaymentApiBody("n2", 5000, "2026-01-03")), posts)
    }
}
