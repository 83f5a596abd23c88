package app.feed.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.LabelPairBinding
import au.com.valdevan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The phone-number picker's layout titles the list and keeps its rows apart from the title. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumbersLayoutTest {

    @Test
    fun titlesTheListAndClearingRowsKeepsTheTitle() {
        val context = RuntimeEnvironment.getApplication()
        val binding = DataBindingUtil.inflate<LabelPairBinding>(LayoutInflater.from(context), R.layout.dynamic_label_pair_container, FrameLayout(context), false)
        binding.invalidateAll()
        binding.executePendingBindings()

        // FieldListHandler clears the container before each list it renders.
        binding.container.removeAllViews()
        assertEquals(context.getString(R.string.phone_numbers_title), binding.titleView.text.toString())
        assertEquals(binding.root, binding.titleView.parent)
    }
}
