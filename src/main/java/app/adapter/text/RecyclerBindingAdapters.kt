/*
 * Offers two groups of aliases. Six setters all funnel into bindItems, the only one that calls the
 * library. Three converters turn a DiffUtil.ItemCallback into an AsyncDifferConfig, which a
 * binding can then pass to any setter as diffConfig. Whichever name a layout uses, the
 * RecyclerView ends up with the same adapter setup.
 */
package app.adapter.text

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The RecyclerView adapters of the bindings, under the names they call: each sets the items
 * through BindingRecyclerViewAdapters, with no item ids and the default view holders.
 */
object RecyclerBindingAdapters {
    /**
     * The two nulls fill setAdapter's item-ids and view-holder-factory slots. The other five
     * setters pass their arguments here unchanged and in the same order, so changing these nulls
     * or the order changes all six.
     */
    @JvmStatic
    fun <T> bindItems(view: RecyclerView, itemBinding: ItemBinding<in T>?, items: List<T>?, adapter: BindingRecyclerViewAdapter<T>?, diffConfig: AsyncDifferConfig<T>?) =
        BindingRecyclerViewAdapters.setAdapter(view, itemBinding, items, adapter, null, null, diffConfig)

    @JvmStatic
    fun <T> bind(view: RecyclerView, itemBinding: ItemBinding<in T>?, items: List<T>?, adapter: BindingRecyclerViewAdapter<T>?, diffConfig: AsyncDifferConfig<T>?) =
        bindItems(view, itemBinding, items, adapter, diffConfig)

    @JvmStatic
    fun <T> setItems(view: RecyclerView, itemBinding: ItemBinding<in T>?, items: List<T>?, adapter: BindingRecyclerViewAdapter<T>?, diffConfig: AsyncDifferConfig<T>?) =
        bindItems(view, itemBinding, items, adapter, diffConfig)

    @JvmStatic
    fun <T> bindAdapter(view: RecyclerView, itemBinding: ItemBinding<in T>?, items: List<T>?, adapter: BindingRecyclerViewAdapter<T>?, diffConfig: AsyncDifferConfig<T>?) =
        bindItems(view, itemBinding, items, adapter, diffConfig)

    @JvmStatic
    fun <T> bindCarouselItems(view: RecyclerView, itemBinding: ItemBinding<in T>?, items: List<T>?, adapter: BindingRecyclerViewAdapter<T>?, diffConfig: AsyncDifferConfig<T>?) =
        bindItems(view, itemBinding, items, adapter, diffConfig)

    @JvmStatic
    fun <T> bindRecyclerView(view: RecyclerView, itemBinding: ItemBinding<in T>?, items: List<T>?, adapter: BindingRecyclerViewAdapter<T>?, diffConfig: AsyncDifferConfig<T>?) =
        bindItems(view, itemBinding, items, adapter, diffConfig)

    /**
     * Each of the three converters below returns BindingRecyclerViewAdapters.toAsyncDifferConfig
     * of the callback, differing only in name.
     */
    @JvmStatic
    fun <T> resolveKind(callback: DiffUtil.ItemCallback<T>?): AsyncDifferConfig<T>? = BindingRecyclerViewAdapters.toAsyncDifferConfig(callback)

    @JvmStatic
    fun <T> toItemCallback(callback: DiffUtil.ItemCallback<T>?): AsyncDifferConfig<T>? = BindingRecyclerViewAdapters.toAsyncDifferConfig(callback)

    @JvmStatic
    fun <T> createDiffCallback(callback: DiffUtil.ItemCallback<T>?): AsyncDifferConfig<T>? = BindingRecyclerViewAdapters.toAsyncDifferConfig(callback)
}
