/*
 * Holds the state of the claim categories screen: the posted list rows, a load state watched by
 * the top and bottom decorations, and the bindings that map each row class to its layout. Loading
 * goes through ClaimCategoriesLoader, which posts to itemsLiveData and sets loadingStateHolder,
 * while onLoadError sets the error state.
 */
package app.claims.categories

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.benefits.header.LoadState
import au.com.valdevan.R
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import app.priterix.ClaimsRepository
import app.ui.ErrorLayoutCopy
import app.ui.SingleEventLiveData

class ClaimCategoriesViewModel(val claimingRepo: ClaimsRepository) : ViewModel() {
    val mutableItems = SingleEventLiveData<Any>()
    /**
     * Exposes the same object as mutableItems under a second name.
     */
    val items: SingleEventLiveData<Any> = mutableItems
    val loadingStateHolder = ObservableField<LoadState>()
    @JvmField val itemsLiveData = MutableLiveData<List<Any>>()
    val actions = CategoryViewModel(this)
    @JvmField val loadingState = ErrorLayoutCopy()
    /**
     * Header and loading rows map straight to layouts, while category rows go through
     * CategoryItemBinder with id 0, which also binds the actions extra.
     */
    @JvmField val itemBindings: OnItemBindClass<Any> = OnItemBindClass<Any>()
        .map(ClaimCategoriesHeader::class.java, 34, R.layout.claim_category_header_list_item)
        .map(LoadingItem::class.java, 34, R.layout.claim_category_list_item_loading)
        .map(CategoryItem::class.java, CategoryItemBinder(0, this) as OnItemBind<CategoryItem>)
    /**
     * Both decorations observe loadingStateHolder, so they react to every state the loader or
     * onLoadError sets, and they differ only in the last argument.
     */
    @JvmField val topDecoration = ButtonState(this, arrayOf<Observable>(loadingStateHolder), 0)
    @JvmField val bottomDecoration = ButtonState(this, arrayOf<Observable>(loadingStateHolder), 1)

    /** Loads the categories into the list (ClaimCategoriesLoader). */
    suspend fun loadCategories() = ClaimCategoriesLoader(this).load()

    /** A failed load shows the error layout. */
    fun onLoadError() = loadingStateHolder.set(LoadState.ERROR)
}
