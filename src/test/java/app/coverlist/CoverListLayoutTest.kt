/*
 * Inflates three layouts in a Material Components light theme and checks that the generated
 * bindings expose the nested views and include bindings their screens read. Each test inflates
 * into a new FrameLayout without attaching to it.
 */
package app.coverlist

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.ui.binding.AlertItemBinding2
import app.ui.binding.RadioOptionBinding
import au.com.valdevan.R
import databinding.FragmentCoverAndExtrasBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The layouts inflate through the binding mapper into the bindings their screens read. */
@RunWith(RobolectricTestRunner::class)
class CoverListLayoutTest {

    /**
     * The application is wrapped in a Material Components light theme so that views resolving
     * theme attributes during inflation can find them. Every test inflates from this one context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)

    @Test
    fun coverScreenBindsItsListsTitleAndFooter() {
        // DataBindingUtil.inflate with a layout id goes through the generated mapper. The type
        // argument must match the binding the mapper returns for fragment_cover_and_extras, or the
        // cast fails.
        val binding = DataBindingUtil.inflate<FragmentCoverAndExtrasBinding>(
            LayoutInflater.from(context), R.layout.fragment_cover_and_extras, FrameLayout(context), false)

        // coverSection and section are include bindings. Reaching their title and button shows the
        // nested bindings were built, not only the outer views.
        assertNotNull(binding.coverSection.title)
        assertNotNull(binding.section.button)
        assertNotNull(binding.gridRecycler)
        assertNotNull(binding.extrasRecycler)
        assertNotNull(binding.nestedScrollView)
    }

    @Test
    fun claimQuestionRowChecksItsYesOption() {
        val binding = RadioOptionBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)

        // Checking the group by the yes id must select optionOne, so that id belongs to the view
        // bound as optionOne.
        binding.optionGroup.check(R.id.yes)

        assertTrue(binding.optionOne.isChecked)
    }

    @Test
    fun claimScanRowBindsItsTwoAlertBanners() {
        val binding = AlertItemBinding2.inflate(LayoutInflater.from(context), FrameLayout(context), false)

        // Each of the two includes gets its own binding with its own body view, so both are
        // checked separately.
        assertNotNull(binding.primaryItem.alertAlertBodyView0)
        assertNotNull(binding.secondaryItem.alertAlertBodyView0)
        assertNotNull(binding.trailingIcon)
        assertNotNull(binding.divider)
    }
}
