package app.support

import android.view.View
import app.feed.ui.SectionViewHolder
import app.support3.NamedPosition

/**
 * A row click of a SectionViewHolder: kind 7 (an inclusion row) hands the row's name and
 * description to the holder's click listener, kind 8 (a support document) hands its details.
 */
class HolderClickListener(
    private val holder: SectionViewHolder,
    private val kind: Int,
    private val data: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val listener = holder.clickListener as (Any?) -> Unit
        if (kind == 7) {
            val row = data as NamedPosition
            listener(Pair(row.name, row.description!!))
        } else {
            listener(data)
        }
    }
}
