/*
 * Inflates two horizontal-list row layouts under a Material Components theme, sets their bound
 * variables and flushes the bindings before reading each row's RecyclerView. After an anonymous
 * BaseItemDecoration is bound, each list must hold exactly one item decoration, so a layout that
 * adds it twice or not at all fails.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.base2.BaseItemDecoration
import au.com.valdevan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The recent-claims and extras rows add the decoration that the feed list hands it to its list. */
@RunWith(RobolectricTestRunner::class)
class FeedSectionBindingTest {

    @Test
    fun addsTheListDecoration() {
        // Material widgets in these layouts need a MaterialComponents theme to inflate, hence the
        // wrapper around the application context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = DataBindingUtil.inflate<ItemListBinding>(LayoutInflater.from(context), R.layout.item_card_tile_claim_horizontal_list, FrameLayout(context), false)

        binding.setQuery("surface")
        binding.setVisible(true)
        binding.setListItem(object : BaseItemDecoration() {})
        // Bindings apply lazily; without this flush the decoration would not yet be added when the
        // count is read.
        binding.executePendingBindings()

        assertEquals(1, binding.recyclerView.itemDecorationCount)

        // The second row uses another binding class, whose variables are title and viewModel
        // rather than query, visible and listItem.
        val extras = DataBindingUtil.inflate<RecyclerListBinding>(LayoutInflater.from(context), R.layout.item_card_tile_horizontal_list, FrameLayout(context), false)
        extras.setTitle("surface")
        extras.setViewModel(object : BaseItemDecoration() {})
        extras.executePendingBindings()
        assertEquals(1, extras.recyclerView.itemDecorationCount)
    }
}
