/*
 * Gives one conversion four names: each method passes its item binder straight to
 * BindingCollectionAdapters.toItemBinding and returns that result, so every name yields the same
 * ItemBinding.
 */
package app.adapter.text

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/** Turns the bindings' item binders into an ItemBinding, under the names they call. */
object AlertStateMapper {
    @JvmStatic
    fun <T> map(onItemBind: OnItemBind<T>?): ItemBinding<T>? = BindingCollectionAdapters.toItemBinding(onItemBind)

    @JvmStatic
    fun <T> mapToState(onItemBind: OnItemBind<T>?): ItemBinding<T>? = BindingCollectionAdapters.toItemBinding(onItemBind)

    @JvmStatic
    fun <T> mapItemOptions(onItemBind: OnItemBind<T>?): ItemBinding<T>? = BindingCollectionAdapters.toItemBinding(onItemBind)

    @JvmStatic
    fun <T> toAdapterConfig(onItemBind: OnItemBind<T>?): ItemBinding<T>? = BindingCollectionAdapters.toItemBinding(onItemBind)
}
