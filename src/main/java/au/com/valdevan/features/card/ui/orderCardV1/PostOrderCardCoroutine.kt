/*
 * Runs one card order, reporting progress in sourceStatus and the outcome in sheetState. A pending
 * mailing-address change is recorded first, and while addressChangedSource is not false the
 * function returns without sending anything. Otherwise it fills the capability endpoint with the
 * policy id and reason, sends it, and turns a "success" reply into a success result screen; any
 * other reply or exception shows resultData.
 */
package au.com.valdevan.features.card.ui.orderCardV1

import accountswitcher.AddressChangeViewModel
import app.benefits.header.LoadState
import app.navigation2.AnchoredButtonData
import app.navigation2.ButtonData
import app.navigation2.ScreenContentData
import app.ui.cards2.ResultState
import app.ui2.UrlTemplates
import au.com.valdevan.R
import au.com.valdevan.domain.model.OrderNewCardSuccessResponse
import au.com.valdevan.features.common.ResultScreenData
import timber.log.Timber

// Saves a changed mailing address first, then orders the new card and publishes the result screen.
internal suspend fun postOrderCard(viewModel: OrderNewCardViewModel, dataSource: AddressChangeViewModel, policyId: String?) {
    viewModel.sourceStatus.value = LoadState.LOADING
    try {
        if (dataSource.savingField.get() != dataSource.contactDataField.get()?.mailingAddress) {
            dataSource.addressChangedFlag.set(false)
            dataSource.recordAddressStateChange()
        }
        // A null value stops here too, so the order goes ahead only when the flag is explicitly
        // false.
        if (dataSource.addressChangedSource.value != false) {
            viewModel.sourceStatus.value = LoadState.READY
            return
        }
        val repo = viewModel.orderCardRepo
        val reasonString = viewModel.stateSource.value?.apiValue.orEmpty()
        val id = policyId.orEmpty()
        // Any missing capability link leaves endpoint null; then no request is made, the reply
        // below is null, and the screen falls back to resultData.
        val endpoint = repo.capabilityProvider.getCapabilities()?.orderCard?.endpoints?.postOrderCard
            ?.let { UrlTemplates.fillContactId(it, id) }
            ?.replace("{reason}", reasonString)
        val response     = endpoint?.let { repo.service.orderNewCard(it) }
        // A reply of any other type throws here and is handled by the catch block.
        val successModel = response as OrderNewCardSuccessResponse?
        viewModel.sheetState.value = if (successModel?.status == "success") {
            val orderNewCard = successModel.data.orderNewCard
            ResultScreenData(
                screenData = ScreenContentData(
                    state   = ResultState.SUCCESS,
                    image   = orderNewCard?.layout?.content?.sections?.heading?.icon,
                    title   = orderNewCard?.layout?.content?.sections?.body?.header?.displayValue,
                    message = orderNewCard?.layout?.content?.sections?.body?.fields?.firstOrNull()?.displayValue
                ),
                buttonData = AnchoredButtonData(
                    primaryButton = ButtonData(
                        title    = viewModel.androidResource.getString(R.string.policy_card_fragment_ok),
                        icon     = R.drawable.btn_tick_circle
                    )
                )
            )
        } else
            viewModel.resultData
    } catch (e: Exception) {
        viewModel.sheetState.value = viewModel.resultData
        Timber.e(e)
    }
    // The early return sets READY itself; this line covers the success and failure paths.
    viewModel.sourceStatus.value = LoadState.READY
}
