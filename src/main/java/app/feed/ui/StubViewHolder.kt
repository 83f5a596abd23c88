/*
 * A view holder that binds nothing; kind records which constructor built it, 0 from a plain view
 * and 1 from a StubBinding.
 */
package app.feed.ui

import android.view.View
import app.benefits.viewholder.AbstractItemViewHolder
import app.ui.binding.StubBinding

class StubViewHolder : AbstractItemViewHolder {

    val kind: Int

    constructor(view: View) : super(view) {
        kind = 0
    }

    constructor(binding: StubBinding) : super(binding.root) {
        kind = 1
    }

    override fun bind(data: Any) {
        return
    }
}
