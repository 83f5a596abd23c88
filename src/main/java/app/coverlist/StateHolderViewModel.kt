package app.coverlist

import androidx.lifecycle.ViewModel
import app.ui.ProviderFactory

/**
 * Keeps a keyed value together with a lazily created holder.
 */
class StateHolderViewModel : ViewModel() {

  /**
   * The holder is created on first access to value, not when the view model is built.
   */
  val lazyHolder: Lazy<Any?> = lazy(ProviderFactory(3))
  var key: String? = null
  var value: Any? = null
}
