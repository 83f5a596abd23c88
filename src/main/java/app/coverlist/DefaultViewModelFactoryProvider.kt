package app.coverlist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides a [androidx.lifecycle.ViewModelProvider.Factory] from the owner when it
 * implements [androidx.lifecycle.HasDefaultViewModelProviderFactory]; otherwise falls back to the
 * hosting fragment's factory.
 */
class DefaultViewModelFactoryProvider(private val fragment: CoverAndExtrasFragment2, private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        0 -> resolveFactory()
        else -> resolveFactory()
    }

    /**
     * Reading owner.value creates the owner on first use.
     */
    private fun resolveFactory(): ViewModelProvider.Factory {
        val hasFactory = owner.value as? HasDefaultViewModelProviderFactory
        // If the owner has no default factory, the fragment's own factory is used instead.
        return hasFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
