/*
 * A single function object whose behaviour is chosen by tag, with the four constructor values cast
 * to a different type in each branch. Tag 0 handles an ActionV2: it dispatches the action's
 * analytics, if any, with the page name from the current state, then routes the action. Tag 1
 * turns an ExtendCoverState into a success result screen built from an extension payment response.
 * Tag 2 adds rows to a LazyListScope, and any other tag marks a DirectDebitPaymentState's card as
 * dirty with new card data.
 */
package app.features.agrdetails

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.adapter.text.PaymentIcons
import app.benefits.header.AnalyticsTracker
import app.directdebit4.CardData
import app.directdebit4.DirectDebitPaymentState
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import app.navigation4.DeepLinkRouter
import app.payments2.Message as Message2
import app.payments2.StatusListItemType
import app.ui.cards2.ResultState
import au.com.valdevan.R
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.ExtensionPaymentSuccessResponse
import au.com.valdevan.features.common.ResultScreenData
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.mycover.studentextension.ExtendCoverState
import au.com.valdevan.features.mycover.studentextension.ShowScreenContent
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import claims.selectcategory.PaddedItemContent
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import kotlin.jvm.internal.Ref

// Shared lambda body; [tag] selects how the captured values are used.
class ExtensionResultLambda(val extendCover: Any?, val flowOrigin: Any?, val claimsFeature2: Any?, val assetInfoString: Any?, val tag: Int) :
    (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        when(tag){
            0 -> {
                // For tag 0, extendCover must be a DeepLinkRouter, flowOrigin a MainActivity,
                // claimsFeature2 an AnalyticsTracker and assetInfoString a MutableState, or the
                // casts throw ClassCastException.
                val action = p1 as ActionV2
                // Analytics are sent only when the action carries them, and the event name falls
                // back to link_click; the action is routed either way.
                action.analytics?.let {
                    (claimsFeature2 as AnalyticsTracker).dispatchEvent(
                        it.label,
                        it.parameters,
                        it.name ?: "link_click",
                        flowOrigin as MainActivity,
                        (assetInfoString as MutableState<AgrDetailsState>).value.data?.analyticsPageName,
                    )
                }
                (extendCover as DeepLinkRouter).handleActionV2(action)
                return Unit
            }
            1 -> {
                // Icon, title and footnote come from the response's heading and footer and are
                // null if any link in the chain is null; both buttons are read from the ObjectRef
                // holders when the lambda runs, not when it is built.
                return (p1 as ExtendCoverState).copy(event = ShowScreenContent(
                    ResultScreenData(
                        content = ScreenContentData(
                            type = ResultState.SUCCESS,
                            icon = (extendCover as ExtensionPaymentSuccessResponse?)?.data?.extend?.sections?.heading?.fields?.header?.icon,
                            title = extendCover?.data?.extend?.sections?.heading?.fields?.subheader?.displayValue,
                            body = flowOrigin as String?,
                            footnote = extendCover?.data?.extend?.sections?.footer?.displayValue,
                        ),
                        buttonData = AnchoredButtonData(
                            primaryButton = (claimsFeature2 as Ref.ObjectRef<Any?>).element as ResultScreenButton,
                            secondaryButton = (assetInfoString as Ref.ObjectRef<Any?>).element as ResultScreenButton,
                        )
                    )
                ))
            }
            2 -> {
                val listScope = p1 as LazyListScope
                val summaryMessage = extendCover as Message2?
                if (summaryMessage != null) {
                    // The alert row is added only when a summary message is present, and its
                    // content is empty.
                    listScope.item(
                        contentType = StatusListItemType.Alert,
                        content = { })

                }

                val onItemSelected = claimsFeature2 as (Any?) -> Unit
                // Adds one row with empty content for each element of the list in flowOrigin.
                listScope.items(
                    items = flowOrigin as List<Any?>,
                ) { }

                val padding = assetInfoString as PaddingValues
                // A trailing spacer row applies the given padding after all other rows.
                listScope.item(
                    contentType = StatusListItemType.Spacer,
                    content = { PaddedItemContent(padding) },
                )
                return Unit
            }
            else -> {
                // The nonce must be a non-null String; claimsFeature2 gives both the card type
                // and, through PaymentIcons, the icon, and a null flowOrigin formats the card
                // number with an empty string.
                return (p1 as DirectDebitPaymentState).copy(isCardDirty = true, cardData = CardData( nonce = assetInfoString as String, cardType = claimsFeature2 as String?, cardIconRes = PaymentIcons.getPaymentIcon(claimsFeature2), humanIdentifier = (extendCover as DirectDebitPaymentViewModel).androidResource.getFormattedString(R.string.direct_debit_card_number, (flowOrigin as String?) ?: "")))
            }
        }
    }
}
