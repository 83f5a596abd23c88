package app.products.sync

import kotlinx.coroutines.CoroutineScope

/**
 * The scope the products steps (ProductsLoadLambda, SelectProductLambda) start their jobs in: the
 * view model's own, so that they are cancelled with it.
 */
internal val ProductsViewModel.CURRENT_CORO_JOB: CoroutineScope get() = scop

/** The reducers the products steps (ModeDispatchLambda, ProductsLoadLambda) emit: applied as StateViewModel.sendAction. */
internal fun ProductsViewModel.emit(event: Function1<*, *>) = sendAction(event)

/**
 * loadProductsIfNeeded's failure handler: the products load error (ProductsEventHandler kind 3,
 * ProductsLoadError in its comments, which clears loadingProducts).
 */
@Suppress("UNUSED_PARAMETER")
internal fun ProductsLoadFailureLambda(viewModel: ProductsViewModel, completion: Any?): suspend (Exception) -> Unit =
    { viewModel.sendAction(ProductsEventHandler(viewModel, 3)) }

/**
 * productsLoad's capability job failure: the capabilities load error (ProductsEventHandler kind 2,
 * CapabilitiesLoadError in its comments, which clears loadingCapabilities).
 */
@Suppress("UNUSED_PARAMETER")
internal fun ProductsViewModel.handleCapabilityFetchingError(e: Exception) {
    sendAction(ProductsEventHandler(this, 2))
}

/**
 * The products load failure (ProductsEventHandler kind 3). Its dialog (AuthStateEffect) retries
 * with loadProductsIfNeeded.
 */
data class CapabilityErrorEvent(@JvmField val isLoginRequired: Boolean) : ProductsEvent

/**
 * The capabilities load failure (ProductsEventHandler kind 2). Its dialog (AuthStateEffect) retries
 * the capability load (productsLoad).
 */
data class SwitchErrorEvent(@JvmField val isRetryable: Boolean) : ProductsEvent

/** Handled by AuthStateEffect with the app's logout; set by the error dialogs' Log out (CardTransformFunction kind 8). */
object LogoutEvent : ProductsEvent

/** Handled by AuthStateEffect by going back to the login. Nothing in the build sets it yet. */
object ReloadEvent : ProductsEvent
