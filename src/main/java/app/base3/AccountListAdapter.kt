/*
 * Shows AccountItem rows in a RecyclerView, one TextTripleBinding row per item. ListAdapter diffs
 * each submitted list with the callback passed in. onCreateViewHolder inflates the row and wraps
 * it in a PriteRixViewHolder. onBindViewHolder then fills that holder's binding from the item at
 * its position.
 */
package app.base3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.card.AccountItem
import app.ui.binding.TextTripleBinding
import app.ui2.setVisible

/**
 * Only one view type exists, so every holder is a PriteRixViewHolder.
 */
class AccountListAdapter(
    diffItems: DiffUtil.ItemCallback<AccountItem>
) : ListAdapter<AccountItem, RecyclerView.ViewHolder>(diffItems) {
    /**
     * The title shows the item's name and the body its accountId. The footnote is hidden on every
     * bind, so a recycled row never keeps a visible footnote.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item: AccountItem = getItem(position)
        // This cast holds because onCreateViewHolder creates only PriteRixViewHolder.
        val binding = (holder as PriteRixViewHolder).binding
        binding.mTitle.text = item.name
        binding.mFootnote.setVisible(false)
        binding.mBody.text = item.accountId
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<TextTripleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.r2_text_triple,
            parent, false
        )
        return PriteRixViewHolder(binding)
    }
}
