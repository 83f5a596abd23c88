/*
 * Drives the products screen. On creation it resets services and app data according to the mode.
 * It then loads member products from a configured endpoint into ProductsState. When switching is
 * permitted, the loaded sections wait for the user to choose; otherwise the first party of the
 * first section is selected automatically. Both paths end in selectProduct.
 */
package app.products.sync

import kotlinx.coroutines.CoroutineDispatcher
import androidx.lifecycle.viewModelScope
import app.api.CacheMode
import app.config.ProductSwitchReader
import app.priterix.AppDataManager
import app.priterix.CapabilityLoader
import app.priterix.MemberRepository
import app.editmember.FlagStateUpdater
import app.endpoint.NoEndpointFound
import app.navigation2.StateViewModel
import app.refresh.CapabilityRefresher
import app.refresh.RefreshManager
import app.ui2.launchSafely
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.products.Mode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.launch

/**
 * Starts with nothing loading, no data and no event, and showSwitcherScreen is fixed at
 * construction.
 */
class ProductsViewModel(val mode: Mode, defaultDispatcher: CoroutineDispatcher, val appRepo: AppDataManager, val authentication: Authentication, val userContactDataRepo: MemberRepository, val capabilityRepo: CapabilityLoader, val capabilityRefreshableService: CapabilityRefresher, val backgroundServiceHelper: RefreshManager, val productConfigProvider: ProductSwitchReader) : StateViewModel<ProductsState>(ProductsState(false, false, productConfigProvider.isSwitchingPermitted(), null, mode, null)) {

    /**
     * Runs work on the given dispatcher, and it is cancelled together with viewModelScope when the
     * view model is cleared.
     */
    val scop: CoroutineScope = viewModelScope + defaultDispatcher

    init {
        // Switch mode keeps background services running; every other mode cancels them and calls
        // pauseServices(false).
        if (mode != Mode.Switch) {
            backgroundServiceHelper.cancelAll()
            backgroundServiceHelper.pauseServices(false)
        }
        // Login resets all app data and InvalidCapability clears it, while other modes keep it.
        when (mode) {
            Mode.Login -> {
                appRepo.resetAll()
            }
            Mode.InvalidCapability -> {
                appRepo.clearAllData()
            }
            else -> {}
        }
    }

