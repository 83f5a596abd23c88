/*
 * Provides two field functions selected by mode: mode 0 tests whether a field's state is CONTINUE,
 * and any other mode casts the field to ParcelBundle. FeedbackPresenter chains the shared
 * instances as a filter and then a map.
 */
package app.feedback.ui

import app.form.field.ParcelValue
import app.form.field.model.ParcelBundle
import app.form.view.FieldState

class PageFieldMapper(@JvmField val mode: Int) : Function1<ParcelValue, Any?> {
    companion object {
        @JvmField
        val continueFilter = PageFieldMapper(0)

        @JvmField
        val pageCast = PageFieldMapper(1)
    }

    override operator fun invoke(field: ParcelValue): Any? {
        return when (mode) {
            0 -> field.state === FieldState.CONTINUE

            else -> field as ParcelBundle
        }
    }
}
