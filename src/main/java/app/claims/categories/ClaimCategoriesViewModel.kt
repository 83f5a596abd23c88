package app.claims.categories

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.benefits.header.LoadState
import app.bindings.ItemBindingMap
import app.priterix.ClaimsRepository
import app.ui.ErrorLayoutCopy
import app.ui.SingleEventLiveData

class ClaimCategoriesViewModel(val claimingRepo: ClaimsRepository) : ViewModel() {
    val mutableItems = SingleEventLiveData<Any>()
    /**
     * Exposes the same instance as mutableItems under a read-only name.
     */
    val items: SingleEventLiveData<Any> = mutableItems
    val loadingStateHolder = ObservableField<LoadState>()
    val itemsLiveData = MutableLiveData<List<Any>>()
    val actions = CategoryViewModel(this)
    val loadingState = ErrorLayoutCopy()
    /**
     * Header and loading rows bind with fixed values. Category rows go through CategoryItemBinder
     * id 0, which also binds actions.
     */
    val itemBindings: ItemBindingMap = ItemBindingMap()
        .map(34, 2131558524, BenefitsAdapter::class.java)
        .map(34, 2131558526, LoadingItem::class.java)
        .map(CategoryItem::class.java, CategoryItemBinder(0, this))
    /**
     * Both decorations observe loadingStateHolder and differ only by the trailing id, 0 or 1.
     */
    val topDecoration = ClickLambda(this, arrayOf<Observable>(loadingStateHolder), 0)
    val bottomDecoration = ClickLambda(this, arrayOf<Observable>(loadingStateHolder), 1)
}
