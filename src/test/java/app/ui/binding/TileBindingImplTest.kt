/*
 * Binds two Tile values in turn to one inflated tile layout, so visibility must be recomputed on
 * rebinding. The first tile has a WebLink action and a badge, and both the badge view and the
 * chevron image show; the second has a default action and no badge, and both go GONE.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.Badge
import au.com.valdevan.domain.model.feed.Tile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A feed tile shows its title and badge, and the chevron only for a web link. */
@RunWith(RobolectricTestRunner::class)
class TileBindingImplTest {

    @Test
    fun showsTitleBadgeAndWebLinkChevron() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = DataBindingUtil.inflate<TileBinding>(LayoutInflater.from(context), R.layout.item_feed_tile, FrameLayout(context), false)

        binding.setTile(Tile("t1", ActionV2(type = ActionV2.Type.WebLink), "Find a dentist", Badge("New"), null, "icon"))
        binding.executePendingBindings()

        // The tile's text is shown in subtitleView and the badge label in titleView, so the view
        // names do not match what they display.
        assertEquals("Find a dentist", binding.subtitleView.text.toString())
        assertEquals("New", binding.titleView.text.toString())
        assertEquals(View.VISIBLE, binding.titleView.visibility)
        assertEquals(View.VISIBLE, binding.imageView.visibility)

        // Reusing the same binding checks that GONE is set again rather than left over from the
        // first tile.
        binding.setTile(Tile("t2", ActionV2(), "Claims", null, null, "icon"))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.titleView.visibility)
        assertEquals(View.GONE, binding.imageView.visibility)
    }
}
