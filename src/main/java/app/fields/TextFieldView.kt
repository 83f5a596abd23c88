/*
 * Sets up an EditText in one of three modes chosen by fieldType and fills it from the presenter's
 * source. Mode 0 reads hint and value from a LabelPresenter; modes 1 and 2 read them from a
 * TextPresenter. The presenter behind fieldItem must therefore match the mode, or the casts fail.
 */
package app.fields

import android.content.Context
import android.text.InputType
import android.widget.EditText

class TextFieldView : TextFieldBase {

    // 0: e-mail input, 1: multi-line text, otherwise single-line text
    private val fieldType: Int

    override fun configureInput(textInput: EditText) {
        with(textInput) {
            when (fieldType) {
                0 -> {
                    // Only the e-mail mode changes inputType; the other two modes keep the
                    // EditText's default input type.
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    hint = (fieldPresenter as LabelPresenter).source.hint
                    isSingleLine = true
                }
                1 -> {
                    hint = (fieldPresenter as TextPresenter).source.hint
                    isSingleLine = false
                }
                else -> {
                    hint = (fieldPresenter as TextPresenter).source.hint
                    isSingleLine = true
                }
            }
        }
    }

    override fun bindValue(textInput: EditText) {
        with(textInput) {
            when (fieldType) {
                // Unlike the other modes, the e-mail value is set without a hasValue check.
                0 -> {
                    setText((fieldPresenter as LabelPresenter).source.value)
                }
                1 -> {
                    // Text is set only when the source has a value, so an empty source leaves the
                    // hint visible.
                    if ((fieldPresenter as TextPresenter).source.hasValue())
                        setText((fieldPresenter as TextPresenter).source.value)
                }
                else -> {
                    if ((fieldPresenter as TextPresenter).source.hasValue())
                        setText((fieldPresenter as TextPresenter).source.value)
                }
            }
        }
    }

    constructor(context: Context, fieldItem: FieldItem<TextIdentifier, ParcelText>, fieldType: Int) :
            super(context, fieldItem) {
        this.fieldType = fieldType
    }
}
