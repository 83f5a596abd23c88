/*
 * Packs many unrelated one-argument functions into one class: the variant, fixed at construction,
 * picks a branch of the when in invoke, and that branch casts the argument to the type it needs.
 * The branches cover copies of DirectDebitSelectionState, AgrDetailsState and MakePaymentState,
 * LoadState tests that return a Boolean, and dialog dismissal that returns Unit. The remaining
 * branches are kotlinx.serialization setup steps that return serializers or apply module builders.
 */
package app.payment.selection

import android.content.DialogInterface
import androidx.compose.ui.text.input.TextFieldValue
import app.benefits.header.LoadState
import app.features.agrdetails.AgrDetailsState
import app.makepayment.MakePaymentState
import app.makepayment.PaymentSelectionStateEmpty
import app.makepayment.PaymentSelectionStateError
import app.makepayment.PaymentSelectionStateLoaded
import app.makepayment.PaymentSelectionStateNoOptions
import app.makepayment.PaymentSelectionStateRetry
import app.makepayment.PaymentValidity
import app.payments.history.PaymentHistoryRowType
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.GenericSectionSerializationModule
import au.com.valdevan.domain.model.GenericSection
import au.com.valdevan.domain.model.ResultComponent
import au.com.valdevan.domain.model.RecentClaimsResponse
import au.com.valdevan.domain.model.ResultComponentSerializationModule
import au.com.valdevan.domain.model.contentSerializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModuleBuilder

/**
 * Shared single-argument function; [variant] selects which state update or mapping it performs.
 */
class PaymentStateReducer(val variant: Int) : (Any?) -> Any? {

    /**
     * An argument of a type other than the one the selected branch casts to throws
     * ClassCastException. Branches that use `as` on a non-null type also throw when given null.
     */
    override fun invoke(obj: Any?): Any? {
        // Each value from 0 to 28 has its own branch; any other value, negative ones included,
        // takes the final else branch.
        return when (variant) {
            // Ends loading, clears the loaded data and raises the error flag in a single copy.
            0 -> (obj as DirectDebitSelectionState).copy(isLoading = false, data = null, hasError = true)
            // Variants 1 to 3 compare against one LoadState each; for example, an argument of
            // LoadState.LOADING yields false for 1 and 3 and true for 2.
            1 -> (obj as LoadState) == LoadState.READY
            2 -> (obj as LoadState) == LoadState.LOADING
            3 -> (obj as LoadState) == LoadState.ERROR
            // The argument is ignored here and the same row type is returned every time.
            4 -> PaymentHistoryRowType.Item
            5 -> (obj as AgrDetailsState).copy(dialog = null)
            6 -> (obj as AgrDetailsState).copy(isLoading = true)
            7 -> (obj as AgrDetailsState).copy(isLoading = false, isSuccess = true, errorMessage = null)
            // Variants 8 and 9 behave the same: they dismiss the dialog and return Unit, not a
            // state.
            8 -> {
                (obj as DialogInterface).dismiss()
                Unit
            }
            9 -> {
                (obj as DialogInterface).dismiss()
                Unit
            }
            // Variants 10 to 23 return modified copies of MakePaymentState. Variants 12 and 16 set
            // the same fields, and so do 15 and 22.
            10 -> (obj as MakePaymentState).copy(event = PaymentSelectionStateEmpty)
            11 -> (obj as MakePaymentState).copy(allowEditing = false, event = PaymentSelectionStateLoaded)
            12 -> (obj as MakePaymentState).copy(isLoading = true, allowEditing = false)
            13 -> (obj as MakePaymentState).copy(event = PaymentSelectionStateError)
            14 -> (obj as MakePaymentState).copy(event = null)
            15 -> (obj as MakePaymentState).copy(isLoading = false, allowEditing = true, event = PaymentSelectionStateNoOptions)
            16 -> (obj as MakePaymentState).copy(isLoading = true, allowEditing = false)
            17 -> (obj as MakePaymentState).copy(isLoading = false, allowEditing = true)
            // Resets the amount input: the error is cleared, the displayed text is emptied and
            // validation becomes Invalid.
            18 -> (obj as MakePaymentState).copy(amountError = null, displayValue = TextFieldValue(""), validation = PaymentValidity.Invalid)
            19 -> (obj as MakePaymentState).copy(validation = PaymentValidity.Invalid)
            20 -> (obj as MakePaymentState).copy(validation = PaymentValidity.Valid)
            21 -> (obj as MakePaymentState).copy(validation = PaymentValidity.InvalidButPayable)
            22 -> (obj as MakePaymentState).copy(isLoading = false, allowEditing = true, event = PaymentSelectionStateNoOptions)
            23 -> (obj as MakePaymentState).copy(isLoading = false, allowEditing = true, event = PaymentSelectionStateRetry)
            24 -> contentSerializer(obj as JsonBuilder)
            // Variants 25 and 28 ignore the string they receive and always return the serializer
            // for their Unknown type.
            25 -> (obj as String?).let { GenericSection.Unknown.serializer() }
            // Builds the module's configuration function and applies it straight away to the
            // builder that was passed in. The else branch does the same for
            // ResultComponentSerializationModule.
            26 -> GenericSectionSerializationModule.serializersModuleBuilder()(obj as SerializersModuleBuilder)
            // The Action is handed to ignoreAction, and whatever that returns is passed back
            // unchanged.
            27 -> RecentClaimsResponse.RecentClaim.ignoreAction(obj as Action)
            28 -> (obj as String?).let { ResultComponent.Unknown.serializer() }
            else -> ResultComponentSerializationModule.serializersModuleBuilder()(obj as SerializersModuleBuilder)
        }
    }
}
