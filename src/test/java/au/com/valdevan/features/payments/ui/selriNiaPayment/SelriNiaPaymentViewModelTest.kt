/*
 * Tests of SelriNiaPaymentViewModel, built by hand rather than through the app's injection.
 * viewModel() stores minimal capability JSON in a "test" preferences file and hands those same
 * preferences to every preference parameter of CapabilityProvider and PaymentRepository. Its
 * ContentApi throws on any call, and its AppDataManager is allocated without a constructor.
 * Dispatchers.Unconfined runs the view model's coroutines on the calling thread up to their first
 * suspension. Each test calls start or save, then reads vm.state.
 */
package au.com.valdevan.features.payments.ui.selriNiaPayment

import android.content.Context
import android.os.Looper
import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider
import app.directdebit4.DirectDebitLoadState
import app.input.ValidationPatterns
import app.priterix.AppDataManager
import app.remote.content.ContentApi
import app.remote.content.PaymentRepository
import app.selrinia.SaveFailed
import app.resource.AndroidResources
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The direct credit screen opened by a deep link shows its account, ready to edit, without a load; a failed save says so. */
@RunWith(RobolectricTestRunner::class)
class SelriNiaPaymentViewModelTest {

    @Test
    fun deepLinkAccountFillsTheForm() {
        val vm = viewModel()
        // No looper step follows, because a complete deep-link account fills the state straight
        // away.
        vm.start("""{"bankAccount":{"accountName":"A Smith","accountNumber":"12345678","bankName":"Bank","bsb":"062000"}}""")

        val state = vm.state.value
        assertEquals(listOf("A Smith", "062000", "12345678", "Bank"), listOf(state.accountName, state.bsb, state.accountNumber, state.bankName))
        // Not loading, ready to edit, and not dirty, since nothing has been edited yet.
        assertEquals(listOf(false, true, false), listOf(state.isLoading, state.isReady, state.isDirty))
        assertEquals(DirectDebitLoadState.Ready, state.bsbState)
        // The regex comes from ValidationPatterns over capabilities allowing 4 to 9 digits;
        // "12345678" has 8, inside that range.
        assertEquals(true, state.accountNumberRegex!!.matches(state.accountNumber))
    }

    /** A deep link account without a BSB is not shown: the saved details are loaded instead (none here), and the form is ready. */
    @Test
    fun deepLinkAccountWithoutBsbLoadsTheSavedDetails() {
        val vm = viewModel()
        // The BSB here is blank and the bank name is null, so the link's account is not used.
        vm.start("""{"bankAccount":{"accountName":"A Smith","accountNumber":"12345678","bankName":null,"bsb":""}}""")
        // Runs the saved-details load that start queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), listOf(vm.state.value.isLoading, vm.state.value.isReady))
    }

    /** A failed save (the capabilities name no direct credit endpoint) ends the save and says so. */
    @Test
    fun failedSaveRaisesSaveFailed() {
        val vm = viewModel()
        // The capabilities name no direct credit endpoint, so the save cannot succeed.
        vm.save()
        shadowOf(Looper.getMainLooper()).idle()
        // The failure clears isLoading and sets the SaveFailed event.
        assertEquals(listOf(false, SaveFailed), listOf(vm.state.value.isLoading, vm.state.value.event))
    }

    private fun viewModel(): SelriNiaPaymentViewModel {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        prefs.edit().putString("capability_data_key",
            """{"payments":{"directDebit":{"minAccountNumberLength":4,"maxAccountNumberLength":9,"paymentMethods":[],"endpoints":{}}}}""").commit()
        // Unknown keys in the JSON are skipped, and nullable fields may be left out of the JSON
        // instead of being written as null.
        val json = Json { explicitNulls = false; ignoreUnknownKeys = true }
        val caps = CapabilityProvider(prefs, json, prefs, prefs, prefs, prefs)
        // A dynamic proxy implementing ContentApi: every call throws IllegalStateException("no
        // call expected").
        val api = Proxy.newProxyInstance(ContentApi::class.java.classLoader, arrayOf(ContentApi::class.java)) { _, _, _ -> error("no call expected") } as ContentApi
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // allocateInstance creates the object without running any constructor, so every field
        // keeps its default value.
        val appData = unsafe.allocateInstance(AppDataManager::class.java) as AppDataManager
        return SelriNiaPaymentViewModel(
            PaymentRepository(api, prefs, FeatureFlagStore(prefs, false), caps), AndroidResources(app), ValidationPatterns(caps),
            appData, FeatureFlagStore(prefs, false), Dispatchers.Unconfined, json,
        )
    }
}
