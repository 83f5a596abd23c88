/*
 * Builds one CheckboxItemView per option of the CheckboxPresenter source and stacks them in
 * rootView. It then checks the items whose tags appear in the source value, and only after that
 * attaches listeners that push updates to the field context and the presenter. Because of this
 * order, the clicks replayed to restore the saved selection happen before any check listener is
 * set.
 */
package app.fields

import android.content.Context
import android.widget.LinearLayout

class CheckboxFieldView : ErrorView {

    private lateinit var checkItems: List<CheckboxItemView>

    /**
     * checkItems is lateinit, so calling this before bind throws
     * UninitializedPropertyAccessException.
     */
    override fun clear() {
        if (isClearable) {
            checkItems.forEach { it.checkIcon.isChecked = false }
        }
    }

    override fun bind() {
        @Suppress("UNCHECKED_CAST")
        checkItems = ((fieldPresenter as CheckboxPresenter).source.options as MutableList<Option<String>>).map {
            CheckboxItemView(context, colors.accent, colors.accentedText, colors.card).apply {
                tag = it.value
                checkText.text = it.label
                checkText.textSize = theme.fonts.textSize
                checkText.typeface = theme.typefaceRegular
                checkText.setTextColor(colors.text)
            }
        }

        checkItems.forEachIndexed { idx, item ->
            rootView.addView(item)
            // The last item gets no bottom margin, so spacing appears only between items; with
            // three options, only the first two get the quarter spacing.
            if (idx != checkItems.size - 1) {
                with(item.checkText) {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.spacing_quarter))
                    }
                }
            }
        }

        // firstOrNull makes sure each view is clicked at most once, even if its value appears more
        // than once in the source value.
        checkItems.forEach { view ->
            (fieldPresenter as CheckboxPresenter).source.value.firstOrNull { view.tag == it }?.let {
                view.checkIcon.callOnClick()
            }
        }

        checkItems.forEach { view ->
            view.setCheckListener {
                // The shared field context is updated first, then this field's own presenter.
                fieldPresenter.fieldContext.processUpdate()
                fieldPresenter.processUpdate()
            }
        }
    }

    constructor(context: Context, fieldItem: FieldItem<CheckboxListIdentifier, ParcelSource.CheckboxParcel<String>>) :
            super(context, fieldItem)
}
