/*
 * Acts as the initializer for SpinnerField's lazy dataAdapter (id 0) and items (any other id).
 */
package app.fields

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import models.ParcelTitle

internal class SpinnerLazyInit(val spinnerField: SpinnerField, val initializerId: Int) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    when (initializerId) {
      0 -> return CodeEnum(spinnerField.theme, spinnerField.items.value)
      else -> {
        // The placeholder comes first, so option n lands at index n+1; a null emptyValue falls
        // back to "Select".
        val items = mutableListOf<String>((spinnerField.fieldPresenter.model as ParcelTitle).emptyValue ?: "Select")
        val optionLabels = (spinnerField.fieldPresenter.model as ParcelTitle).options.map { it.label }
        items.addAll(optionLabels)
        return items
      }
    }
  }
}
