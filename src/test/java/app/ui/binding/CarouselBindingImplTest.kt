/*
 * Binds a CarouselComponent holding two loading placeholders to the carousel list layout, with an
 * empty item decoration and an item binding for the placeholder class. It then checks that the
 * RecyclerView's adapter reports both items.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.ui.ExpandableItem
import app.feed.ui.LoadingPlaceholder
import au.com.valdevan.R
import au.com.valdevan.domain.model.feed.CarouselComponent
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A feed carousel lists each of its cards. */
@RunWith(RobolectricTestRunner::class)
class CarouselBindingImplTest {

    @Test
    fun listsTheCards() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = DataBindingUtil.inflate<CarouselBindingBase>(LayoutInflater.from(context), R.layout.item_feed_carousel_list, FrameLayout(context), false)

        // setListener takes an item decoration, and an empty one adds no offsets.
        binding.setListener(object : RecyclerView.ItemDecoration() {})
        // LoadingPlaceholder items map to the footnote layout with variable id 0, which in this
        // adapter library means no variable is bound.
        binding.setItemOptions(OnItemBindClass<Any>().map(LoadingPlaceholder::class.java, 0, R.layout.item_feed_footnote))
        // LoadingPlaceholder is an object, so the list holds the same instance twice, and
        // itemCount still counts both entries.
        binding.setComponent(CarouselComponent(mutableListOf<ExpandableItem>(LoadingPlaceholder, LoadingPlaceholder)))
        binding.executePendingBindings()

        // The adapter's itemCount is the size of the component's list.
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
    }
}
