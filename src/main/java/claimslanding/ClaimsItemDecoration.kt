package claimslanding

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.R

/**
 * The claims landing list's row spacing: each row but the last keeps a gap below it.
 */
class ClaimsItemDecoration(private val fragment: Fragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        outRect.bottom = fragment.resources.getDimensionPixelSize(R.dimen.spacing)
    }
}
