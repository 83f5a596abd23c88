/*
 * Binds claim history rows through a data-binding adapter, then also passes each item to its
 * holder's own bind method.
 */
package au.com.valdevan.features.claims.history

import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.common.BindableViewHolder
import au.com.valdevan.common.ListItem
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import timber.log.Timber

class ClaimsAdapter : BindingRecyclerViewAdapter<ListItem>() {

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		super.onBindViewHolder(holder, position, payloads)
		// A holder that is not a BindableViewHolder fails the cast, so the error is only logged
		// and the row keeps the super binding.
		try {
			@Suppress("UNCHECKED_CAST")
			(holder as BindableViewHolder<ListItem>).bind(getAdapterItem(position))
		} catch (ex: Exception) {
			Timber.e("This is not a custom viewholder! - ${ex.localizedMessage}")
		}
	}
}
