package app.feed.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.account.menu.SeparatorItem
import app.benefits.header.ViewBinder

/**
 * The card click of a FeedItemAdapter row: hands the clicked card and the row's view (the shared
 * element of the opening transition) to the adapter's card click listener. kind names the row's
 * binding class.
 */
class CardClickListener(
    val adapter: FeedItemAdapter,
    val binding: ViewDataBinding,
    val kind: Int,
) : ViewBinder {

    override fun update(card: Any) {
        adapter.onCardClickListener(card, binding.root)
    }

    override fun bindView(view: View?, card: Any?) {
        adapter.onCardClickListener(card!!, view ?: binding.root)
    }

    override fun setCallback(callback: SeparatorItem) {
    }
}
