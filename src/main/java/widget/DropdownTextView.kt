package widget

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.usabilla.sdk.ixrarex.R
import fieldmodel.ParcelTitle
import fieldpresenter.ContactParcel
import util.getTintedDrawable

internal class DropdownTextView(context: Context, val presenter: ContactParcel) :
    AppCompatAutoCompleteTextView(context, null, 0),
    AdapterView.OnItemClickListener {

    /** To keep track whether the dropdown is active or not. */
    private var dropDownOpen = false

    /**
     * Always true, so the list can show with any text length, including empty text.
     */
    override fun enoughToFilter(): Boolean = true

    init {
        /* Allow only a single line of text. */
        setSingleLine()

        onItemClickListener = this

        // Disable text editing
        keyListener = null

        // The arrow is tinted with the title color. This requires presenter.fieldModel to be a
        // ParcelTitle, or the cast throws.
        setCompoundDrawablesWithIntrinsicBounds(null,
            null,
            context.getTintedDrawable(R.drawable.com_usabilla_vector_guide_edit_arrow,
                (presenter.fieldModel as ParcelTitle).uiConfig.colors.title),
            null)

        textDirection = TEXT_DIRECTION_LOCALE
    }

    /**
     * When item from dropdownlist is clicked
     * dropdownOpen = false
     * set the selection of the item to 0 to never display the "clicked state" in the editText
     * notify Presenter of the selected position
     */
    override fun onItemClick(
        adapterView: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        dropDownOpen = false
        setSelection(0)
        presenter.onItemSelected(position)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view consumes nothing, so the event goes on to its parents.
        if (!isEnabled) return false

        // Each tap releases toggles the list. dropDownOpen only tracks changes made here and in
        // onItemClick.
        if (event.action == MotionEvent.ACTION_UP) {
            if (dropDownOpen) {
                dismissDropDown()
                dropDownOpen = false
            } else {
                requestFocus()
                showDropDown()
                dropDownOpen = true
            }
        }

        // Still calls super so focus and click handling run.
        return super.onTouchEvent(event)
    }
}