    suspend fun loadProducts(loading: Boolean) {
        // Applies the loading flag update before any network call, so it is already set if the
        // call then fails.
        setState(FlagStateUpdater(7, loading) as ProductsState.() -> ProductsState)
        val endpointDetails = productConfigProvider.configProvider.getConfig()
        val featureToggles = endpointDetails?.featureToggles
        // A null config or toggle counts as off and selects the legacy endpoint.
        val configDataFlow = featureToggles?.enableMemberProductsV3
        val productsSections: ArrayList<ProductSection>
        // The V3 endpoint is used only when its feature toggle is on
        if (!(configDataFlow == true)) {
            val repo = userContactDataRepo
            val repoEndpointDetails = repo.productConfigProvider.configProvider.getConfig()
            val nullName = repoEndpointDetails?.products?.endpoints?.getMemberProducts
            // A missing endpoint path throws NoEndpointFound out of loadProducts.
            if (!(nullName != null)) {
                throw NoEndpointFound.INSTANCE
            }
            // Drops everything from the last "?" on, so "members/products?cache=1" becomes
            // "members/products"; a path with no "?" is kept whole.
            val noValue = nullName.substringBeforeLast("?")
            if (!(noValue != null)) {
                throw NoEndpointFound.INSTANCE
            }
            val cacheHeader = CacheMode.NO_CACHE.value
            val productsResponse = repo.productService.getMemberProducts(noValue, cacheHeader)
            val products = productsResponse.data.products
            productsSections = ArrayList(products.size)
            for (product in products) {
                val items = ArrayList<ProductItem>(product.parties.size)
                for (party in product.parties) {
                    // In the legacy mapping the section id is the enclosing product's id, and the
                    // relationship becomes the subtitle.
                    items.add(ProductItem(party.id, product.id, party.name, party.relationship))
                }
                productsSections.add(ProductSection(product.name, items))
            }
        } else {
            val v3repo = userContactDataRepo
            val v3productEndpoint = v3repo.productConfigProvider.configProvider.getConfig()
            val nullV3Name = v3productEndpoint?.products?.endpoints?.getMemberProductsV3
            if (!(nullV3Name != null)) {
                throw NoEndpointFound.INSTANCE
            }
            val noV3Value = nullV3Name.substringBeforeLast("?")
            if (!(noV3Value != null)) {
                throw NoEndpointFound.INSTANCE
            }
            val cacheValue = CacheMode.NO_CACHE.value
            val v3ProductsResponse = v3repo.productService.getMemberProductsV3(noV3Value, cacheValue)
            val v3Products = v3ProductsResponse.data.products
            productsSections = ArrayList(v3Products.size)
            for (product in v3Products) {
                val items = ArrayList<ProductItem>(product.parties.size)
                for (party in product.parties) {
                    // The V3 mapping takes the section id from each party's own productId.
                    items.add(ProductItem(party.id, party.productId, party.name, party.relationship))
                }
                productsSections.add(ProductSection(product.name, items))
            }
        }
        val data = ProductsData(productsSections, this@ProductsViewModel.authentication.selectedPartyId, this@ProductsViewModel.authentication.selectedProductId)
        val b = this@ProductsViewModel.productConfigProvider.isSwitchingPermitted()
        // When switching is permitted the user chooses, so the code only stores the data and ends
        // loading.
        if (b) {
            setState { copy(loadingProducts = false, data = data) }
            return Unit
        } else {
            val item2 = data.sections.firstOrNull()
            val item3 = item2?.items?.firstOrNull()
            // With switching off, having no sections or an empty first section throws, because
            // there is nothing to auto-select.
            if (item3 == null) {
                throw IllegalArgumentException("No products were found.")
            }
            // Sets loadingCapabilities before selection starts. The launch on scop means
            // loadProducts returns without waiting for the selection.
            setState { copy(loadingProducts = false, loadingCapabilities = true, data = data) }
            // Passes the party id and then its section id, the same order
            // onProductSelectionConfirmed uses.
            scop.launchSafely { selectProduct(item3.id, item3.sectionId) }
            return Unit
        }
    }

    fun loadProductsIfNeeded(showWrapper: Boolean) {
        if (!(state.value.data == null)) {
            return
        }
        // Runs loadProducts with the loading flag set, and gives ProductsLoadFailureLambda as the
        // onError handler.
        scop.launchSafely(onError = ProductsLoadFailureLambda(this, null)) { loadProducts(true) }
    }

    /**
     * The screen's Next (AccountScreen's onConfirmAction), as its compiled bound reference
     * (app.ui3.BoundFunctionAdapter kind 8) runs it.
     */
    fun onProductSelectionConfirmed(productId: String?, partyId: String?) {
        // A null id is logged to Timber as a NullPointerException, and the click is ignored
        // without any state change.
        if (productId == null) {
            timber.log.Timber.e(NullPointerException("Selected product id is null when clicking Next button."))
            return
        }
        if (partyId == null) {
            timber.log.Timber.e(NullPointerException("Selected party id is null when clicking Next button."))
            return
        }
        // In Switch mode, confirming the already-preselected party and product sends action 9
        // instead of selecting them again.
        if (mode == Mode.Switch && partyId == state.value.data?.preselectedPartyId &&
            productId == state.value.data?.preselectedProductId) {
            sendAction(app.hops2.CardTransformFunction(9))
            return
        }
        // Uses plain launch, while the automatic selection path uses launchSafely.
        scop.launch { selectProduct(partyId, productId) }
    }
}
