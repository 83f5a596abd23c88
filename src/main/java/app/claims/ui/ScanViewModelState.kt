/*
 * A ViewModel that holds mutable scan selection state; every field except hasChanged starts as
 * null.
 */
package app.claims.ui

import androidx.lifecycle.ViewModel

class ScanViewModelState : ViewModel() {
    var availableItems: List<Any?>? = null
    var isEnabled: Boolean? = null
    var isLoading: Boolean? = null
    var selectedItems: List<Any?>? = null
    var hasChanged: Boolean = false
}
