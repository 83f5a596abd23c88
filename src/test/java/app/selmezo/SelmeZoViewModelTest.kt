/*
 * Runs SelmeZoViewModel.submit against an OrderCardRepository whose service is a dynamic proxy
 * returning a fixed order answer, with the order endpoint read from capability JSON in shared
 * preferences. Each call to submit writes that JSON, or removes it, then submits, drains the main
 * looper, and reads the view model's final event and submitting flag. The tests then compare the
 * event with a success screen or GenericSubmitError.
 */
package app.selmezo

import android.content.Context
import android.os.Looper
import app.card.model.OrderCardData
import app.config.CapabilityProvider
import app.ordercard.OrderCardRepository
import app.ordercard.OrderCardService
import au.com.valdevan.domain.model.BaseResponse
import au.com.valdevan.features.card.data.model.SelmeZoData
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ordering a card: the posted order's answer becomes the success screen; a failed order shows the error. */
@RunWith(RobolectricTestRunner::class)
class SelmeZoViewModelTest {

    /**
     * Holds the submitting flag left by the last submit call; it starts true, so the assertFalse
     * can only pass after submit records a finished state.
     */
    private var submitting = true

    private fun submit(capabilities: String?): SelmeZoEvent? {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("selmezo", Context.MODE_PRIVATE)
        // commit writes synchronously so the provider sees the value at once, and putting a null
        // string removes the key.
        prefs.edit().putString("capability_data_key", capabilities).commit()
        // The proxy answers only postOrderCard with the path /card/order; for any other method or
        // path, check throws IllegalStateException.
        val service = java.lang.reflect.Proxy.newProxyInstance(OrderCardService::class.java.classLoader,
            arrayOf(OrderCardService::class.java)) { _, method, args ->
            check(method.name == "postOrderCard" && args[0] == "/card/order")
            BaseResponse(OrderCardData("ic_card", "Card ordered", "It arrives in a week"))
        } as OrderCardService
        // The one preferences file is passed in all five of the provider's preferences positions;
        // explicitNulls = false lets absent nullable fields decode as null.
        val repo = OrderCardRepository(service, CapabilityProvider(prefs, Json { explicitNulls = false }, prefs, prefs, prefs, prefs))
        val vm = SelmeZoViewModel(repo, "c1", SelmeZoData("ic", "Heading", null, null, null))
        vm.submit()
        // Runs everything queued on the main looper, so work posted by submit has finished before
        // the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        submitting = vm.state.value.isSubmitting
        return vm.state.value.event
    }

    @Test
    fun orderAnswerBecomesSuccessScreenElseError() {
        // The stored capabilities hold the order endpoint the proxy expects, so the order
        // succeeds; OrderCardData's values arrive as icon "ic_card", title "Card ordered" and body
        // "It arrives in a week".
        val data = (submit("""{"orderCard":{"endpoints":{"post_orderCardV2":"/card/order"}}}""") as SubmitSuccess).screenData
        assertEquals(listOf("Card ordered", "It arrives in a week", "ic_card"), listOf(data.title, data.body, data.icon))
        // With the capability key removed, the same submit ends in GenericSubmitError.
        assertEquals(GenericSubmitError, submit(null))
    }

    /** After a failed order the screen leaves the submitting state, so the button and back work again. */
    @Test
    fun aFailedOrderEndsSubmitting() {
        assertEquals(GenericSubmitError, submit(null))
        assertFalse(submitting)
    }
}
