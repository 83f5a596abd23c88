/*
 * Drives a claim category list: it holds the load state and the list rows, and reports category
 * taps as one-shot events. Row types are matched to layouts through itemBinding. Category rows
 * also get categoryClickListener as an extra, so a tap in a row becomes a CategoryClick carrying
 * the item and the view to anchor a popup to. isError and isReady recompute from loadState
 * whenever it changes.
 */
package au.com.valdevan.features.claims.v2.categories

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.valdevan.R
import au.com.valdevan.domain.model.ClaimCategoryItem
import app.benefits.header.LoadState
import app.ui.SingleEventLiveData as EventLiveData
import app.main.module.util.support.PositionalItem
import app.priterix.ClaimsRepository
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class ClaimCategoryViewModel(
  private val claimingRepo: ClaimsRepository,
) : ViewModel() {
  /**
   * The source is kept private so only categoryClickListener can post clicks, while observers see
   * a read-only LiveData.
   */
  private val clickEvents = EventLiveData<CategoryClick>()
  val clickEvent: LiveData<CategoryClick> = clickEvents

  val loadState = ObservableField<LoadState>()

  val items = MutableLiveData<List<ListItem>>()

  interface CategoryClickListener {
    fun onCategoryClick(item: ClaimCategoryItem, anchor: View)
  }

  // 24 and 7 are data binding variable ids
  val itemBinding: OnItemBindClass<ListItem> =
    OnItemBindClass<ListItem>().apply {
      map(ListItem.HeaderItem::class.java, 24, R.layout.claim_category_header_list_item)
      map(ListItem.Loading::class.java, 24, R.layout.claim_category_list_item_loading)
      // Category rows use a callback rather than a fixed mapping because they also need the click
      // listener as an extra; extras are cleared first so only that listener is bound.
      map(ListItem.Category::class.java) { binding, _, _ ->
        with(binding) {
          clearExtras()
          set(24, R.layout.claim_category_list_item)
          // categoryClickListener is declared further down, but this lambda only reads it when a
          // row binds, after the view model is fully built.
          bindExtra(7, categoryClickListener)
        }
      }
    }

  sealed class ListItem {
    object HeaderItem : ListItem()

    data class Loading(val positionalItem: PositionalItem = PositionalItem()) : ListItem()

    data class Category(
      val category: ClaimCategoryItem,
      val positionalItem: PositionalItem,
    ) : ListItem()
  }

  class CategoryClick(val category: ClaimCategoryItem, val popupAnchor: View)

  val categoryClickListener = object : CategoryClickListener {
    override fun onCategoryClick(item: ClaimCategoryItem, anchor: View) {
      clickEvents.value = CategoryClick(item, anchor)
    }
  }

  /**
   * Passing loadState as a dependency makes this boolean notify bindings whenever loadState
   * changes; get() then compares it with ERROR on each read.
   */
  val isError = object : ObservableBoolean(loadState) {
    override fun get() = loadState.get() == LoadState.ERROR
  }

  val isReady = object : ObservableBoolean(loadState) {
    override fun get() = loadState.get() == LoadState.READY
  }
}
