package app.coverlist

import android.view.View
import app.base2.BaseViewHolder

/**
 * Holds a row that binds nothing: the empty, loading and cover summary rows.
 */
class SingleTagViewHolder(view: View) : BaseViewHolder(view)
