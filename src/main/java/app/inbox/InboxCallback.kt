/*
 * A single Function1 that does one of several jobs, chosen by the kind fixed at construction. For
 * each kind, target and the call argument p1 are cast to the types that kind expects, so a
 * mismatched pair throws ClassCastException on the first call. Most kinds act only for their side
 * effect and return Unit: posting ERROR load states, tinting an image, finishing the hosting
 * activity, configuring a Json builder, filling address fields or storing a measured height. Kinds
 * 5, 6 and 8 instead return a new value built from p1 and target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.inbox

import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModuleBuilder
import android.app.Activity
import android.widget.ImageView
import androidx.lifecycle.map
import accountswitcher.AddressChangeViewModel
import app.selmezo.SelmeZoState
import app.selmezo.SubmitSuccess
import app.benefits.header.LoadState
import app.onboarding.Data
import app.onboarding.PriteRixViewModel2
import app.onboarding.OnboardingState
import app.ordercard.OrderCardResult
import app.ui2.setTintColorResource
import au.com.valdevan.common.composable.ResultStateData
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.domain.model.toAddressString
import au.com.valdevan.features.card.ui.NewOrderCardResultFragment
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardViewModel
import androidx.compose.runtime.MutableIntState

class InboxCallback(
    private val kind: Int,
    private val target: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 ignore p1 and use postValue, so they may be called off the main
            // thread; observers get ERROR later, on the main thread.
            0 -> (target as InboxMessageViewModel).loadState.postValue(LoadState.ERROR)
            1 -> (target as InboxViewModel).stateLive.postValue(LoadState.ERROR)
            // p1 must be a color resource id, not a resolved color value.
            2 -> (target as ImageView).setTintColorResource(p1 as Int)
            // The result is set before finish so the caller receives RESULT_OK; requireActivity
            // throws if the fragment is no longer attached.
            3 -> (target as NewOrderCardResultFragment).apply {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            // The flags on p1 are set first. Then every configuration block in target runs on one
            // fresh builder, and only after that is the module built from the builder's results.
            4 -> (p1 as JsonBuilder).apply {
                // ignoreUnknownKeys accepts extra JSON fields. explicitNulls false leaves null
                // properties out when encoding and reads missing nullable ones as null.
                // coerceInputValues replaces invalid input, such as null for a non-null field,
                // with the default. isLenient accepts loosely formatted JSON.
                ignoreUnknownKeys = true
                explicitNulls = false
                coerceInputValues = true
                isLenient = true
                val moduleBuilder = SerializersModuleBuilder()
                (target as Set<SerializersModuleBuilder.() -> Unit>).forEach {
                    it.invoke(moduleBuilder)
                }
                serializersModule = moduleBuilder.build()
            }

            5 -> {
                val res = target as OrderCardResult
                // Only the event changes; every other field of the state is kept. The third
                // ResultStateData value and the anchored button are empty, and the color is always
                // the success icon color.
                return (p1 as SelmeZoState).copy(
                    event = SubmitSuccess(
                        ResultStateData(
                            res.heading,
                            res.description,
                            null,
                            res.icon,
                            R.color.alert_color_icon_success,
                            anchoredButtonData = null
                        )
                    )
                )
            }
            6 -> {
                //digital card data
                val priteRix = p1 as OnboardingState
                val viewModel = target as PriteRixViewModel2
                // Keeps the existing priteRix value and reads the NFC flag from the helper at call
                // time; a null data stays null.
                return priteRix.copy(
                    data = priteRix.data?.let {
                        Data(
                            it.priteRix,
                            viewModel.nfcHelper.isNfcEnabled()
                        )
                    }
                )
            }

            7 -> {
                // A null contact record returns Unit at once and leaves every field untouched.
                val userContactData = p1 as UserContactData? ?: return Unit
                (target as AddressChangeViewModel).apply {
                    // The screen is marked ready and unchanged before the contact values are
                    // copied. Each address is stored twice, as a display string (empty when
                    // absent) and as the object itself.
                    saveStateField.set(LoadState.READY)
                    addressChangedState.postValue(false)
                    addressDataField.set(userContactData.preferredName)
                    residentialDataField.set(userContactData.homePhone)
                    stateLoadedField.set(userContactData.workPhone)
                    mailingDataField.set(userContactData.mobilePhone)
                    loadingField.set(userContactData.preferredContactMethod)
                    mailingStateField.set(userContactData.email)
                    submitField.set(userContactData.residentialAddress?.toAddressString() ?: "")
                    completedField.set(userContactData.mailingAddress?.toAddressString() ?: "")
                    savingField.set(userContactData.mailingAddress)
                    errorField.set(userContactData.residentialAddress)
                    // True when the two addresses are equal under ==, which includes both being
                    // null.
                    addressChangedFlag.set(
                        userContactData.mailingAddress == userContactData.residentialAddress
                    )
                }
            }
            8 -> {
                val reason = p1 as OrderNewCardViewModel.ReplacementReason
                // Returns a new LiveData that emits getReplacementReasonLiveData for the captured
                // reason each time statusText changes; the status value itself is never read.
                return (target as OrderNewCardViewModel).run {
                    statusText.map {
                        getReplacementReasonLiveData(
                            reason
                        )
                    }
                }
            }

            else -> (target as MutableIntState).intValue = (p1 as LayoutCoordinates).size.height
        }
        // Every kind without its own return ends here with Unit, including any kind above 8, which
        // stores the laid-out node's height in the int state.
        return Unit
    }
}
