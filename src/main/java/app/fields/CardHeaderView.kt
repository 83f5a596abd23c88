/*
 * Draws a card header as a bold TextView in place of the usual title label, with no background and
 * padding on the left and right only.
 */
package app.fields

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.TextView

class CardHeaderView(context: Context, presenter: CardPresenter) : ErrorView(context, presenter) {
    private val scale = 1.2

    private val header by lazy {
        TextView(context).apply {
            setTypeface(typeface, Typeface.BOLD)
            // The fallback size is the theme text size scaled by 1.2, for example 10 px gives 12.0
            // px.
            val size = context.getDimension(R.dimen.textsize_card_header, theme.fonts.textSize * scale).toFloat()
            setTextSize(COMPLEX_UNIT_PX, size)
            text = context.getString(
                (fieldPresenter as CardPresenter).source.identifier.stringResId)
            setTextColor(
                context.fetchColor(R.attr.cardHeaderTextColor, colors.text))
        }
    }

    override val normalBackground: Drawable?
        get() = null

    /**
     * Left empty because the header has no input to reset.
     */
    override fun clear() {
    }

    override fun bind() {
        rootView.addView(header)
        titleLabel.visibility = View.GONE
    }

    override fun setCardInternalPadding(size: Int) {
        setPadding(size, 0, size, 0)
    }
}
