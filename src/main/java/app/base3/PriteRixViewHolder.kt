/*
 * Holds a row's TextTripleBinding so AccountListAdapter can fill its views.
 */
package app.base3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextTripleBinding

class PriteRixViewHolder(
    val binding: TextTripleBinding
) : RecyclerView.ViewHolder(binding.root)
