/*
 * Builds the bank account view model from the component's tracker and payment repository, and from
 * validation patterns on stored capabilities that set account numbers to 6 to 9 digits. Two
 * callback objects are bound to a DirectDebitViewModel. The test feeds in account numbers and
 * names and sets the BSB state directly through update. It checks the error flag and when save
 * becomes enabled.
 */
package app.claims.review

import app.benefits.header.AnalyticsTracker
import app.config.CapabilityProvider
import app.di.AppComponent
import app.input.ValidationPatterns
import app.remote.content.PaymentRepository
import app.selrinia.CallbackDispatcher
import au.com.valdevan.BaseApplication
import au.com.valdevan.features.payments.ui.directDebit.BankDetails
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bank account form: an account number outside the capabilities' 6-9 digits is an error, and
 * save stays off until name, number and a looked-up BSB are all valid. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitBankAccountViewModelTest {

    @Test
    fun accountNumberLengthAndSaveRule() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val component = app.generatedComponent() as AppComponent
        val prefs = app.getSharedPreferences("caps", 0)
        prefs.edit().putString("capability_data_key", """{"payments":{"directDebit":{"minAccountNumberLength":6,
            "maxAccountNumberLength":9,"paymentMethods":[],"endpoints":{}}}}""").commit()
        // The callbacks below name setBankAccountDetail and setUpdateSelriNia on this flow object,
        // each followed by that method's JVM descriptor.
        val flow = DirectDebitViewModel()
        val vm = DirectDebitBankAccountViewModel(component.analyticsTracker.get() as AnalyticsTracker,
            component.paymentRepository.get() as PaymentRepository,
            ValidationPatterns(CapabilityProvider(prefs, Json { explicitNulls = false }, prefs, prefs, prefs, prefs)),
            BankDetails(), null,
            UpdateBankAccountAction(1, 0, DirectDebitViewModel::class.java, flow, "setBankAccountDetail", "setBankAccountDetail(Lau/com/valdevan/features/payments/ui/directDebit/BankDetails;)V"),
            CallbackDispatcher(1, flow, DirectDebitViewModel::class.java, "setUpdateSelriNia", "setUpdateSelriNia(Z)V", 0, 5))

        // Five digits is under the minimum of 6 and ten is over the maximum of 9, so both set the
        // error; nine digits clears it and is kept as entered.
        vm.onAccountNumberChanged("12345")
        assertTrue(vm.state.value.editState.accountNumberError)
        vm.onAccountNumberChanged("1234567890")
        assertTrue(vm.state.value.editState.accountNumberError)
        vm.onAccountNumberChanged("123456789")
        assertFalse(vm.state.value.editState.accountNumberError)
        assertEquals("123456789", vm.state.value.editState.accountNumber)

        vm.onAccountNameChanged("J Citizen")
        // A BSB whose lookup state is not found keeps save off, even with the name and number
        // valid.
        vm.update { it.copy(editState = it.editState.copy(bsb = "062000")) }
        assertFalse(vm.state.value.editState.isSaveEnabled)
        vm.update { it.copy(editState = it.editState.copy(bsbState = BsbFoundState("Bank"))) }
        // Save is read again after the name is entered once more, now with the BSB looked up.
        vm.onAccountNameChanged("J Citizen")
        assertTrue(vm.state.value.editState.isSaveEnabled)
        // A one-letter name turns save off again while the number and BSB stay unchanged.
        vm.onAccountNameChanged("J")
        assertFalse(vm.state.value.editState.isSaveEnabled)
    }
}
