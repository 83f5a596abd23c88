/*
 * One callback class whose behaviour is picked by kind. Kinds 0 to 3 take a ProductsState and
 * return a copy carrying a new event. Every other kind takes a DialogInterface, acts on the view
 * model and returns Unit. Passing the wrong argument type for the kind throws ClassCastException.
 */
package app.products.sync

import android.content.DialogInterface
import app.hops2.CardTransformFunction
import app.ui2.launchSafely

final class ProductsEventHandler(val viewModel: ProductsViewModel, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val state = o as ProductsState
                // Kind 0 uses the event name "member_login", with identity count and version read
                // from authentication at call time.
                return state.copy(event = LaunchAppAfterInitProductSelection(AnalyticsData("member_login", viewModel.authentication.identityCount(), viewModel.authentication.version)))
            }
            1 -> {
                val state = o as ProductsState
                return state.copy(event = LaunchAppAfterProductSwitching(AnalyticsData("member_switch_identity", viewModel.authentication.identityCount(), viewModel.authentication.version)))
            }
            2 -> {
                val state = o as ProductsState
                // Clears only loadingCapabilities, and the event records whether switching is
                // permitted.
                return state.copy(loadingCapabilities = false, event = SwitchErrorEvent(viewModel.productConfigProvider.isSwitchingPermitted()))
            }
            3 -> {
                val state = o as ProductsState
                // Clears only loadingProducts, leaving loadingCapabilities as it was.
                return state.copy(loadingProducts = false, event = CapabilityErrorEvent(viewModel.productConfigProvider.isSwitchingPermitted()))
            }
            4 -> {
                val dialog = o as DialogInterface
                // Has no effect once data is loaded, because loadProductsIfNeeded returns early
                // then.
                viewModel.loadProductsIfNeeded(true)
                return Unit
            }
            5 -> {
                val dialog = o as DialogInterface
                viewModel.sendAction(CardTransformFunction(8))
                return Unit
            }
            6 -> {
                val dialog = o as DialogInterface
                viewModel.scop.launchSafely { viewModel.productsLoad(true) }
                return Unit
            }
            else -> {
                val dialog = o as DialogInterface
                val provider = viewModel.productConfigProvider
                // Sends action 8 only when switching is not permitted; otherwise the click does
                // nothing here.
                if (!provider.isSwitchingPermitted()) {
                    viewModel.sendAction(CardTransformFunction(8))
                }
                return Unit
            }
        }
    }
}
