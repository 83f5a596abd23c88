/*
 * Builds ExpandableListBinding directly on a hand-made view tree rather than an inflated layout.
 * It binds a TileComponent of five tiles with a one-row limit, then counts the RecyclerView's
 * items while collapsed and again after expanding.
 */
package app.ui.binding

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseItemDecoration
import app.feed.ui.TileComponent
import app.feed.ui.TileItem
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.Expand
import au.com.valdevan.domain.model.feed.Tile
import me.tatarka.bindingcollectionadapter2.OnItemBind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A collapsed tile grid lists only the tiles of its first maxRows rows; expanded, all of them. */
@RunWith(RobolectricTestRunner::class)
class ExpandableListBindingTest {

    @Test
    fun collapsedGridKeepsFirstRows() {
        val context = RuntimeEnvironment.getApplication()
        // Tags in the form data binding writes into inflated layouts are set by hand, because no
        // layout is inflated here.
        val list = RecyclerView(context).apply { tag = "binding_1" }
        val root = FrameLayout(context).apply { tag = "layout/item_feed_tile_list_0"; addView(list) }
        val binding = ExpandableListBinding(root)
        // Every item binds to the platform's simple_list_item_1 with variable id 0, so no variable
        // is set.
        binding.setItemSource(OnItemBind<Any> { itemBinding, _, _ -> itemBinding.set(0, android.R.layout.simple_list_item_1) })
        binding.setLayoutManagerProvider(object : BaseItemDecoration() {})
        // Tiles 1 to 5, each paired with its own number.
        val tiles = (1..5).map { TileItem(Tile("t$it", ActionV2(), "Tile $it", null, null, "icon"), it) }
        // Expand's first value is the row limit, here 1, for the collapsed grid.
        val component = TileComponent(tiles, Expand(1, "Less", "More"), null, null)

        binding.setItems(component)
        binding.executePendingBindings()
        // Collapsed to one row, two of the five tiles are listed, so a row here holds two tiles.
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)

        // expanded is changed in place, so setItems is called again with the same object to rebind
        // it, and all five tiles are listed.
        component.expanded = true
        binding.setItems(component)
        binding.executePendingBindings()
        assertEquals(5, binding.recyclerView.adapter!!.itemCount)
    }
}
