/*
 * One function object stands in for many small lambdas, and its kind picks which body runs. The
 * bodies test LoadState values, read fields from claim responses, filter coroutine context
 * elements, and dismiss dialogs. Others copy notification, marketing-prompt or claim-preview state
 * with new loading or event flags, or register the fallback serializer for payment options. The
 * input type each body expects depends entirely on the kind.
 */
package app.claims.detail

import Fe.Z_2
import kotlinx.coroutines.CoroutineDispatcher
import android.content.DialogInterface
import app.bridelin.BrideLinState
import app.benefits.header.LoadState
import app.claims.preview2.ClaimPreviewState
import app.notifications.settings.NotificationSettingsState
import app.notifications.settings.OpenNotificationSettings
import app.preference.PreferenceRecords
import app.sydalor.MarketingPromptState
import app.sydalor.FinishEvent
import app.sydalor.SubmitFailed
import au.com.valdevan.domain.model.ClaimDetailResponse
import au.com.valdevan.domain.model.ClaimsHomeResponse
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic
import payments.model.PaymentOption
import payments.model.UnknownPaymentOption
import kotlin.coroutines.CoroutineContext

class ClaimDetailPredicates(private val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type it needs, so a mismatched input throws ClassCastException.
     * Kinds 1, 2 and 6 use nullable casts and safe calls, so a null response just yields null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1 as LoadState == LoadState.ERROR
        1 -> (p1 as ClaimDetailResponse?)?.heading?.barTitle?.displayValue
        2 -> (p1 as ClaimDetailResponse?)?.heading
        // The safe cast returns null when the element is not a dispatcher, so this works as a
        // filter over context elements.
        3 -> p1 as CoroutineContext.Element as? CoroutineDispatcher
        4 -> p1 as CoroutineContext.Element as? Z_2
        5 -> p1 as LoadState != LoadState.LOADING
        6 -> (p1 as ClaimsHomeResponse?)?.sections?.bottomFloat?.layout?.detailLinks?.firstOrNull()
        7 -> {
            val state = p1 as LoadState
            // ERROR_403 counts as an error here, unlike kind 0, which matches ERROR alone.
            state == LoadState.ERROR || state == LoadState.ERROR_403
        }
        8 -> p1 as LoadState == LoadState.LOADING
        9 -> p1 as LoadState == LoadState.READY
        10 -> Unit
        // Three kinds share this body; dismiss() returns Unit, so Unit is the result.
        11,17,27-> (p1 as DialogInterface).dismiss()
        12 -> (p1 as NotificationSettingsState).copy(event = OpenNotificationSettings.instance)
        13 -> (p1 as NotificationSettingsState).copy(event = null)
        // The positional false sets the first constructor parameter of the copied state.
        14 -> (p1 as NotificationSettingsState).copy(false, isLoading = false, showError = true)
        15 -> (p1 as NotificationSettingsState).copy(isLoading = true)
        16 -> (p1 as NotificationSettingsState).copy(isLoading = false)
        18 -> (p1 as MarketingPromptState).copy(event = null)
        19 -> (p1 as MarketingPromptState).copy(isLoading = false, event = SubmitFailed)
        20 -> (p1 as MarketingPromptState).copy(isLoading = true)
        21 -> (p1 as MarketingPromptState).copy(isLoading = false, event = FinishEvent)
        // The input is ignored, so this always builds a record from null.
        22 -> PreferenceRecords(null)
        23 -> {
            val builder = p1 as SerializersModuleBuilder
            // unknown payment option types fall back to the default deserializer
            builder.polymorphic(PaymentOption::class) {
                defaultDeserializer { UnknownPaymentOption.INSTANCE.serializer() }
            }
            Unit
        }
        24 -> UnknownPaymentOption.INSTANCE.serializer()
        25 -> BrideLinState(false, true, false, null)
        // Only the previous data survives; the three flags are reset to true, false and false.
        26 -> BrideLinState(true, false, false, (p1 as BrideLinState).data)
        28 -> (p1 as ClaimPreviewState).copy(isLoading = true)
        else -> (p1 as ClaimPreviewState).copy(isLoading = false)
    }
}
