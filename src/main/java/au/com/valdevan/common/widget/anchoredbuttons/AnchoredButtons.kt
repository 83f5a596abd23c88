/*
 * Builds a vertical panel of up to three Material buttons (filled, tonal and text) from XML
 * attributes, along with a horizontal row of the same three kinds. The constructor reads the
 * attributes, inflates the layout into itself, and sets each vertical button's visibility, label,
 * icon and tint. Once layout has run, a posted check hides the horizontal row if it is wider than
 * the space inside the padding. The binding property is how AnchoredButtonsKt and
 * AnchoredButtonsBehaviour reach the buttons.
 */
package au.com.valdevan.common.widget.anchoredbuttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.di.AttrIds
import app.ui.binding.AnchoredButtonsBinding
import app.ui2.loadIconUrl as setButtonIconUrl
import au.com.valdevan.R

class AnchoredButtons(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Each variant is one bit of a visibility mask, and ALL sets all three bits.
     */
    enum class ButtonVariant(val value: Int) {
        NONE(0b000),
        FILLED(0b001),
        TONAL(0b010),
        TEXT(0b100),
        ALL(0b111);

        /**
         * Returns true when every bit of this variant is also set in flag. For flag 0b011, FILLED
         * and TONAL return true and TEXT returns false, while NONE returns true for any flag.
         */
        fun checkFlag(flag: Int): Boolean {
            return (value or flag) == flag
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0b000
    }

    /**
     * It is public so the extension functions can reach the inflated buttons, and it is assigned
     * once, in init.
     */
    val binding: AnchoredButtonsBinding

    init {
        orientation = VERTICAL
        val dimPadding = resources.getDimensionPixelSize(R.dimen.feed_buttons_side_margin)
        setPaddingRelative(paddingStart, dimPadding, paddingEnd, dimPadding)
        // It is lazy so width is only read when the posted block runs; if it were read during
        // init, before any layout, width would still be 0.
        val availableWidth by lazy { width - paddingStart - paddingEnd }
        val attrs = context.obtainStyledAttributes(attrs, AttrIds.extendedAttrs)
        // The numbers are indices into AttrIds.extendedAttrs. If the mask is missing it falls back
        // to ALL, so all three vertical buttons are shown.
        val flags = attrs.getInteger(4, ButtonVariant.ALL.value)
        val showFilledButton = ButtonVariant.FILLED.checkFlag(flags)
        val showTonalButton = ButtonVariant.TONAL.checkFlag(flags)
        val showTextButton = ButtonVariant.TEXT.checkFlag(flags)
        val fabText = attrs.getString(3)
        val tonalText = attrs.getString(12)
        val textText = attrs.getString(8)
        // A value of -1 marks an unset icon resource, and the checks below test for it.
        val fabIcon = attrs.getResourceId(0, -1)
        val tonalIcon = attrs.getResourceId(9, -1)
        val textIcon = attrs.getResourceId(5, -1)
        val fabIconUrl = attrs.getString(1)
        val tonalIconUrl = attrs.getString(10)
        val textIconUrl = attrs.getString(6)
        val fabIconTint = attrs.getResourceId(2, R.color.anchored_button_filled_icon_tint)
        val tonalIconTint = attrs.getResourceId(11, R.color.anchored_button_tonal_icon_tint)
        val textIconTint = attrs.getResourceId(7, R.color.anchored_button_text_icon_tint)
        attrs.recycle()
        // attachToRoot is true, so the views in the layout become children of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.anchored_buttons, this, true)
        with(binding.filledButton) {
            visibility = if (showFilledButton) View.VISIBLE else View.GONE
            text = fabText
            // A drawable resource takes precedence over a URL. If neither is given, no icon is
            // set, but the tint below is still applied.
            if (fabIcon != -1) {
                setIconResource(fabIcon)
            } else if (fabIconUrl != null) {
                setButtonIconUrl(fabIconUrl)
            }
            setIconTintResource(fabIconTint)
        }
        with(binding.tonalButton) {
            visibility = if (showTonalButton) View.VISIBLE else View.GONE
            text = tonalText
            if (tonalIcon != -1) {
                setIconResource(tonalIcon)
            } else if (tonalIconUrl != null) {
                setButtonIconUrl(tonalIconUrl)
            }
            setIconTintResource(tonalIconTint)
        }
        with(binding.textButton) {
            visibility = if (showTextButton) View.VISIBLE else View.GONE
            text = textText
            if (textIcon != -1) {
                setIconResource(textIcon)
            } else if (textIconUrl != null) {
                setButtonIconUrl(textIconUrl)
            }
            setIconTintResource(textIconTint)
        }
        // Lift any width limit on the horizontal buttons
        binding.filledHorizontalButton.maxWidth = Int.MAX_VALUE
        binding.textHorizontalButton.maxWidth = Int.MAX_VALUE
        binding.tonalHorizontalButton.maxWidth = Int.MAX_VALUE
        // Runs once the buttons have been laid out
        binding.horizontalButtons.post {
            // For example, a 300px row against 360px of width minus padding stays visible, but at
            // 400px the row is set to GONE.
            val fitsHorizontally = binding.horizontalButtons.measuredWidth <= availableWidth
            binding.horizontalButtons.visibility = if (fitsHorizontally) View.VISIBLE else View.GONE
        }
    }
}
