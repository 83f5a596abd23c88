@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Compose foundation's SimpleLayout under another name (the same restart group): it hands on to it.
 */
public fun ContentHost(modifier: Modifier, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
   @Suppress("UNCHECKED_CAST")
   val host: @Composable () -> Unit = { SimpleLayout(modifier, content as @Composable () -> Unit) }
   @Suppress("UNCHECKED_CAST")
   (host as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * Returns -1 when nothing is visible, when there are no spans, or for any other LayoutManager
 * type.
 */
public fun RecyclerView.LayoutManager.findFirstVisibleItemPosition(): Int {
   if (this is LinearLayoutManager) {
      // The first child from index 0 that is completely visible.
      return this.findFirstCompletelyVisibleItemPosition()
   } else if (this is FlexboxLayoutManager) {
      return this.findFirstCompletelyVisibleItemPosition()
   } else if (this is StaggeredGridLayoutManager) {
      // Each span scans from its start (its end when the layout is reversed). The last-visible
      // function uses the opposite direction in each case.
      val visiblePositions = this.findFirstCompletelyVisibleItemPositions(null)

      // Only the first span's value is returned; the other entries are filled but not read.
      return if (visiblePositions.isEmpty()) -1 else visiblePositions[0]
   } else {
      return -1
   }
}

public fun RecyclerView.LayoutManager.findLastVisibleItemPosition(): Int {
   if (this is LinearLayoutManager) {
      // Scans children backward from the last one down to index 0.
      return this.findLastCompletelyVisibleItemPosition()
   } else if (this is FlexboxLayoutManager) {
      return this.findLastCompletelyVisibleItemPosition()
   } else if (this is StaggeredGridLayoutManager) {
      val visiblePositions = this.findLastCompletelyVisibleItemPositions(null)

      // Only the last span's value is returned.
      return if (visiblePositions.isEmpty()) -1 else visiblePositions[visiblePositions.size - 1]
   } else {
      return -1
   }
}
