/*
 * Inflates the feed and benefits row layouts and the modal screen from one Material-themed
 * context, and asserts that every view their holders bind is non-null in the binding. Bindings are
 * made in two ways. One is the generated static inflate. The other is DataBindingUtil.inflate with
 * an explicit layout id, which goes through the generated mapper and so also checks that the id
 * maps to the expected binding class.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.ui.binding.ActionButtonBinding
import app.ui.binding.CardHeaderBinding
import app.ui.binding.ImageCardBinding
import app.ui.binding.TitleTextBinding
import app.ui.binding.ScreenWithToolbarBinding
import app.ui.binding.TitleSubtitleIconBinding
import au.com.valdevan.R
import app.ui.binding.BenefitsBarBinding2
import app.ui.binding.BenefitsSummaryBinding
import app.ui.binding.RemainingBenefitsBinding
import app.ui.binding.UnknownBenefitBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feed's benefit rows and image card, the benefits lists' document and switcher rows and the card modal's screen inflate through the binding mapper with the views their holders bind. */
@RunWith(RobolectricTestRunner::class)
class FeedRowsLayoutTest {

    @Test
    fun benefitRowsAndImageCardInflateWithTheirViews() {
        // Material Components light theme, so views resolving theme attributes during inflation
        // can find them.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val inflater = LayoutInflater.from(context)
        // The parent only supplies layout params: with attachToParent false, nothing is added to
        // it.
        val parent = FrameLayout(context)

        val active = BenefitsBarBinding2.inflate(inflater, parent, false)
        // Each row's views are checked in one pass with assertNotNull, so a missing id fails on
        // the first null.
        listOf(active.icon, active.primaryRow, active.primaryBar, active.secondaryBar, active.footerRow, active.footerBar).forEach(::assertNotNull)
        val inactive = RemainingBenefitsBinding.inflate(inflater, parent, false)
        listOf(inactive.iconView, inactive.usedContainer, inactive.limitBar, inactive.remainingContainer, inactive.remainingLabel).forEach(::assertNotNull)
        val lifetime = BenefitsSummaryBinding.inflate(inflater, parent, false)
        listOf(lifetime.iconView, lifetime.benefitsBar, lifetime.amountView, lifetime.subtitleView).forEach(::assertNotNull)
        val none = ActionButtonBinding.inflate(inflater, parent, false)
        listOf(none.button, none.label, none.layout).forEach(::assertNotNull)
        // The unknown benefit row has no bound child views here, so only its root is checked.
        assertNotNull(UnknownBenefitBinding.inflate(inflater, parent, false).root)
        // item_card_image_middle must map to ImageCardBinding through the mapper. A non-null
        // includedBinding shows its include was bound.
        val imageCard = DataBindingUtil.inflate<ImageCardBinding>(inflater, R.layout.item_card_image_middle, parent, false)
        listOf(imageCard.cardView, imageCard.contentLayout, imageCard.includedBinding).forEach(::assertNotNull)
        val document = TitleSubtitleIconBinding.inflate(inflater, parent, false)
        listOf(document.iconView, document.titleView, document.subtitleView).forEach(::assertNotNull)
        // row_actions_layout must map to CardHeaderBinding, or the cast fails.
        val switcher = DataBindingUtil.inflate<CardHeaderBinding>(inflater, R.layout.row_actions_layout, parent, false)
        listOf(switcher.titleText, switcher.subtitleText, switcher.actionButton).forEach(::assertNotNull)
        assertNotNull(TitleTextBinding.inflate(inflater, parent, false).titleView)
        // row_item_add_document gives the same binding type as the no-benefit row above.
        assertNotNull(DataBindingUtil.inflate<ActionButtonBinding>(inflater, R.layout.row_item_add_document, parent, false).button)
        // Inflated with a null parent, so no parent supplies layout params to the root.
        val modal = DataBindingUtil.inflate<ScreenWithToolbarBinding>(inflater, R.layout.screen_with_toolbar, null, false)
        listOf(modal.contentFrame, modal.rootLayout, modal.toolbar).forEach(::assertNotNull)
    }
}
