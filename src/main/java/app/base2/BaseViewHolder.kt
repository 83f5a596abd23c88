package app.base2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list rows' view holders.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
