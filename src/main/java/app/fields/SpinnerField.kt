/*
 * Shows a dropdown field whose model value is an index into the dropdown adapter's entries, with
 * -1 meaning nothing chosen. The dropdown, the CodeEnum data adapter and the item list are all
 * lazy; SpinnerLazyInit builds the latter two, and reading dataAdapter forces items first.
 */
package app.fields

import android.content.Context
import fieldviews.ErrorView
import widget.DropdownTextView
import ui.semantics.SwitchLambda
import models.ParcelTitle
import kotlin.Lazy as x_2
import presenters.FieldPresenter

// Java type: SpinnerField
internal class SpinnerField(context: Context, field: FieldPresenter<ParcelTitle>) : ErrorView<ParcelTitle>(context, field) {
  val spinner: x_2<DropdownTextView> = lazy(SwitchLambda(context, 16, this))
  val dataAdapter: x_2<CodeEnum> = lazy(SpinnerLazyInit(this, 0))
  val items: x_2<MutableList<String>> = lazy(SpinnerLazyInit(this, 1))

  override fun refresh() {
    if (this.hasValue) {
      // Reset the selection to the first entry (the empty value)
      this.spinner.value.text = this.spinner.value.adapter.getItem(0).toString()
      return
    }
  }

  override fun bindView() {
    this.rootView.addView(this.spinner.value)
    if (this.fieldPresenter.model.value.toInt() != -1) {
      // For example, a model value of 2 shows the adapter's third entry.
      this.spinner.value.text = this.spinner.value.adapter.getItem(this.fieldPresenter.model.value.toInt()).toString()
    }
  }
}
