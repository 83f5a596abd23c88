/*
 * Packs many small one-argument lambdas into one class. The constructor's kind picks a branch, and
 * invoke casts its argument to the type that branch expects. Most branches take an immutable state
 * (ExtendCoverState, AgrUpdateState or PaymentStatusState) and return a copy with a few fields
 * changed, leaving the input untouched. Others dismiss a dialog, stage a preference write or
 * return a constant. Passing an argument of the wrong type for the kind throws ClassCastException.
 */
package au.com.valdevan.domain.model

import android.content.DialogInterface
import android.content.SharedPreferences

import agr.update.result.AgrUpdateState
import agrupdate.ButtonData
import agrupdate.ClickLambda
import agrupdate.MessageEvent

import app.debug.DebugSettingsFragment

import app.payments2.PaymentStatusState
import app.payments2.PaymentStatusState.Companion.withLoading
import app.payments2.StatusListItemType

import au.com.valdevan.features.mycover.studentextension.DefaultOption
import au.com.valdevan.features.mycover.studentextension.ExtendCoverState
import au.com.valdevan.features.mycover.studentextension.ExtendCoverStep
import au.com.valdevan.features.mycover.studentextension.NoneOption
import au.com.valdevan.features.mycover.studentextension.ShowError

/**
 * The kind is fixed at construction and is never range-checked, so any value outside 0..28 falls
 * through to the else branch.
 */
class UiActionFunction(val kind: Int) : Function1<Any, Any> {
    override
    fun invoke(
        p1: Any
    ): Any {
        when (kind) {
            // A null product or productName yields the string "null", because toString is called
            // on the nullable value.
            0 -> return (p1 as ProductHeld).product?.productName.toString()
            1 -> {
                ((p1 as DialogInterface)::dismiss)()
                return Unit
            }
            // Kinds 2 and 3 ignore p1 entirely, so they accept an argument of any type.
            2 -> return Unit
            3 -> return Unit
            4 -> return (p1 as ExtendCoverState).copy(event = DefaultOption)
            5 -> return (p1 as ExtendCoverState).copy(isLoading = false)
            6 -> return (p1 as ExtendCoverState).copy(isFetchingPolicy = true)
            7 -> return (p1 as ExtendCoverState).copy(shouldShowScreen = true)
            8 -> return (p1 as ExtendCoverState).copy(isReady = true)
            9 -> return (p1 as ExtendCoverState).copy(
                isLoading = false, event = ShowError(
                    ExtendCoverStep.BRAINTREE
                )
            )
            // Clears any previous data in the same copy that marks the quote fetch as in progress.
            10 -> return (p1 as ExtendCoverState).copy(data = null, isFetchingQuote = true)
            11 -> return (p1 as ExtendCoverState).copy(event = NoneOption)
            12 -> return (p1 as ExtendCoverState).copy(isLoading = true)
            13 -> return (p1 as ExtendCoverState).copy(event = null)
            14 -> return (p1 as ExtendCoverState).copy(isFetchingPolicy = false, event = DefaultOption)
            15 -> return (p1 as ExtendCoverState).copy(
                isLoading = false, event = ShowError(
                    ExtendCoverStep.SUBMIT_QUOTE
                )
            )
            16 -> {
                ((p1 as DialogInterface)::dismiss)()
                return Unit
            }
            17 -> return (p1 as AgrUpdateState).copy(isLoading = true)
            18 -> return (p1 as AgrUpdateState).copy(event = null)
            19 -> return (p1 as AgrUpdateState).copy(isFetchingPremium = true, premiumInfo = null)
            20 -> return (p1 as AgrUpdateState).copy(
                isLoading = true,
                event = MessageEvent
            )
            21 -> return (p1 as AgrUpdateState).copy(isFetchingPremium = false)
            22 -> return (p1 as AgrUpdateState).copy(
                isReady = true,
                isLoading = false,
                tierData = null,
                showError = true
            )
            23 -> return (p1 as AgrUpdateState).copy(
                isReady = true,
                isLoading = false,
                showError = true
            )
            24 -> return (p1 as AgrUpdateState).copy(
                isFetchingPremium = false,
                event = ClickLambda
            )
            25 -> return (p1 as AgrUpdateState).copy(
                isLoading = false,
                event = ButtonData
            )
            // putBoolean only stages the change on the editor, and nothing is saved until the
            // caller runs apply or commit.
            26 -> {
                DebugSettingsFragment.Companion.editContactDetailsKey
                ((p1 as SharedPreferences.Editor)::putBoolean)("didAskForFastLogin", false)
                return Unit
            }
            // Returns the Item constant whatever p1 is, and never casts it.
            27 -> return StatusListItemType.Item
            // Kind 28 and every unmatched kind both return the loading variant from withLoading.
            28 -> return (p1 as PaymentStatusState).withLoading()
            else -> return (p1 as PaymentStatusState).withLoading()
        }
    }

}
