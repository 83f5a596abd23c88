/*
 * Supplies the ViewModel factory: the owner's default factory when the owner in viewModelLazy has
 * one, otherwise the fragment's default. Both kinds take the same path. Reading
 * viewModelLazy.value initializes the owner if it has not been created yet.
 */
package app.benefits.viewholder

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(val fragment: ExtrasFragment, val viewModelLazy: Lazy<ViewModelStoreOwner>, val kind: Int) : () ->
    ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory = when(kind) {
		0 -> ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
		else -> ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
	}
	}
